/*
 * Tests ZTableViewer showing, copying and clearing a table, and ZTableCollectionDialog listing the
 * cells that match a value within a chosen region. Both use a 3 x 3 value table with row labels in
 * column 0, so the diagonal runs r0-a, r1-b, r2-c. Copies are checked by reading the system
 * clipboard back as text.
 */
package ext.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class ZTableViewerTest {
  private static final String[] HEADER = {"", "a", "b", "c"};
  private static final String[][] DATA = {{"r0", "1", "5", "9"}, {"r1", "4", "2", "7"}, {"r2", "8", "6", "3"}};

  private static String clipboard() throws Exception {
    // Needs a real system clipboard, so it fails in a headless environment.
    return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
  }

  @Test
  void showsCopiesAndClearsTable() throws Exception {
    ZTableViewer viewer = new ZTableViewer();
    viewer.set(HEADER, DATA);
    JTable table = viewer.getTable();
    assertEquals(3, table.getRowCount());
    assertEquals(4, table.getColumnCount());
    assertTrue(table.getColumnModel().getColumn(3).getCellRenderer() instanceof ZLabelCellRenderer);
    JLabel cell = (JLabel) table.prepareRenderer(table.getCellRenderer(1, 2), 1, 2);
    assertEquals("2", cell.getText());

    // Cells are tab separated and every line ends in a tab; the label column's header is empty.
    String header = "\ta\tb\tc\t\n";
    viewer.M_all_actionPerformed(null);
    assertEquals(header + "r0\t1\t5\t9\t\nr1\t4\t2\t7\t\nr2\t8\t6\t3\t\n", clipboard());
    viewer.M_upper_actionPerformed(null);
    // The upper copy keeps the diagonal and everything to its right, writing five spaces for each
    // cell below it.
    assertEquals(header + "r0\t1\t5\t9\t\nr1\t     \t2\t7\t\nr2\t     \t     \t3\t\n", clipboard());
    viewer.M_lower_actionPerformed(null);
    // The lower copy stops each row at its diagonal cell.
    assertEquals(header + "r0\t1\t\nr1\t4\t2\t\nr2\t8\t6\t3\t\n", clipboard());

    viewer.clear();
    assertEquals(0, table.getRowCount());
    assertEquals(0, table.getColumnCount());

    viewer.set(HEADER, new String[][] {{"r0", null, "5", "9"}});
    // A null cell renders as an empty label.
    assertEquals("", ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1)).getText());
  }

  /**
   * Picks a mode button, a type index and a value, presses get and returns the result text.
   */
  private static String collect(ZTableCollectionDialog dialog, String mode, int type, String value) {
    Components.button(dialog.getContentPane(), mode).doClick();
    Components.first(dialog.getContentPane(), JComboBox.class).setSelectedIndex(type);
    Components.first(dialog.getContentPane(), JTextField.class).setText(value);
    Components.button(dialog.getContentPane(), "get").doClick();
    return Components.first(dialog.getContentPane(), JTextArea.class).getText();
  }

  @Test
  void collectsMatchingCellsByMode() {
    ZTableCollectionDialog dialog = new ZTableCollectionDialog();
    dialog.setTable(new JTable(DATA, HEADER));
    String head = " records matched. ******\nRow\tColumn\tValue\n";
    // Type 0 with "4" keeps the cells of at least 4 here: 5, 9, 4, 7, 8 and 6. Each match lists
    // the row label, column name and value.
    assertEquals("****** 6" + head + "r0\tb\t5\nr0\tc\t9\nr1\ta\t4\nr1\tc\t7\nr2\ta\t8\nr2\tb\t6\n",
                 collect(dialog, "The whole table", 0, "4"));
    assertEquals("****** 3" + head + "r0\tb\t5\nr0\tc\t9\nr1\tc\t7\n",
                 collect(dialog, "Upper triangle", 0, "4"));
    assertEquals("****** 3" + head + "r1\ta\t4\nr2\ta\t8\nr2\tb\t6\n",
                 collect(dialog, "Lower triangle", 0, "4"));
    // Type 1 with "2" keeps the diagonal cells 1 and 2 but not 3.
    assertEquals("****** 2" + head + "r0\ta\t1\nr1\tb\t2\n", collect(dialog, "Diagonal", 1, "2"));

    ZDialog chooser = null;
    // The column chooser is its own ZDialog, found by title among all windows. Moving c across
    // limits Columns mode to that column.
    for (Window w : Window.getWindows())
      if (w instanceof ZDialog && "Column chooser".equals(((ZDialog) w).getTitle())) chooser = (ZDialog) w;
    Components.first(chooser.getContentPane(), JList.class).setSelectedValue("c", false);
    Components.button(chooser.getContentPane(), "=>").doClick();
    assertEquals("****** 2" + head + "r0\tc\t9\nr1\tc\t7\n", collect(dialog, "Columns", 0, "4"));

    // A value of only spaces returns a prompt instead of a search.
    assertEquals("Please input something. ", collect(dialog, "The whole table", 0, " "));

    dialog.setTable(new JTable(new String[][] {{"r0", null, "5", "9"}}, HEADER));
    // The null cell in column a is passed over without error.
    assertEquals("****** 2" + head + "r0\tb\t5\nr0\tc\t9\n", collect(dialog, "The whole table", 0, "4"));
  }
}
