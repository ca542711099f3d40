/*
 * Turns a table of row labels and numeric columns into a scatter chart, with the user picking the
 * X and Y columns from two combo boxes. setData checks and converts the table into columnHeader
 * and columnData, then refills both combos. Every selection change in either combo calls
 * setChartData, which writes the two chosen columns into the chart as text and titles its axes.
 * setChartData indexes columnData by combo position, so the combos must hold exactly the entries
 * setData put in.
 */
package ext.swing;

import ext.lang.ZIllegalDataException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclass.chart.SimpleChart;

/**
 * A dialog for 2D chart: a scatter plot of one value column against another, one point a row.
 */
public class ZTable2DPlot extends ZDialog {
  /**
   * columnData[j][i] is value column j (table column j+1) of row i.
   */
  private double[][] columnData = null;
  private String[] columnHeader = null;

  /**
   * Constructor without data
   */
  public ZTable2DPlot() {
    super("2-D chart", ZDialog.LARGE_SIZE);
    // A failure while building the dialog is only shown in a message box, so the constructor never
    // throws.
    try {
      jbInit();
    } catch (Exception exception) {
      JOptionPane.showMessageDialog(null, exception.getMessage());
    }
  }

  /**
   * Returns true if data is valid for 2D plotting: laid out as for ZTable1DPlot, with column 0
   * holding the row labels, and at least two value columns.
   * @param header String[]
   * @param data Object[][]
   * @return boolean
   */
  private boolean isValidData(String[] header, Object[][] data) {
    // The smallest accepted header has three entries: the label column and two value columns.
    if (header.length <= 2) return false;
    if (data.length < 1) return false;
    for (int i = 0; i < data.length; i++)
      if (data[i].length != header.length) return false;
    columnHeader = new String[header.length - 1];
    columnData = new double[columnHeader.length][data.length];
    try {
      // Column 0 is skipped. Each cell is parsed from String.valueOf, so a null cell becomes
      // "null" and is rejected like any other non-number.
      for (int j = 1; j <= columnHeader.length; j++) {
        columnHeader[j - 1] = header[j];
        for (int i = 0; i < data.length; i++)
          columnData[j - 1][i] = Double.valueOf(String.valueOf(data[i][j])).doubleValue();
      }
    } catch (NumberFormatException ex) {
      return false;
    }
    return true;
  }

  /**
   * Sets data for plotting; the first two value columns are plotted at the start.
   * @param header String[]
   * @param data Object[][]
   * @throws ZIllegalDataException
   */
  public void setData(String[] header, Object[][] data) throws
      ZIllegalDataException {
    if (!isValidData(header, data)) throw new ZIllegalDataException(
        "Invalid data for 2-D plotting");
    CB_x.removeAllItems();
    CB_y.removeAllItems();
    for (int i = 0; i < columnHeader.length; i++) {
      CB_x.addItem(columnHeader[i]);
      CB_y.addItem(columnHeader[i]);
    }
    // For header {"", "a", "b", "c"} this plots a against b. Moving CB_y from its first item to
    // index 1 fires its listener, and that is what draws the chart.
    CB_x.setSelectedIndex(0);
    CB_y.setSelectedIndex(1);
  }

  /**
   * Sets the chart source data: the chosen X column against the chosen Y column.
   */
  private void setChartData() {
    // Either combo is empty while setData refills them.
    int x = CB_x.getSelectedIndex();
    int y = CB_y.getSelectedIndex();
    if (x == -1 || y == -1) return;
    StringBuffer sb = new StringBuffer();
    // The points go to the chart as one text string: a fixed prefix with the point count, then
    // every X value, then every Y value in row order. With X = a {1, 4, 8} and Y = b {5, 2, 6} it
    // reads "Array 'Chart' 1 3 1.0 4.0 8.0 5.0 2.0 6.0 ".
    sb.append("Array 'Chart' 1 ").append(columnData[x].length).append(" ");
    for (int i = 0; i < columnData[x].length; i++)
      sb.append(columnData[x][i]).append(" ");
    for (int i = 0; i < columnData[y].length; i++)
      sb.append(columnData[y][i]).append(" ");
    chart.setData(sb.toString());
    chart.setXAxisTitleText(columnHeader[x]);
    chart.setYAxisTitleText(columnHeader[y]);
  }

  /**
   * These initializers run after the ZDialog constructor and before jbInit, so jbInit finds every
   * component already created.
   */
  private JPanel panel = new JPanel();
  private BorderLayout borderLayout1 = new BorderLayout();
  private SimpleChart chart = new SimpleChart();
  private ZToolBar toolBar = new ZToolBar();
  private JLabel L_x = new JLabel();
  private JComboBox CB_x = new JComboBox();
  private JLabel L_y = new JLabel();
  private JComboBox CB_y = new JComboBox();

  /**
   * Design the dialog
   *
   * @throws Exception
   */
  private void jbInit() throws Exception {
    panel.setLayout(borderLayout1);
    chart.setBackground(Color.white);
    // scatter plot
    chart.setChartType(1);
    L_x.setText(" X-axis  ");
    L_y.setText(" Y-axis  ");
    // Both combos redraw through the same method, so changing either axis replots from the current
    // pair.
    CB_x.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setChartData();
      }
    });
    CB_y.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setChartData();
      }
    });
    panel.add(toolBar, BorderLayout.NORTH);
    panel.add(chart, BorderLayout.CENTER);
    toolBar.add(L_x, null);
    toolBar.add(CB_x, null);
    toolBar.add(L_y, null);
    toolBar.add(CB_y, null);
    setPanel(panel);
  }
}
