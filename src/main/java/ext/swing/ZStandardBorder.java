/*
 * Paints a one-pixel two-tone frame on the outer edge of a component. The type given at
 * construction decides whether white or gray takes the top and left edges.
 */
package ext.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A thin 1-pixel border for icon buttons: type 0 is raised (light top-left, dark bottom-right),
 * type 1 is lowered (the reverse). Its insets match BorderFactory.createEmptyBorder(1,1,1,1), so
 * a button keeps its place when the borders swap.
 */
public class ZStandardBorder extends AbstractBorder
{
    private int type = 0;

    public ZStandardBorder(int type)
    {
        this.type = type;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        // Any type other than 0 paints as lowered.
        Color topLeft = (type == 0) ? Color.white : Color.gray;
        Color bottomRight = (type == 0) ? Color.gray : Color.white;
        g.setColor(topLeft);
        g.drawLine(x, y, x+width-1, y);
        g.drawLine(x, y, x, y+height-1);
        g.setColor(bottomRight);
        // The right and bottom lines repaint the top-right and bottom-left corner pixels, so those
        // two corners take the bottom-right color.
        g.drawLine(x+width-1, y, x+width-1, y+height-1);
        g.drawLine(x, y+height-1, x+width-1, y+height-1);
    }

    public Insets getBorderInsets(Component c)
    {
        return new Insets(1,1,1,1);
    }
}
