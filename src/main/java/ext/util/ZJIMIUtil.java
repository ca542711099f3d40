package ext.util;

import com.sun.jimi.core.Jimi;
import com.sun.jimi.core.JimiException;
import com.sun.jimi.core.raster.JimiRasterImage;

import java.awt.Image;
import java.io.IOException;

public class ZJIMIUtil {
  /**
   * generate the JPEG image
   * @param image The image need save
   * @param fileName The JPEG file name
   * @throws IOException If failed, throw IOException or the subexception
   */
  public static void saveAsJPG(Image image, String fileName) throws IOException {
    // Jimi chooses the encoder by the MIME type "image/jpeg".
    try {
      JimiRasterImage jrf = Jimi.createRasterImage(image.getSource());
      Jimi.putImage("image/jpeg", jrf, fileName);
    }
    catch (JimiException ex) {
      // Only the message is kept. The JimiException itself is not attached.
      throw new IOException(ex.getMessage());
    }
  }

}
