/*
 * Computes the min, max, mean and population standard deviation of a double array, each in a
 * single pass, with sd built on mean.
 */
package ext.util;

/**
 * Statistics of a double array. Every method needs at least one value.
 */
public class ZDoubleUtil {
  public static double min(double[] values) {
    // Starting from element 0 makes an empty array throw ArrayIndexOutOfBoundsException.
    double min = values[0];
    for (int i = 1; i < values.length; i++)
      if (values[i] < min) min = values[i];
    return min;
  }

  public static double max(double[] values) {
    double max = values[0];
    for (int i = 1; i < values.length; i++)
      if (values[i] > max) max = values[i];
    return max;
  }

  public static double mean(double[] values) {
    double sum = 0;
    for (int i = 0; i < values.length; i++)
      sum += values[i];
    // An empty array gives 0.0 / 0, which is NaN rather than an exception.
    return sum / values.length;
  }

  /**
   * Standard deviation about the mean, dividing by n. For example, {2, 4, 4, 4, 5, 5, 7, 9} gives
   * 2.
   */
  public static double sd(double[] values) {
    double mean = mean(values);
    double sum = 0;
    for (int i = 0; i < values.length; i++)
      sum += (values[i] - mean) * (values[i] - mean);
    return Math.sqrt(sum / values.length);
  }
}
