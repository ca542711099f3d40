/*
 * Renders each table cell as a centered, opaque label holding the value's text (empty for null),
 * in the colors given by setColor. Selection and focus arguments are not used, so every cell keeps
 * the same colors.
 */
package ext.swing;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class ZLabelCellRenderer extends DefaultTableCellRenderer {
  private Color fc = Color.black;
  private Color bc = Color.white;

  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus, int row,
                                                 int column) {
    this.setHorizontalAlignment(SwingConstants.CENTER);
    this.setText(value == null ? "" : value.toString());
    // The tooltip joins the row's first model cell and the column name; for row 2 holding "Label2"
    // in column "header3" it reads "Label2:header3".
    this.setToolTipText(table.getModel().getValueAt(row, 0) + ":" + table.getColumnName(column));
    return this;
  }

  public ZLabelCellRenderer() {
    super();
    this.setOpaque(true);
    this.setForeground(fc);
    this.setBackground(bc);
  }

  public void setColor(Color fc, Color bc) {
    this.fc = fc;
    this.bc = bc;
    this.setForeground(fc);
    this.setBackground(bc);
  }
}
