/*
 * Parses a property's text as an int.
 */
package ru.garvonix.properties.converter;

import org.apache.commons.lang.StringUtils;

import ru.garvonix.properties.PropertyValueConverter;

public class IntegerConverter
        implements PropertyValueConverter<Integer>
{
  @Override
  public Integer convert(String value)
  {
    if (StringUtils.isNotBlank(value))
    {
      return Integer.parseInt(value);
    }

    // Null, empty or whitespace-only text yields 0 instead of an error.
    return 0;
  }
}
