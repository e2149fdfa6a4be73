/*
 * Rejects a property whose final text is not in an allowed list. The list comes from literal
 * strings or from an enum's constant names, and with neither annotation any value is accepted.
 */
package ru.garvonix.properties.validator;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.garvonix.properties.PropertyObject;
import ru.garvonix.properties.PropertyValidator;
import ru.garvonix.properties.ValidatePropertyException;
import ru.garvonix.properties.validator.annotations.OnlyEnumStringValues;
import ru.garvonix.properties.validator.annotations.OnlyStringValues;

public class OnlyValuesValidator
        implements PropertyValidator
{
  @Override
  public void validate(PropertyObject propertyObject,
                       Map<Class<? extends Annotation>, Annotation> annotations)
          throws ValidatePropertyException
  {
    List<String> allowed = new ArrayList<>();
    // The literal list wins when both annotations are present.
    if (annotations.containsKey(OnlyStringValues.class))
    {
      Collections.addAll(allowed, ((OnlyStringValues) annotations.get(OnlyStringValues.class)).value());
    }
    else if (annotations.containsKey(OnlyEnumStringValues.class))
    {
      for (Enum constant : ((OnlyEnumStringValues) annotations.get(OnlyEnumStringValues.class)).value().getEnumConstants())
      {
        allowed.add(constant.name());
      }
    }
    else
    {
      return;
    }
    // Matching is exact and case-sensitive, and a null value never matches. For example,
    // unit=WEEKS fails against TimeUnit because no constant has that name.
    if (!allowed.contains(propertyObject.getValue()))
    {
      throw new ValidatePropertyException("Property " + propertyObject.getName() + " has a wrong value: " + propertyObject.getValue());
    }
  }
}
