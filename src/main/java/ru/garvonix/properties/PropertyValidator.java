/*
 * Checks a PropertyObject against its annotations, keyed by annotation type, and reports a failed
 * check by throwing ValidatePropertyException.
 */
package ru.garvonix.properties;

import java.lang.annotation.Annotation;
import java.util.Map;

public interface PropertyValidator
{
  void validate(PropertyObject propertyObject,
                Map<Class<? extends Annotation>, Annotation> annotations)
          throws ValidatePropertyException;
}
