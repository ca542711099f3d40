/*
 * One JFreeChart plot holds every series, all sharing the same x values; setData replaces them
 * all, setChartType swaps the renderer, and setView3D only turns bar depth into a shadow offset by
 * re-running setChartType. applyColors returns early while plot is null, because JPanel's
 * constructor can set colours through JCChart's overrides before these fields exist.
 */
package jclass.chart;

import java.awt.BorderLayout;
import java.util.StringTokenizer;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.chart.renderer.xy.StandardXYBarPainter;
import org.jfree.chart.renderer.xy.XYAreaRenderer;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Stand-in for the JClass chart component, which no registry serves. The drawing is handed on to
 * JFreeChart. Chart types: 0 plot (lines), 1 scatter, 8 area, 9 bar; any other draws a plot.
 */
public class BaseChart extends JPanel {
  private NumberAxis xAxis = new NumberAxis();
  private NumberAxis yAxis = new NumberAxis();
  private XYSeriesCollection dataset = new XYSeriesCollection();
  private XYPlot plot = new XYPlot(dataset, xAxis, yAxis, null);
  private JFreeChart chart = new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, false);
  private int chartType = 0;
  private int depthX = 0;
  private int depthY = 0;

  public BaseChart() {
    super(new BorderLayout());
    // Bars span from their x value to the next one, so an x value is the lower edge of its bar.
    dataset.setIntervalPositionFactor(0.0);
    add(new ChartPanel(chart), BorderLayout.CENTER);
    setChartType(0);
  }

  public void setChartType(int type) {
    chartType = type;
    AbstractXYItemRenderer renderer;
    if (type == 1) {
      renderer = new XYLineAndShapeRenderer(false, true);
    } else if (type == 8) {
      renderer = new XYAreaRenderer();
    } else if (type == 9) {
      XYBarRenderer bar = new XYBarRenderer();
      bar.setBarPainter(new StandardXYBarPainter());
      bar.setShadowVisible(depthX != 0 || depthY != 0);
      bar.setShadowXOffset(depthX);
      bar.setShadowYOffset(depthY);
      renderer = bar;
    } else {
      renderer = new XYLineAndShapeRenderer(true, true);
    }
    plot.setRenderer(renderer);
    applyColors();
  }

  /**
   * view is "angle,x,y": bars get a depth of x pixels sideways and y pixels down, "0,0,0" is flat.
   */
  public void setView3D(String view) {
    StringTokenizer st = new StringTokenizer(view, ", ");
    st.nextToken();
    depthX = Integer.parseInt(st.nextToken());
    depthY = Integer.parseInt(st.nextToken());
    setChartType(chartType);
  }

  public void setXAxisTitleText(String text) {
    xAxis.setLabel(text);
  }

  public void setYAxisTitleText(String text) {
    yAxis.setLabel(text);
  }

  /**
   * data is "Array 'name' series points", then the points' x values, then each series' y values.
   */
  public void setData(String data) {
    StringTokenizer st = new StringTokenizer(data.substring(data.lastIndexOf('\'') + 1));
    int series = Integer.parseInt(st.nextToken());
    int points = Integer.parseInt(st.nextToken());
    double[] x = new double[points];
    for (int i = 0; i < points; i++)
      x[i] = Double.parseDouble(st.nextToken());
    dataset.removeAllSeries();
    for (int s = 0; s < series; s++) {
      XYSeries xy = new XYSeries(Integer.valueOf(s), false, true);
      for (int i = 0; i < points; i++)
        xy.add(x[i], Double.parseDouble(st.nextToken()));
      dataset.addSeries(xy);
    }
  }

  /**
   * The background fills the chart, the foreground draws the data, axes and their text.
   */
  void applyColors() {
    if (plot == null)
      return;
    chart.setBackgroundPaint(getBackground());
    plot.setBackgroundPaint(getBackground());
    AbstractXYItemRenderer renderer = (AbstractXYItemRenderer) plot.getRenderer();
    renderer.setAutoPopulateSeriesPaint(false);
    renderer.setDefaultPaint(getForeground());
    NumberAxis[] axes = {xAxis, yAxis};
    for (int i = 0; i < axes.length; i++) {
      axes[i].setAxisLinePaint(getForeground());
      axes[i].setLabelPaint(getForeground());
      axes[i].setTickLabelPaint(getForeground());
    }
  }
}
