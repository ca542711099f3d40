/*
 * Colour changes are pushed into the chart drawing.
 */
package jclass.chart;

import java.awt.Color;

/**
 * Stand-in for the JClass chart component, which no registry serves: its colours are those of
 * the JFreeChart drawing.
 */
public class JCChart extends BaseChart {
  public void setBackground(Color c) {
    super.setBackground(c);
    applyColors();
  }

  public void setForeground(Color c) {
    super.setForeground(c);
    applyColors();
  }
}
