/*
 * Converts a property string into a Set of its semicolon-separated parts.
 */
package ru.garvonix.properties.converter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import ru.garvonix.properties.PropertyValueConverter;

public class SetConverter
        implements PropertyValueConverter<Set>
{
  @Override
  public Set convert(String value)
  {
    if (StringUtils.isNotBlank(value))
    {
      // For example, "a;b;a" becomes {a, b}: duplicates collapse, parts are not trimmed and order
      // is lost.
      return new HashSet(Arrays.asList(value.split(";")));
    }

    // Blank or null input gives an empty set rather than null.
    return new HashSet();
  }
}
