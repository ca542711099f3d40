/*
 * A modal dialog that turns a table into a frequency histogram of one chosen row or column; each
 * row's first cell is its label and the header's first entry is skipped. setData parses the table
 * into rowData and columnData, then clicks the column button. That click fills the source combo,
 * whose selection chooses the source array; changeSource offers bin counts by repeated halving,
 * and setChartData counts values into equal-width bins and hands a text description to the chart.
 * setData must run before showAtCenter or any radio click, since those read the header arrays.
 */
package ext.swing;

import com.borland.jbcl.layout.BoxLayout2;

import ext.lang.ZIllegalDataException;
import ext.util.ZDoubleUtil;
import ext.util.ZFileUtil;
import ext.util.ZJIMIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

import jclass.chart.SimpleChart;

/**
 * A JDialog for 1D chart.
 */
public class ZTable1DPlot extends JDialog  implements Printable{
  /**
   * rowData[i] holds row i's numbers and columnData[j] holds the same values transposed, so either
   * direction can serve as the source.
   */
  private double[][] rowData = null;
  private double[][] columnData = null;
  private String[] rowHeader = null;
  private String[] columnHeader = null;
  /**
   * source points at one inner array of rowData or columnData; curXSize is the bin count currently
   * chosen in CB_axis.
   */
  private double[] source = null;
  private int curXSize = 0;

  /**
   * Constructor without data
   */
  public ZTable1DPlot() {
    try {
      jbInit();
      setModal(true);
      setSize(new Dimension(400, 450));
    } catch (Exception exception) {
      JOptionPane.showMessageDialog(null, exception.getMessage());
    }

  }

  /**
   * Returns true if data is valid for 1D plotting.
   * @param header rowHeader and columnHeader
   * @param data table data
   * @return boolean
   */
  private boolean isValidData(String[] header, Object[][] data) {
    // Needs a label column plus at least one value column, at least one row, and rows as wide as
    // the header. For header {"", "a", "b"} and data {{"r0", "1", "2"}}: rowHeader {"r0"},
    // columnHeader {"a", "b"}, rowData {{1, 2}}, columnData {{1}, {2}}.
    if (header.length <= 1) return false;
    if (data.length < 1) return false;
    for (int i = 0; i < data.length; i++)
      if (data[i].length != header.length) return false;
    // The arrays are replaced before parsing, so a false result still leaves them resized to the
    // new table.
    columnHeader = new String[header.length - 1];
    rowHeader = new String[data.length];
    columnData = new double[columnHeader.length][rowHeader.length];
    rowData = new double[rowHeader.length][columnHeader.length];
    int i = 0;
    try {
      for (; i < rowHeader.length; i++) {
        rowHeader[i] = data[i][0].toString();
        for (int j = 1; j <= columnHeader.length; j++) {
          columnHeader[j - 1] = header[j];
          // Each cell is parsed from its String.valueOf text, so numbers and numeric strings both
          // work; any other text, including "null" for a null cell, makes the method return false.
          double d = Double.valueOf(String.valueOf(data[i][j])).doubleValue();
          columnData[j - 1][i] = d;
          rowData[i][j - 1] = d;
        }
      }
    } catch (NumberFormatException ex) {
      return false;
    }
    return true;
  }

  /**
   * Sets data for plotting.
   * @param header String[]
   * @param data Object[][]
   * @throws ZIllegalDataException
   */
  public void setData(String[] header, Object[][] data) throws
      ZIllegalDataException {
    if (!isValidData(header, data)) throw new ZIllegalDataException(
        "Invalid data for 1-D plotting");
    // doClick fires RB_column's listener, which lists the column names and selects the first,
    // drawing that column's histogram.
    RB_column.doClick();
  }

  /**
   * After change source
   */
  private void changeSource() {
    // Bin counts start at the source length and halve by integer division down to 1; a length of
    // 100 offers 100, 50, 25, 12, 6, 3, 1.
    int size = source.length;
    Vector sizes = new Vector();
    while (size >= 1) {
      sizes.add(new Integer(size));
      size /= 2;
    }
    CB_axis.setModel(new DefaultComboBoxModel(sizes));
    curXSize = source.length;
    // Selecting index 0 fires CB_axis's listener, so a new source always starts with one bin per
    // value.
    CB_axis.setSelectedIndex(0);
    setChartData();
    setStatusBar();
  }

  /**
   * Sets the chart source data
   */
  private void setChartData() {
    int[] xCountArray = new int[curXSize];
    for (int i = 0; i < curXSize; i++)
      xCountArray[i] = 0;
    double min = ZDoubleUtil.min(source);
    double max = ZDoubleUtil.max(source);
    // A value's bin is floor((value - min) / interval). For {0, 5, 10} with 2 bins, interval is 5:
    // 0 goes to bin 0, 5 to bin 1, and 10 computes to 2. If all values are equal, interval is 0,
    // 0/0 gives NaN, and the int cast puts every value in bin 0.
    double interval = (max - min) / curXSize;
    int index;
    double start = min;
    for (int i = 0; i < source.length; i++) {
      index = (int) ( (source[i] - min) / interval);
      // Only the maximum can compute to curXSize, so it is pulled back into the last bin; in the
      // example above, 10 lands in bin 1, giving counts {1, 2}.
      if (index >= curXSize) index--;
      xCountArray[index]++;
    }
    StringBuffer sb = new StringBuffer();
    // The text is the fixed prefix, the number of non-empty bins, each non-empty bin's lower edge,
    // then each non-empty bin's count. The example gives "Array 'Chart' 1 2 0.0 5.0 1 2 ".
    sb.append("Array 'Chart' 1 ");
    int effectiveSize = curXSize;
    for (int i = 0; i < curXSize; i++) {
      if (xCountArray[i] == 0) effectiveSize--;
    }
    sb.append(effectiveSize + " ");
    for (int i = 0; i < curXSize; i++) {
      if (xCountArray[i] == 0) {
        // Empty bins still advance start, so later bins keep their correct lower edges.
        start += interval;
        continue;
      }
      sb.append(start + " ");
      start += interval;
    }
    for (int i = 0; i < curXSize; i++) {
      if (xCountArray[i] == 0) continue;
      sb.append(xCountArray[i] + " ");
    }
    chart.setData(sb.toString());
  }

  /**
   * Sets the statistics in statusBar
   */
  private void setStatusBar() {
    // The statistics cover the whole source and do not depend on the chosen bin count.
    float min = (float) ZDoubleUtil.min(source);
    float max = (float) ZDoubleUtil.max(source);
    float mean = (float) ZDoubleUtil.mean(source);
    float sd = (float) ZDoubleUtil.sd(source);
    statusBar.setText("Statistics - Min: " + min + "  Max: " + max + "  Mean: " + mean +
                      " SD: " + sd);
  }

  public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws
      PrinterException {
    // Only page 0 exists.
    if (pageIndex >= 1) {
      return Printable.NO_SUCH_PAGE;
    }
    // The chart is captured as an image at its current on-screen size and drawn unscaled at the
    // paper's imageable origin.
    ZImageUtil.printImage(g, pageFormat, ZImageUtil.getComponentImage(chart));
    return Printable.PAGE_EXISTS;
  }

  /**
   * Print the histogram
   */
  final void printGraph() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();
    // The one-page book uses the default page format, so print is only ever asked for page 0 of
    // this job.
    book.append(this, printJob.defaultPage());
    printJob.setPageable(book);
    if (printJob.printDialog())
      try {
        printJob.print();
      } catch (PrinterException ex) {
        ex.printStackTrace();
      }
  }

  /**
   * Saves as jpeg form
   */
  final void save() {
    fc.resetChoosableFileFilters();
    fc.addChoosableFileFilter(ZFileUtil.createFileFilter("JPG", "JPEG file(.jpg)"));
    int returnVal = fc.showSaveDialog(null);
    if (returnVal != JFileChooser.APPROVE_OPTION) return;
    File file;
    String fileName;
    try {
      file = fc.getSelectedFile();
      // Any existing extension is replaced by ".jpg". Only IOException is shown to the user; a
      // cancelled chooser returns before this point.
      fileName = ZFileUtil.getFileNameNoExt(file.getPath()) + ".jpg";
      ZJIMIUtil.saveAsJPG(ZImageUtil.getComponentImage(chart), fileName);
    } catch (IOException ex) {
      JOptionPane.showMessageDialog(null, ex.getMessage());
    }
  }

  /**
   * choose background color for the chart
   */
  final void chooseBackground() {
    Color c = JColorChooser.showDialog(this, "Choose backgroud",
                                       chart.getBackground());
    // showDialog returns null when the chooser is cancelled, which leaves the chart color
    // unchanged.
    if (c == null) return;
    if (!c.equals(chart.getBackground()))
      chart.setBackground(c);
  }

  /**
   * choose foreground color for the chart
   */
  final void chooseForeground() {
    Color c = JColorChooser.showDialog(this, "Choose foregroud",
                                       chart.getForeground());
    if (c == null) return;
    if (!c.equals(chart.getForeground()))
      chart.setForeground(c);
  }

  /**
   * Plot type
   */
  final void setChartType() {
    //Plot,2D Bar,Area,3D Bar,Scatter plot
    switch (CB_chartType.getSelectedIndex()) {
      // Indexes follow the item order added in jbInit. Indexes 1 and 3 set the same chart type and
      // differ only in the setView3D string.
      case 0:
        chart.setChartType(0);
        break;
      case 1:
        chart.setChartType(9);
        chart.setView3D("0,0,0");
        break;
      case 2:
        chart.setChartType(8);
        break;
      case 3:
        chart.setChartType(9);
        chart.setView3D("30,5,5");
        break;
      case 4:
        chart.setChartType(1);
    }

  }

  /**
   * Set the dialog location to the center of screen.
   */
  public void showAtCenter() {
    // The size is clamped only to compute the position; the dialog is not resized, so one larger
    // than the screen is placed at 0. A 400x450 dialog on a 1024x768 screen lands at (312, 159).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension thisSize = getSize();
    if (thisSize.height > screenSize.height)
      thisSize.height = screenSize.height;
    if (thisSize.width > screenSize.width)
      thisSize.width = screenSize.width;
    setLocation( (screenSize.width - thisSize.width) / 2,
                (screenSize.height - thisSize.height) / 2);
    // The constructor makes the dialog modal, so setVisible blocks until the dialog closes, and
    // the click below runs only after that.
    setVisible(true);
    RB_column.doClick();
  }

  private JFileChooser fc = new JFileChooser();
  private JPanel panel = new JPanel();
  private BorderLayout borderLayout1 = new BorderLayout();
  private JPanel P_chart = new JPanel();
  private JLabel statusBar = new JLabel();
  private BorderLayout borderLayout2 = new BorderLayout();
  /**
   * Printing, saving, the color choosers and the chart-type combo all act on this one component.
   */
  private SimpleChart chart = new SimpleChart();
  private ButtonGroup buttonGroup = new ButtonGroup();
  private JPanel P_toolBar = new JPanel();
  private ZToolBar toolBar = new ZToolBar();
  private JComboBox CB_axis = new JComboBox();
  private JComboBox CB_chartType = new JComboBox();
  private JRadioButton RB_row = new JRadioButton();
  private JComboBox CB_source = new JComboBox();
  private BoxLayout2 boxLayout21 = new BoxLayout2();
  private ZToolBar sourceBar = new ZToolBar();
  private JLabel L_source = new JLabel();
  private JLabel L_chartType = new JLabel();
  private JLabel L_axis = new JLabel();
  private JColorChooser cc = new JColorChooser();
  private Border border1;
  private JRadioButton RB_column = new JRadioButton();

  /**
   * Design the dialog
   *
   * @throws Exception
   */
  private void jbInit() throws Exception {
    this.setTitle("1-D chart");
    panel.setLayout(borderLayout1);
    statusBar.setBorder(BorderFactory.createLoweredBevelBorder());
    statusBar.setToolTipText("");
    statusBar.setText("    Statistics - ");
    P_chart.setLayout(borderLayout2);
    RB_row.setText("row");
    RB_row.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        RB_row_actionPerformed(e);
      }
    });
    P_toolBar.setLayout(boxLayout21);
    boxLayout21.setAxis(BoxLayout.Y_AXIS);
    L_source.setToolTipText("");
    L_source.setText(" Choose source  ");
    toolBar.setAlignmentX(0.0F);
    sourceBar.setAlignmentX(0.0F);
    L_chartType.setToolTipText("");
    L_chartType.setText(" Chart type  ");
    L_axis.setText(" X-axis  ");
    L_axis.setToolTipText("");
    // RB_column starts selected, so the source combo reads columnData until the row button is
    // chosen.
    RB_column.setSelected(true);
    RB_column.setText("column");
    RB_column.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        RB_column_actionPerformed(e);
      }
    });
    chart.setBackground(Color.white);
    chart.setXAxisTitleText("Value");
    chart.setYAxisTitleText("Frequency");
    // Listeners chain in this order: a radio button refills CB_source, CB_source picks source and
    // calls changeSource, and CB_axis changes curXSize and redraws.
    CB_source.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        CB_source_actionPerformed(e);
      }
    });

    CB_axis.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        CB_axis_actionPerformed(e);
      }
    });

    this.getContentPane().add(panel, BorderLayout.CENTER);
    panel.add(P_chart, BorderLayout.CENTER);
    P_chart.add(chart, BorderLayout.CENTER);
    panel.add(statusBar, BorderLayout.SOUTH);
    panel.add(P_toolBar, BorderLayout.NORTH);
    P_toolBar.add(toolBar, null);
    P_toolBar.add(sourceBar, null);
    toolBar.addButton("exit", "", "exit");
    toolBar.getButton("exit").addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    toolBar.addButton("print", "", "print the graph");
    toolBar.getButton("print").addActionListener(new java.awt.event.
                                                 ActionListener() {
      public void actionPerformed(ActionEvent e) {
        printGraph();
      }
    });
    toolBar.addButton("save", "", "save as JPG image");
    toolBar.getButton("save").addActionListener(new java.awt.event.
                                                ActionListener() {
      public void actionPerformed(ActionEvent e) {
        save();
      }
    });
    toolBar.addButton("foreground", "", "choose foreground");
    toolBar.getButton("foreground").addActionListener(new java.awt.event.
        ActionListener() {
      public void actionPerformed(ActionEvent e) {
        chooseForeground();
      }
    });
    toolBar.addButton("background", "", "choose background");
    toolBar.getButton("background").addActionListener(new java.awt.event.
        ActionListener() {
      public void actionPerformed(ActionEvent e) {
        chooseBackground();
      }
    });
    toolBar.addSep();
    toolBar.add(L_chartType, null);
    CB_chartType.addItem("Plot");
    CB_chartType.addItem("2D Bar");
    CB_chartType.addItem("Area");
    CB_chartType.addItem("3D Bar");
    CB_chartType.addItem("Scatter plot");
    CB_chartType.setPreferredSize(new Dimension(100, 21));
    CB_chartType.setMinimumSize(new Dimension(100, 21));
    CB_chartType.setMaximumSize(new Dimension(100, 21));
    CB_chartType.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setChartType();
      }
    });
    toolBar.add(CB_chartType);
    toolBar.add(L_axis, null);
    CB_axis.setMinimumSize(new Dimension(63, 21));
    toolBar.add(CB_axis);
    buttonGroup.add(RB_row);
    buttonGroup.add(RB_column);
    sourceBar.add(L_source, null);
    sourceBar.add(RB_column, null);
    sourceBar.add(RB_row, null);
    sourceBar.add(CB_source, null);
  }

  /**
   * use column
   */
  final void RB_column_actionPerformed(ActionEvent e) {
    // Selecting index 0 afterwards picks the first header and fires CB_source's listener, which
    // redraws from that column.
    CB_source.setEnabled(false);
    CB_source.removeAllItems();
    for (int i = 0; i < columnHeader.length; i++)
      CB_source.addItem(columnHeader[i]);
    CB_source.setEnabled(true);
    CB_source.setSelectedIndex(0);
  }

  /**
   * use row
   */
  final void RB_row_actionPerformed(ActionEvent e) {
    CB_source.setEnabled(false);
    CB_source.removeAllItems();
    for (int i = 0; i < rowHeader.length; i++)
      CB_source.addItem(rowHeader[i]);
    CB_source.setEnabled(true);
    CB_source.setSelectedIndex(0);
  }

  /**
   * set source
   */
  final void CB_source_actionPerformed(ActionEvent e) {
    // removeAllItems in the radio handlers fires this listener with nothing selected; returning
    // here skips that case.
    if (CB_source.getSelectedIndex() == -1) return;
    // The radio state, not the combo contents, decides which array the index reads; each radio
    // handler refills the combo with matching headers.
    if (RB_column.isSelected())
      source = columnData[CB_source.getSelectedIndex()];
    else
      source = rowData[CB_source.getSelectedIndex()];
    changeSource();
  }

  final void CB_axis_actionPerformed(ActionEvent e) {
    // A replaced or emptied model can fire with no selection, which this check ignores.
    if (CB_axis.getSelectedItem() == null) return;
    // The items are the Integer bin counts built in changeSource.
    curXSize = ( (Integer) CB_axis.getSelectedItem()).intValue();
    setChartData();
  }

  /**
   * Returns a demo Header
   * @return String[]
   */
  public static String[] getDemoHeader(int length) {
    // ret[0] is the empty header of the label column, so length must be at least 1;
    // getDemoHeader(101) matches getDemoData(100)'s 101 columns.
    String[] ret = new String[length];
    ret[0] = "";
    for (int i = 1; i < ret.length; i++)
      ret[i] = "header" + i;
    return ret;
  }

  /**
   * Returns demo data with length rows and length + 1 columns.
   * @return String[][]
   */
  public static String[][] getDemoData(int length) {
    // Value cells are random digits 0 to 9 stored as strings, which isValidData parses back to
    // doubles.
    String[][] ret = new String[length][length + 1];
    Random random = new Random();
    for (int i = 0; i < ret.length; i++) {
      ret[i][0] = "Label" + i;
      for (int j = 1; j < length + 1; j++)
        ret[i][j] = String.valueOf(random.nextInt(10));
    }
    return ret;
  }

  public static void main(String[] args) {
    try {
      ZTable1DPlot plot = new ZTable1DPlot();
      // 101 headers against 100 rows of 101 cells passes the width check in isValidData.
      plot.setData(ZTable1DPlot.getDemoHeader(100 + 1), ZTable1DPlot.getDemoData(100));
      plot.showAtCenter();
    } catch (ZIllegalDataException ex) {
      ex.printStackTrace();
    }
  }

}
