/*
 * Method-level annotation, kept at runtime so reflection can read it, that names the
 * DelegateHandler class for that method.
 */
package ru.garvonix.properties.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ru.garvonix.properties.DelegateHandler;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Delegate
{
  Class<? extends DelegateHandler> value();
}
