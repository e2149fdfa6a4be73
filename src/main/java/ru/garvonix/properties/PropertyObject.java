/*
 * Carries one property's name and its current text, which processors may replace before validation
 * and conversion.
 */
package ru.garvonix.properties;

public class PropertyObject
{
  private final String name;
  private String value;

  public PropertyObject(String name, String value)
  {
    this.name = name;
    this.value = value;
  }

  public String getName()
  {
    return name;
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String value)
  {
    this.value = value;
  }
}
