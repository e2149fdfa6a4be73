/*
 * Builds, from an interface and a Properties table, a proxy that answers each annotated interface
 * method. bind walks the interface's public methods once, prepares an InvocationHandler for each
 * one it recognises, then notifies the listeners and wraps the handler map in a dynamic proxy.
 * Property values are read, defaulted, processed, validated and converted during bind, so a bad
 * value fails there rather than on a later call. Delegate and custom-value methods are answered by
 * objects created and initialised at that same time.
 */
package ru.garvonix.properties;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang.ClassUtils;

import ru.garvonix.properties.annotations.Delegate;
import ru.garvonix.properties.annotations.Processors;
import ru.garvonix.properties.annotations.Property;
import ru.garvonix.properties.converter.BooleanConverter;
import ru.garvonix.properties.converter.DoubleConverter;
import ru.garvonix.properties.converter.FileConverter;
import ru.garvonix.properties.converter.IntegerConverter;
import ru.garvonix.properties.converter.SetConverter;
import ru.garvonix.properties.converter.StringConverter;
import ru.garvonix.properties.processor.DefaultValueProcessor;
import ru.garvonix.properties.validator.OnlyValuesValidator;

public class PropertyBinder
{
  /**
   * Converters keyed by class. Lookup is by exact key, so a raw Set return type matches the Set
   * entry but a subtype of Set would not.
   */
  private static final Map<Class<?>, PropertyValueConverter<?>> CONVERTERS = new HashMap<>();

  static
  {
    CONVERTERS.put(Boolean.class, new BooleanConverter());
    CONVERTERS.put(Double.class, new DoubleConverter());
    CONVERTERS.put(Integer.class, new IntegerConverter());
    CONVERTERS.put(File.class, new FileConverter());
    CONVERTERS.put(Set.class, new SetConverter());
    CONVERTERS.put(String.class, new StringConverter());
  }

  public static <T> T bind(Class<T> type, Properties properties, PropertyBindListener... listeners)
          throws ValidatePropertyException, ReflectiveOperationException
  {
    Map<Method, InvocationHandler> handlers = new HashMap<>();
    for (Method method : type.getMethods())
    {
      Delegate delegate = method.getAnnotation(Delegate.class);
      Property property = method.getAnnotation(Property.class);
      // The branches run in this order. A method with @Delegate is delegated even if its return
      // type is also a CustomPropertyValue, @Property is read only when neither earlier case
      // applies, and a method that matches no branch gets no handler.
      if (delegate != null)
      {
        DelegateHandler handler = delegate.value().getConstructor().newInstance();
        handler.init(properties, method);
        // The handler class must have a public method with the same name and parameter types, or
        // getMethod throws NoSuchMethodException out of bind. Each call passes its arguments
        // straight to that method.
        Method target = delegate.value().getMethod(method.getName(), method.getParameterTypes());
        handlers.put(method, (proxy, called, args) -> target.invoke(handler, args));
      }
      else if (CustomPropertyValue.class.isAssignableFrom(method.getReturnType()))
      {
        CustomPropertyValue<?> custom = (CustomPropertyValue<?>) method.getReturnType().getConstructor().newInstance();
        custom.init(properties, method);
        // get runs again on every call, always on the one instance created and initialised here.
        handlers.put(method, (proxy, called, args) -> custom.get(properties, method));
      }
      else if (property != null)
      {
        // The raw value is null when the key is absent, and the default processor treats that as
        // blank.
        PropertyObject propertyObject = new PropertyObject(property.value(), properties.getProperty(property.value()));
        Map<Class<? extends Annotation>, Annotation> annotations = new HashMap<>();
        for (Annotation annotation : method.getAnnotations())
        {
          annotations.put(annotation.annotationType(), annotation);
        }
        // Defaults run before the declared processors so those see the filled value. Validation
        // runs after both, so it checks the final text.
        new DefaultValueProcessor().process(propertyObject, annotations);
        Processors processors = method.getAnnotation(Processors.class);
        if (processors != null)
        {
          for (Class<? extends PropertyProcessor> processor : processors.value())
          {
            processor.getConstructor().newInstance().process(propertyObject, annotations);
          }
        }
        new OnlyValuesValidator().validate(propertyObject, annotations);
        // Primitive return types are boxed for the lookup, e.g. int port() uses the Integer
        // converter. The value is converted once here and the same object is returned on every
        // call.
        Object value = CONVERTERS.get(ClassUtils.primitiveToWrapper(method.getReturnType())).convert(propertyObject.getValue());
        handlers.put(method, (proxy, called, args) -> value);
      }
    }
    // Listeners run only after every method has bound without throwing.
    for (PropertyBindListener listener : listeners)
    {
      listener.onInit(properties);
    }
    // equals, hashCode and toString come from Object and are not keys from the interface's
    // getMethods, so they fall through. equals is identity on the proxy, and the others run on the
    // handler map, which is not changed after bind, so its hash code stays stable.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (proxy, method, args) -> handlers.containsKey(method) ? handlers.get(method).invoke(proxy, method, args)
            : method.getName().equals("equals") ? proxy == args[0] : method.invoke(handlers, args)));
  }
}
