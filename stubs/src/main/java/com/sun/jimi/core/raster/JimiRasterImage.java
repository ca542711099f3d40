/*
 * Holds one image and hands it back unchanged.
 */
package com.sun.jimi.core.raster;

import java.awt.image.BufferedImage;

/**
 * Stand-in for the Jimi image library's raster image, which no registry serves: it holds the
 * pixels that Jimi.createRasterImage read.
 */
public class JimiRasterImage {
  private BufferedImage image;

  public JimiRasterImage(BufferedImage image) {
    this.image = image;
  }

  public BufferedImage getImage() {
    return image;
  }
}
