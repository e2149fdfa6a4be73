/*
 * Callback that receives a Properties set through its single initialization hook.
 */
package ru.garvonix.properties;

import java.util.Properties;

public interface PropertyBindListener
{
  void onInit(Properties properties);
}
