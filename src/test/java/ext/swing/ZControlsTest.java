/*
 * Tests ZToolBar buttons and toggle groups, the range-checked input fields, and the moving of
 * entries between the two lists of ZDualListPanel. Each control is driven through doClick, setText
 * or dispatched mouse events.
 */
package ext.swing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

import org.junit.jupiter.api.Test;

class ZControlsTest {
  @Test
  void toolBarButtonsIconsToggleGroupAndHoverBorder() {
    ZToolBar bar = new ZToolBar();
    bar.addButton("open", "open", "open a file");
    bar.addToggleButton("option", null, null);
    bar.addToggleButton("expand", null, null);
    ZButton open = bar.getButton("open");
    // These are compared by identity, so ZImageFactory must hand back the same icon object for a
    // name. The plain icon uses suffix 0 and the rollover icon suffix 1.
    assertSame(ZImageFactory.getImageIcon("open0"), open.getIcon());
    assertSame(ZImageFactory.getImageIcon("open1"), open.getRolloverIcon());

    ZToggleButton option = bar.getToggleButton("option");
    ZToggleButton expand = bar.getToggleButton("expand");
    List<Object> clicked = new ArrayList<>();
    option.addAction(clicked::add);
    expand.doClick();
    // Selecting option clears expand. Only option's listener sees the click, and it receives the
    // button itself.
    option.doClick();
    assertTrue(option.isSelected());
    assertFalse(expand.isSelected());
    assertEquals(List.of(option), clicked);
    // A second click deselects option, leaving no toggle selected.
    option.doClick();
    assertFalse(option.isSelected());
    assertFalse(expand.isSelected());

    // Hovering swaps in a ZStandardBorder, and leaving takes it away again.
    open.dispatchEvent(new MouseEvent(open, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
    assertTrue(open.getBorder() instanceof ZStandardBorder);
    open.dispatchEvent(new MouseEvent(open, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
    assertFalse(open.getBorder() instanceof ZStandardBorder);
  }

  @Test
  void rangeCheckedFields() {
    ZIntField ints = new ZIntField(0, 32);
    // Both bounds are inclusive and surrounding spaces are trimmed, so " 7 " reads as 7.
    for (String ok : new String[] {"0", "32", " 7 "}) {
      ints.setText(ok);
      assertTrue(ints.verify(), ok);
    }
    assertEquals(7, ints.getValue());
    for (String bad : new String[] {"-1", "33", "abc"}) {
      ints.setText(bad);
      assertFalse(ints.verify(), bad);
    }
    ZDoubleField doubles = new ZDoubleField(0.5, 2.5);
    for (String ok : new String[] {"0.5", "2.5", "1.25"}) {
      doubles.setText(ok);
      assertTrue(doubles.verify(), ok);
    }
    assertEquals(1.25, doubles.getValue());
    for (String bad : new String[] {"0.4", "2.6", "x"}) {
      doubles.setText(bad);
      assertFalse(doubles.verify(), bad);
    }
    ZTypeField types = new ZTypeField(new String[] {"sample", "sample2"});
    // The first listed type is selected from the start.
    assertEquals("sample", types.getSelectedItem());
  }

  @Test
  void dualListMovesEntries() {
    ZDualListPanel panel = new ZDualListPanel(new String[] {"a1", "a2", "a3"}, new String[0], "From", "To");
    // All selects every entry on the left, and => moves them to the right list.
    Components.button(panel, "All").doClick();
    Components.button(panel, "=>").doClick();
    assertArrayEquals(new String[] {"a1", "a2", "a3"}, panel.getSelectedItems());

    // The second JList is the right one. Index 1 there is a2, which <= sends back.
    JList right = Components.all(panel, JList.class).get(1);
    right.setSelectedIndex(1);
    Components.button(panel, "<=").doClick();
    assertArrayEquals(new String[] {"a1", "a3"}, panel.getSelectedItems());
  }
}
