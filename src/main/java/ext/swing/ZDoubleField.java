package ext.swing;

import javax.swing.JTextField;

public class ZDoubleField extends JTextField implements ZVerification
{
    public ZDoubleField(double min,double max)
    {
        this.min = min;
        this.max = max;
    }
    
    /**
     * Parses the trimmed text and accepts min <= value <= max. NaN fails the negated tests. An
     * out-of-range value is still stored, so getValue returns it even though verify returned
     * false.
     */
    public boolean verify()
    {
        try {
            value = Double.valueOf(getText().trim()).doubleValue();
            if(!(value >= min)||
               !(value <= max))
                throw new NumberFormatException();
            return true;
        }
        catch(NumberFormatException e) {}
        return false;
    }
    
    public double getValue()
    {
        return value;
    }
    
    private double min = 0.0;
    private double max = 0.0;
    private double value = 0.0;
}
