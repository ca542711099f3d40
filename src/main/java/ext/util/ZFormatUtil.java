/*
 * Pads numbers and strings with spaces to a fixed width and fixes a double's decimal places; text
 * already at or over the width is returned uncut.
 */
package ext.util;

import java.math.BigDecimal;

public class ZFormatUtil {
  public static String getChars(char ch, int size) {
    StringBuffer s = new StringBuffer("");
    if (size <= 0)
      return s.toString();
    for (int i = 0; i < size; i++) {
      s.append(ch);
    }
    return s.toString();
  }
  /**
   * Cuts rather than rounds to size decimals, or pads with zeros: 3.14159 with 2 gives 3.14, and
   * 2.5 with 3 gives 1+3-3+1 = 2 zeros, so 2.500.
   */
  public static String formatDouble(double x, int size) {
    String s = String.valueOf(x);
    // Scientific notation such as "1.0E7" is written out in full before the cut, keeping the point.
    if (s.indexOf('E') != -1) {
      BigDecimal plain = new BigDecimal(s);
      // 1.0E7 parses with scale -6, raised to 1 so it prints as 10000000.0 and the decimal cut
      // below still applies.
      s = plain.setScale(Math.max(plain.scale(), 1)).toPlainString();
    }
    int index = s.indexOf('.');
    if (index == -1 || size <= 0)
      return s;
    if (s.length() - index > size)
      return s.substring(0, index + size + 1);
    return s + getChars('0', index + size - s.length() + 1);
  }
  public static String leftFormatInt(int x, int size) {
    String s = String.valueOf(x);
    if (s.length() >= size)
      return s;
    return s + getChars(' ', size - s.length());
  }
  public static String rightFormatInt(int x, int size) {
    String s = String.valueOf(x);
    if (s.length() >= size)
      return s;
    return getChars(' ', size - s.length()) + s;
  }
  public static String leftFormatString(String s, int size) {
    if (s.length() >= size)
      return s;
    return s + getChars(' ', size - s.length());
  }
  public static String rightFormatString(String s, int size) {
    if (s.length() >= size)
      return s;
    return getChars(' ', size - s.length()) + s;
  }
}
