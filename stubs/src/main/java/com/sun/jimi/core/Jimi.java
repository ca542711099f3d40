/*
 * createRasterImage flattens the producer's pixels onto white, and putImage writes that image with
 * the first javax.imageio writer for the MIME type, turning interrupts and I/O failures into
 * JimiException with the cause's message only.
 */
package com.sun.jimi.core;

import com.sun.jimi.core.raster.JimiRasterImage;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.awt.image.PixelGrabber;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Stand-in for the Jimi image library, which no registry serves. The encoding is handed on to
 * javax.imageio, whose writer is chosen by the MIME type.
 */
public class Jimi {
  /**
   * Reads the producer's pixels into an RGB image; transparent pixels come out white, since
   * formats like JPEG have no alpha.
   */
  public static JimiRasterImage createRasterImage(ImageProducer producer) throws JimiException {
    PixelGrabber grabber = new PixelGrabber(Toolkit.getDefaultToolkit().createImage(producer), 0, 0, -1,
                                            -1, true);
    try {
      if (!grabber.grabPixels() || grabber.getWidth() <= 0)
        throw new JimiException("Cannot read the image");
    } catch (InterruptedException ex) {
      throw new JimiException(ex.getMessage());
    }
    int w = grabber.getWidth();
    int h = grabber.getHeight();
    BufferedImage argb = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    argb.setRGB(0, 0, w, h, (int[]) grabber.getPixels(), 0, w);
    BufferedImage rgb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    Graphics g = rgb.createGraphics();
    g.drawImage(argb, 0, 0, Color.white, null);
    g.dispose();
    return new JimiRasterImage(rgb);
  }

  public static void putImage(String mimeType, JimiRasterImage image, String fileName) throws
      JimiException {
    Iterator writers = ImageIO.getImageWritersByMIMEType(mimeType);
    if (!writers.hasNext())
      throw new JimiException("No encoder for " + mimeType);
    ImageWriter writer = (ImageWriter) writers.next();
    try (OutputStream out = new FileOutputStream(fileName);
         ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
      writer.setOutput(ios);
      writer.write(image.getImage());
    } catch (IOException ex) {
      throw new JimiException(ex.getMessage());
    } finally {
      writer.dispose();
    }
  }
}
