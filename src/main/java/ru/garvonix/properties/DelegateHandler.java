/*
 * Callback that prepares itself from a Properties set and a reflected Method.
 */
package ru.garvonix.properties;

import java.lang.reflect.Method;
import java.util.Properties;

public interface DelegateHandler
{
  void init(Properties properties, Method method);
}
