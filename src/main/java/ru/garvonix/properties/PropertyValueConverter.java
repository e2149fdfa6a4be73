package ru.garvonix.properties;

public interface PropertyValueConverter<T>
{
  public T convert(String value);
}
