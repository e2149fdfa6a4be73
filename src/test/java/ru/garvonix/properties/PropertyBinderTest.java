/*
 * Exercises the binder end to end on one interface that mixes converted values, a default, a
 * custom processor, literal and enum value lists, a delegated method and a custom-value method.
 * One test checks the bound values, the listener call and how the proxy behaves in a set. The
 * other checks that text outside an allowed list makes bind throw.
 */
package ru.garvonix.properties;

import java.io.File;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import ru.garvonix.properties.annotations.Delegate;
import ru.garvonix.properties.annotations.Processors;
import ru.garvonix.properties.annotations.Property;
import ru.garvonix.properties.processor.annotations.DefaultIntValue;
import ru.garvonix.properties.processor.annotations.DefaultStringValue;
import ru.garvonix.properties.validator.annotations.OnlyEnumStringValues;
import ru.garvonix.properties.validator.annotations.OnlyStringValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class PropertyBinderTest
{
  public interface Settings
  {
    @Property("debug")
    boolean debug();

    @Property("port")
    @DefaultIntValue(8080)
    int port();

    @Property("home")
    File home();

    @Property("tags")
    Set tags();

    /**
     * Trace for mode=SAFE: the value is not blank, so no default applies. LowerCase then turns it
     * into safe, which the validator finds among fast and safe.
     */
    @Property("mode")
    @DefaultStringValue("fast")
    @OnlyStringValues({"fast", "safe"})
    @Processors(LowerCase.class)
    String mode();

    @Property("unit")
    @OnlyEnumStringValues(TimeUnit.class)
    String unit();

    @Delegate(Greeter.class)
    String greet(String name);

    /**
     * This method has no annotation, but its Greeter return type is a CustomPropertyValue, so the
     * binder answers it from a Greeter initialised with this method.
     */
    Greeter greeter();
  }

  public static class LowerCase
          implements PropertyProcessor
  {
    public void process(PropertyObject propertyObject, Map<Class<? extends Annotation>, Annotation> annotations)
    {
      // Within this interface LowerCase applies only to mode. There the default processor has
      // already set fast when the key is absent, so the value is not null.
      propertyObject.setValue(propertyObject.getValue().toLowerCase());
    }
  }

  public static class Greeter
          implements DelegateHandler, CustomPropertyValue<Greeter>
  {
    private String greeting;

    public void init(Properties properties, Method method)
    {
      // Stores the name of the bound interface method, so greet gives "greet, Bob" and greeter
      // gives "greeter, Ann".
      greeting = method.getName();
    }

    public Greeter get(Properties properties, Method method)
    {
      return this;
    }

    public String greet(String name)
    {
      return greeting + ", " + name;
    }
  }

  @Test
  public void bindsConvertedValuesDefaultsProcessorsDelegatesAndCustomValues()
          throws Exception
  {
    Properties properties = new Properties();
    properties.load(new StringReader("debug=true\nhome=/tmp\ntags=a;b\nmode=SAFE\nunit=SECONDS"));
    List<Properties> initialised = new ArrayList<>();
    // The listener records each Properties it receives, so the test can check that onInit runs
    // once with the same table.
    Settings settings = PropertyBinder.bind(Settings.class, properties, initialised::add);
    assertEquals(true, settings.debug());
    // port is absent, so @DefaultIntValue supplies the text that the Integer converter parses.
    assertEquals(8080, settings.port());
    assertEquals(new File("/tmp"), settings.home());
    assertEquals("[a, b]", settings.tags().toString());
    assertEquals("safe", settings.mode());
    assertEquals("greet, Bob", settings.greet("Bob"));
    assertEquals("greeter, Ann", settings.greeter().greet("Ann"));
    assertEquals(Collections.singletonList(properties), initialised);
    // Set equality calls hashCode and equals on the proxy. The binder sends these to its handler
    // map and to an identity check.
    assertEquals(Collections.singleton(settings), new HashSet<>(Collections.singleton(settings)));
  }

  @Test
  public void refusesValuesOutsideOnlyValues()
  {
    Properties properties = new Properties();
    properties.setProperty("unit", "WEEKS");
    assertThrows(ValidatePropertyException.class, () -> PropertyBinder.bind(Settings.class, properties));
    properties.setProperty("unit", "SECONDS");
    // slow is still slow after LowerCase and is neither fast nor safe, so binding fails.
    properties.setProperty("mode", "slow");
    assertThrows(ValidatePropertyException.class, () -> PropertyBinder.bind(Settings.class, properties));
  }
}
