/*
 * Tests the 1-D histogram and 2-D scatter dialogs through the chart each one holds, reading the
 * plotted points back from its dataset. It also checks their statistics label, data checks and
 * printing.
 */
package ext.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ext.lang.ZIllegalDataException;

import java.awt.Container;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;
import org.junit.jupiter.api.Test;

class ZPlotTest {
  private static XYPlot chartOf(Container dialog) {
    return Components.first(dialog, ChartPanel.class).getChart().getXYPlot();
  }

  private static double[][] points(XYDataset data) {
    // Row 0 gets the X values and row 1 the Y values of series 0.
    double[][] ret = new double[2][data.getItemCount(0)];
    for (int i = 0; i < ret[0].length; i++) {
      ret[0][i] = data.getXValue(0, i);
      ret[1][i] = data.getYValue(0, i);
    }
    return ret;
  }

  @Test
  void histogramStatisticsErrorsAndPrinting() throws Exception {
    ZTable1DPlot plot = new ZTable1DPlot();
    String[] header = {"", "a", "b"};
    plot.setData(header, new String[][] {{"r0", "1", "9"}, {"r1", "2", "9"}, {"r2", "3", "9"},
                                         {"r3", "4", "9"}, {"r4", "10", "9"}});
    String status = null;
    for (JLabel label : Components.all(plot.getContentPane(), JLabel.class))
      if (label.getText().startsWith("Statistics")) status = label.getText();
    // From values 1, 2, 3, 4 and 10: the mean is 20 / 5 = 4, the squared deviations sum to 50, and
    // sqrt(50 / 5) is about 3.1622777.
    assertEquals("Statistics - Min: 1.0  Max: 10.0  Mean: 4.0 SD: 3.1622777", status);
    // five bins of width 1.8 from 1: 1 and 2 in the first, 3 and 4 in the second, 10 in the last
    double[][] bins = points(chartOf(plot.getContentPane()).getDataset());
    // The X of each point is a bin's lower edge: 1, 1 + 1.8 and 1 + 4 * 1.8. The two empty middle
    // bins give no points.
    assertEquals(1.0, bins[0][0], 1e-9);
    assertEquals(2.8, bins[0][1], 1e-9);
    assertEquals(8.2, bins[0][2], 1e-9);
    assertEquals(3, bins[1].length);
    assertEquals(2.0, bins[1][0]);
    assertEquals(2.0, bins[1][1]);
    assertEquals(1.0, bins[1][2]);

    assertThrows(ZIllegalDataException.class,
                 () -> plot.setData(header, new String[][] {{"r0", "x", "1"}}));
    assertThrows(ZIllegalDataException.class,
                 () -> plot.setData(header, new String[][] {{"r0", null, "1"}}));

    // pack gives the dialog a size before it is printed.
    plot.pack();
    BufferedImage page = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
    PageFormat format = new PageFormat();
    assertEquals(Printable.PAGE_EXISTS, plot.print(page.createGraphics(), format, 0));
    // Uses the imageable X for both coordinates because the default paper has equal left and top
    // margins.
    int x = (int) format.getPaper().getImageableX();
    // Checks the alpha byte: it is painted just inside the imageable area and untouched just
    // outside it.
    assertNotEquals(0, page.getRGB(x + 1, x + 1) >>> 24);
    assertEquals(0, page.getRGB(x - 1, x - 1) >>> 24);
    // The dialog prints as a single page.
    assertEquals(Printable.NO_SUCH_PAGE, plot.print(page.createGraphics(), format, 1));
    plot.dispose();
  }

  @Test
  void scatterPlotsChosenColumns() throws Exception {
    ZTable2DPlot plot = new ZTable2DPlot();
    plot.setData(new String[] {"", "a", "b", "c"},
                 new String[][] {{"r0", "1", "5", "9"}, {"r1", "4", "2", "7"}, {"r2", "8", "6", "3"}});
    XYPlot chart = chartOf(plot.getContentPane());
    double[][] points = points(chart.getDataset());
    assertEquals(3, points[0].length);
    // The columns are a {1, 4, 8}, b {5, 2, 6} and c {9, 7, 3}. The default pair, a against b,
    // makes row 1 the point (4, 2).
    assertEquals(4.0, points[0][1]);
    assertEquals(2.0, points[1][1]);
    assertEquals("a", chart.getDomainAxis().getLabel());

    // The first combo picks X. Choosing c makes row 1 the point (7, 2), with Y still b.
    Components.first(plot.getContentPane(), JComboBox.class).setSelectedIndex(2);
    points = points(chart.getDataset());
    assertEquals(7.0, points[0][1]);
    assertEquals(2.0, points[1][1]);
    assertEquals("c", chart.getDomainAxis().getLabel());
    assertEquals("b", chart.getRangeAxis().getLabel());

    // A single value column and a null cell are both refused.
    assertThrows(ZIllegalDataException.class,
                 () -> plot.setData(new String[] {"", "a"}, new String[][] {{"r0", "1"}}));
    assertThrows(ZIllegalDataException.class,
                 () -> plot.setData(new String[] {"", "a", "b"}, new String[][] {{"r0", "1", null}}));
  }
}
