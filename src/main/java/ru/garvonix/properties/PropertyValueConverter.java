/*
 * Turns a raw property string into a typed value of T.
 */
package ru.garvonix.properties;

public interface PropertyValueConverter<T>
{
  T convert(String value);
}
