/*
 * Identity converter that returns the property string unchanged, including null.
 */
package ru.garvonix.properties.converter;

import ru.garvonix.properties.PropertyValueConverter;

public class StringConverter
        implements PropertyValueConverter<String>
{
  @Override
  public String convert(String value)
  {
    return value;
  }
}
