/*
 * Converts a property string to a File.
 */
package ru.garvonix.properties.converter;

import java.io.File;

import org.apache.commons.lang.StringUtils;

import ru.garvonix.properties.PropertyValueConverter;

public class FileConverter
        implements PropertyValueConverter<File>
{
  @Override
  public File convert(String value)
  {
    // Null or blank text yields null rather than a File, and any other text is used as the path
    // unchanged.
    if (StringUtils.isNotBlank(value))
    {
      return new File(value);
    }

    return null;
  }
}
