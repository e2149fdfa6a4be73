/*
 * Converts a property string to Boolean.
 */
package ru.garvonix.properties.converter;

import ru.garvonix.properties.PropertyValueConverter;

public class BooleanConverter
        implements PropertyValueConverter<Boolean>
{
  @Override
  public Boolean convert(String value)
  {
    // Gives true only for "true" in any letter case, so null, blank or "yes" all give false.
    return Boolean.parseBoolean(value);
  }
}
