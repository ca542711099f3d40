package ext.swing;

import javax.swing.JTextField;

/**
 * Edit field for integer between min and max
 */
public class ZIntField extends JTextField implements ZVerification{
  private int min = 0;
  private int max = 0;
  private int value = 0;
  /**
   * @param min int
   * @param max int
   */

  public ZIntField(int min, int max) {
    super();
    this.min = min;
    this.max = max;
  }

  /**
   * Checks if the input is between min and max.
   * @return boolean
   */
  public boolean verify(){
    try{
      // A parsed value is stored even when out of range. A failed parse keeps the previous value.
      value = Integer.valueOf(this.getText().trim()).intValue();
      // Both bounds are inclusive.
      if(value <min || value>max)
        throw new NumberFormatException();
    }
    catch(NumberFormatException e){
      return false;
    }
    return true;
  }

  /**
   * Returns the input value.
   * @return double
   */
  public double getValue() {
    return value;
  }
}
