/*
 * Checked exception raised when a property's final text is not among its allowed values.
 */
package ru.garvonix.properties;

public class ValidatePropertyException
        extends Exception
{
  public ValidatePropertyException(String message)
  {
    super(message);
  }
}
