package ext.lang;

/**
 * It's used when format of data is incorrect, like string/value out of range,
 * illegal format ...
 */
public class ZIllegalDataException
    extends Exception {
  /**
   * Checked exception, so callers must catch or declare it. s becomes the message.
   */
  public ZIllegalDataException(String s) {
    super(s);
  }
}
