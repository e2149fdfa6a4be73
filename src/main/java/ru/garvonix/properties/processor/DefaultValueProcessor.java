/*
 * Fills a blank property value from a default annotation on the bound method. The default is
 * written as text so the usual converter can parse it later.
 */
package ru.garvonix.properties.processor;

import java.lang.annotation.Annotation;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import ru.garvonix.properties.PropertyObject;
import ru.garvonix.properties.PropertyProcessor;
import ru.garvonix.properties.processor.annotations.DefaultBooleanValue;
import ru.garvonix.properties.processor.annotations.DefaultEnumConstant;
import ru.garvonix.properties.processor.annotations.DefaultIntValue;
import ru.garvonix.properties.processor.annotations.DefaultStringValue;

public class DefaultValueProcessor
        implements PropertyProcessor
{
  @Override
  public void process(PropertyObject propertyObject, Map<Class<? extends Annotation>, Annotation> annotations)
  {
    // A non-blank value is kept. A default therefore replaces only null, empty or whitespace-only
    // text, e.g. " " becomes the default.
    if (StringUtils.isNotBlank(propertyObject.getValue()))
    {
      return;
    }
    // Every annotation is scanned. With several default annotations each one overwrites the one
    // before, so the last met in the map's iteration order wins. With none, the value stays blank.
    for (Annotation annotation : annotations.values())
    {
      if (annotation instanceof DefaultStringValue)
      {
        propertyObject.setValue(((DefaultStringValue) annotation).value());
      }
      else if (annotation instanceof DefaultEnumConstant)
      {
        propertyObject.setValue(((DefaultEnumConstant) annotation).value());
      }
      else if (annotation instanceof DefaultIntValue)
      {
        propertyObject.setValue(String.valueOf(((DefaultIntValue) annotation).value()));
      }
      else if (annotation instanceof DefaultBooleanValue)
      {
        propertyObject.setValue(String.valueOf(((DefaultBooleanValue) annotation).value()));
      }
    }
  }
}
