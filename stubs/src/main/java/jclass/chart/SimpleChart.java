package jclass.chart;

/**
 * Stand-in for the JClass chart bean, which no registry serves; see BaseChart.
 */
public class SimpleChart extends JCChart {
}
