/*
 * Contract for a value that is set up from a Properties set and a reflected Method, then read
 * back.
 */
package ru.garvonix.properties;

import java.lang.reflect.Method;
import java.util.Properties;

public interface CustomPropertyValue<T>
{
  void init(Properties properties, Method method);
  
  T get(Properties properties, Method method);
}
