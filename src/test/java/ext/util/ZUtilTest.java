/*
 * Checks the file, formatting and JPEG-saving helpers of ext.util by their outputs, with JUnit 5
 * giving each test a fresh temporary folder that it deletes afterwards. The JPEG test paints a
 * Swing label into an image, saves it through ZJIMIUtil and reads it back with ImageIO to check
 * its size and colour. The install-folder check loads ZFileUtil a second time in its own class
 * loader, so its static installDir is worked out again for another location.
 */
package ext.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ext.swing.ZImageUtil;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZUtilTest {
  @Test
  void fileNamesFoldersAndFilters(@TempDir Path dir) throws Exception {
    assertEquals("gz", ZFileUtil.getFileExt("a.tar.gz"));
    assertEquals("", ZFileUtil.getFileExt("README"));
    assertEquals("a.tar", ZFileUtil.getFileNameNoExt("a.tar.gz"));
    // A dot in a folder name must not be taken for an extension, so a path whose last part has no
    // dot comes back unchanged.
    String dotted = dir.resolve("run.v2/chart").toString();
    assertEquals(dotted, ZFileUtil.getFileNameNoExt(dotted));

    File txt = Files.createFile(dir.resolve("a.txt")).toFile();
    // getFileWithExt swaps the extension and returns the file only when it exists: a.txt was
    // created and a.doc was not, hence null below.
    assertEquals(txt, ZFileUtil.getFileWithExt(dir.resolve("a.jpg").toString(), ".txt"));
    assertNull(ZFileUtil.getFileWithExt(dir.resolve("a.jpg").toString(), ".doc"));

    Path nested = Files.createDirectories(dir.resolve("top/inner"));
    Files.createFile(nested.resolve("f.txt"));
    // deleteDir has to empty the folder first, since it still holds a subfolder with a file in it.
    ZFileUtil.deleteDir(dir.resolve("top").toString());
    assertFalse(Files.exists(dir.resolve("top")));

    FileFilter filter = ZFileUtil.createFileFilter("JPG", "JPEG file(.jpg)");
    assertTrue(filter.accept(dir.toFile()));
    assertTrue(filter.accept(new File("photo.jpg")));
    assertFalse(filter.accept(txt));
    // Given in lower case, the extension no longer matches photo.jpg, so extensions must be passed
    // in capitals.
    FileFilter lower = ZFileUtil.createFileFilter(new String[] {"jpg"}, "lower case");
    assertFalse(lower.accept(new File("photo.jpg")));

    File classes = new File(ZFileUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    // Canonical forms are compared so that links or relative parts do not make the same folder
    // look different.
    assertEquals(classes.getCanonicalFile(), ZFileUtil.installDir.getCanonicalFile());

    // the same class loaded from a folder whose name has a space and a non-ASCII letter
    Path spaced = Files.createDirectories(dir.resolve("my apps ü/ext/util"));
    for (File c : new File(classes, "ext/util").listFiles((folder, name) -> name.startsWith("ZFileUtil")))
      Files.copy(c.toPath(), spaced.resolve(c.getName()));
    // The null parent keeps the test's own ZFileUtil out of reach, and toUri escapes the space and
    // the ü, so installDir only equals the plain path if ZFileUtil decodes its location.
    try (URLClassLoader loader = new URLClassLoader(new URL[] {dir.resolve("my apps ü").toUri().toURL()}, null)) {
      Object installDir = loader.loadClass("ext.util.ZFileUtil").getField("installDir").get(null);
      assertEquals(dir.resolve("my apps ü").toFile(), installDir);
    }
  }

  @Test
  void formatting() {
    assertEquals("3.14", ZFormatUtil.formatDouble(3.14159, 2));
    assertEquals("2.500", ZFormatUtil.formatDouble(2.5, 3));
    assertEquals("12345678.90", ZFormatUtil.formatDouble(12345678.9, 2));
    assertEquals("0.00", ZFormatUtil.formatDouble(0.000123, 2));
    assertEquals("7  ", ZFormatUtil.leftFormatInt(7, 3));
    assertEquals("  7", ZFormatUtil.rightFormatInt(7, 3));
    assertEquals("1234", ZFormatUtil.rightFormatInt(1234, 3));
    assertEquals("ab ", ZFormatUtil.leftFormatString("ab", 3));
    assertEquals(" ab", ZFormatUtil.rightFormatString("ab", 3));
  }

  @Test
  void componentIsSavedAsJpeg(@TempDir Path dir) throws Exception {
    JLabel label = new JLabel("JPEG");
    // A label is not opaque by default and would then paint no background, so the red check would
    // fail.
    label.setOpaque(true);
    label.setBackground(Color.red);
    label.setSize(40, 30);
    String fileName = dir.resolve("label.jpg").toString();
    ZJIMIUtil.saveAsJPG(ZImageUtil.getComponentImage(label), fileName);
    BufferedImage read = ImageIO.read(new File(fileName));
    assertEquals(40, read.getWidth());
    assertEquals(30, read.getHeight());
    // JPEG is lossy, so the pixel only has to be mostly red.
    assertTrue(new Color(read.getRGB(2, 2)).getRed() > 200);

    assertThrows(IOException.class, () -> ZJIMIUtil.saveAsJPG(
        ZImageUtil.getComponentImage(label), dir.resolve("missing/label.jpg").toString()));
  }
}
