/*
 * Checks how ElementFactories picks a factory by an object's class, and how registrations stack
 * and come off one at a time.
 */
package oracle.jdeveloper.asnav.nodes;

import static org.junit.jupiter.api.Assertions.*;

import oracle.ide.model.DefaultElement;
import oracle.ide.model.Element;

import org.junit.jupiter.api.Test;

class ElementFactoriesTest {
  /**
   * The asserts read getShortLabel, which here yields the data string, so each factory is
   * recognised by its label.
   */
  static Element labelled(String label) {
    return new DefaultElement() {
      public Object getData() {
        return label;
      }
    };
  }

  public static class ObjectFactory implements ElementFactory<Object> {
    public Element create(Object o, Element parent) {
      return labelled("object");
    }
  }

  public static class StringFactory implements ElementFactory<String> {
    public Element create(String o, Element parent) {
      return labelled("string");
    }
  }

  /** Declines, so the next factory is asked. */
  public static class DecliningFactory implements ElementFactory<CharSequence> {
    public Element create(CharSequence o, Element parent) {
      return null;
    }
  }

  @Test
  void mostSpecificFactoryWinsAndUnregisterRemovesTheLatestRegistration() {
    ElementFactories factories = ElementFactories.getInstance();
    factories.register(String.class, StringFactory.class);
    factories.register(Object.class, ObjectFactory.class);
    factories.register(CharSequence.class, DecliningFactory.class);
    // String is registered a second time, giving two stacked registrations.
    factories.register(String.class, StringFactory.class);
    // For "x", String's factory wins over CharSequence's and Object's; for 1, only Object's
    // applies.
    assertEquals("string", factories.create("x", null).getShortLabel());
    assertEquals("object", factories.create(1, null).getShortLabel());

    assertTrue(factories.unregister(String.class, StringFactory.class));
    assertEquals("string", factories.create("x", null).getShortLabel());
    assertTrue(factories.unregister(String.class, StringFactory.class));
    // Once both String registrations are gone, CharSequence's factory returns null and Object's
    // answers.
    assertEquals("object", factories.create("x", null).getShortLabel());
    // Nothing is left to remove, so the result is false.
    assertFalse(factories.unregister(String.class, StringFactory.class));
  }
}
