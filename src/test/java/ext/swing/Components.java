/*
 * Test helper that searches a Swing container tree depth-first for components of a given class.
 */
package ext.swing;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

/**
 * Finds the components of a window or panel the way a user sees them, in layout order.
 */
final class Components {
  static <T> List<T> all(Container root, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component c : root.getComponents()) {
      if (type.isInstance(c)) found.add(type.cast(c));
      // A component is checked before its children, so a matching container comes before the
      // matches inside it.
      if (c instanceof Container) found.addAll(all((Container) c, type));
    }
    return found;
  }

  static <T> T first(Container root, Class<T> type) {
    // Throws IndexOutOfBoundsException when nothing matches.
    return all(root, type).get(0);
  }

  /**
   * The first button with that text.
   */
  static AbstractButton button(Container root, String text) {
    for (AbstractButton b : all(root, AbstractButton.class))
      if (text.equals(b.getText())) return b;
    throw new AssertionError("no button " + text);
  }
}
