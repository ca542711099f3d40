package ext.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

/**
 * Various static methods to process java.awt.Image
 */
public class ZImageUtil {
  /**
   * Capture the screen image of the component.
   */
  public static BufferedImage getComponentImage(Component c) {
    // A hidden component may report zero size, and new BufferedImage throws for a zero width or
    // height, so the preferred size is used instead.
    int w, h;
    if (c.isVisible()) {
      w = c.getSize().width;
      h = c.getSize().height;
    } else {
      w = c.getPreferredSize().width;
      h = c.getPreferredSize().height;
    }
    BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.createGraphics();
    c.paint(g);
    g.dispose();
    return image;
  }

  /**
   * Get image of special size of the component.
   */
  public static BufferedImage getComponentImage(Component c, int w, int h) {
    BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.createGraphics();
    c.paint(g);
    g.dispose();
    return image;
  }

  /**
   * print the image on the paper of pageFormat
   */
  public static void printImage(Graphics g, PageFormat pageFormat, Image image) {
    Paper p = pageFormat.getPaper();
    double x = p.getImageableX();
    double y = p.getImageableY();
    // Transparent pixels are drawn over white. The imageable origin is truncated to whole points.
    g.drawImage(image, (int) x, (int) y, Color.white, null);
  }

  /**
   * print the image on the paper of pageFormat at the init point
   */
  public static void printImage(Graphics g, PageFormat pageFormat, Image image,
                                int initX, int initY) {
    Paper p = pageFormat.getPaper();
    // initX and initY are offsets within the imageable area. For example, imageable X 72 plus
    // initX 10 draws at x 82.
    double x = p.getImageableX() + initX;
    double y = p.getImageableY() + initY;
    g.drawImage(image, (int) x, (int) y, Color.white, null);
  }
}
