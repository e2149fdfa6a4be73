/*
 * Converts a property string to Double, using 0.0 when no text is present.
 */
package ru.garvonix.properties.converter;

import org.apache.commons.lang.StringUtils;

import ru.garvonix.properties.PropertyValueConverter;

public class DoubleConverter
        implements PropertyValueConverter<Double>
{
  @Override
  public Double convert(String value)
  {
    // Null, empty or whitespace-only input skips parsing and yields 0.0, while other unparsable
    // text throws NumberFormatException.
    if (StringUtils.isNotBlank(value))
    {
      return Double.parseDouble(value);
    }

    return 0.0;
  }
}
