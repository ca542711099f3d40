/*
 * A JButton that shows an icon with a rollover icon and changes its border with the mouse: empty
 * at rest, raised with black text while hovered, lowered while pressed. The mouse listener
 * installed by jbInit drives these states, and each handler returns at once when the button is
 * disabled. Two static helpers build disabled, borderless buttons that only paint an icon, one for
 * a vertical separator line and one for a header edge.
 */
package ext.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.Border;

/**
 * ZButton works like a small icon button.
 */

public class ZButton extends JButton
{
    private Border raisedBorder = new ZStandardBorder(0);
    private Border loweredBorder = new ZStandardBorder(1);
    private Border emptyBorder = BorderFactory.createEmptyBorder(1,1,1,1);
    /**
     * Captured in jbInit from the starting foreground and restored when the pointer leaves.
     */
    private Color oldColor = null;
    private Color newColor = Color.black;
    /**
     * Holds the key passed to set(). getName returns this field rather than the component name, so
     * it is null until set() is called.
     */
    private String name = null;

    public ZButton()
    {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public ZButton(String name,String label,String tip)
    {
        try {
            jbInit();
            set(name,label,tip);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public String getName()
    {
        return name;
    }
    
    public void set(String name,String label,String tip)
    {
        this.name = name;
        // Icon keys are the name plus a digit; for example, "refresh" loads "refresh0" as the
        // normal icon and "refresh1" as the rollover icon.
        setIcon(ZImageFactory.getImageIcon(name+0));
        setRolloverIcon(ZImageFactory.getImageIcon(name+1));
        // A null label falls back to the name as text; a null tip leaves the tooltip as it was.
        if(label != null)
            setText(label);
        else
            setText(name);
            
        if(tip != null)
            setToolTipText(tip);
    }
    
    public void setEnabled(boolean b)
    {
        super.setEnabled(b);
        // The mouse handlers ignore events while disabled, so this reset keeps a hover or pressed
        // border from staying on after the button is disabled.
        setBorder(emptyBorder);
    }
    
    private void jbInit() throws Exception
    {
        oldColor = getForeground();
        setBorder(emptyBorder);
        setFocusPainted(false);
        addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                this_mouseEntered(e);
            }
            public void mousePressed(MouseEvent e) {
                this_mousePressed(e);
            }
            public void mouseReleased(MouseEvent e) {
                this_mouseReleased(e);
            }
            public void mouseExited(MouseEvent e) {
                this_mouseExited(e);
            }
        });
    }
    
    final void this_mouseEntered(MouseEvent e)
    {
        if(!isEnabled())
            return;
        setForeground(newColor);
        setBorder(raisedBorder);
    }
    
    final void this_mousePressed(MouseEvent e)
    {
        if(!isEnabled())
            return;
        setBorder(loweredBorder);
    }
    
    void this_mouseReleased(MouseEvent e)
    {
        if(!isEnabled())
            return;
        // The raised hover border comes back only if the pointer is still over the button; a
        // release outside it keeps the empty border that mouseExited set.
        setBorder(contains(e.getPoint()) ? raisedBorder : emptyBorder);
    }
    
    final void this_mouseExited(MouseEvent e)
    {
        if(!isEnabled())
            return;
        setForeground(oldColor);
        setBorder(emptyBorder);
    }
    
    /**
     * Tools to create a vertical separator line.
     */
    public static JButton createSeparator(int height)
    {
        // Disabled, borderless and with zero margin, the button takes no clicks and uses only the
        // icon's space.
        JButton ret = new JButton(new ZSeparatorIcon(height));
        ret.setBorder(null);
        ret.setBorderPainted(false);
        ret.setEnabled(false);
        ret.setMargin(new Insets(0,0,0,0));
        return ret;
    }
    
    private static class ZSeparatorIcon implements Icon
    {
        public ZSeparatorIcon(int height)
        {
            this.height = height;
        }
        
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            g.setColor(Color.gray);
            // With width 2, width/2 is 1, so a gray line runs at x+1 and a white line at x+2, each
            // from y to y+height.
            g.drawLine(x+width/2,y,x+width/2,y+height);
            g.setColor(Color.white);
            g.drawLine(x+width/2+1,y,x+width/2+1,y+height);
        }
        
        public int getIconWidth()
        {
            return width;
        }
        
        public int getIconHeight()
        {
            return height;
        }

        private int width = 2;
        private int height = 0;
    }


    /**
     * Tools to create a header.
     */
    public static JButton createHeader(int height)
    {
        JButton ret = new JButton(new ZHeaderIcon(height));
        ret.setBorder(null);
        ret.setBorderPainted(false);
        ret.setEnabled(false);
        ret.setMargin(new Insets(0,0,0,0));
        return ret;
    }

    private static class ZHeaderIcon implements Icon
    {
        public ZHeaderIcon(int height)
        {
            this.height = height;
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            g.setColor(Color.white);
            // With height 10: white runs along the top, x to x+1, and down the left edge, y to
            // y+8; light gray runs at x+1 from y+1 to y+8; gray runs down x+2 from y to y+9 and
            // along the bottom row y+9 from x to x+2.
            g.drawLine(x,y,x+1,y);
            g.drawLine(x,y,x,y+height-2);

            g.setColor(Color.lightGray);
            g.drawLine(x+1,y+1,x+1,y+height-2);

            g.setColor(Color.gray);
            g.drawLine(x+2,y,x+2,y+height-1);
            g.drawLine(x,y+height-1,x+2,y+height-1);
        }

        public int getIconWidth()
        {
            return width;
        }

        public int getIconHeight()
        {
            return height;
        }

        private int width = 3;
        private int height = 0;
    }
}
