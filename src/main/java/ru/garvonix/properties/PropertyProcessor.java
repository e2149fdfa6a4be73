/*
 * Hook that acts on a PropertyObject, given its annotations keyed by annotation type.
 */
package ru.garvonix.properties;

import java.lang.annotation.Annotation;
import java.util.Map;

public interface PropertyProcessor
{
  void process(PropertyObject propertyObject, Map<Class<? extends Annotation>, Annotation> annotations);
}
