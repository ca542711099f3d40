/*
 * Finds the directory the program was loaded from once, at class load, and offers small file
 * helpers: recursive delete, extension splitting and file-chooser filters matching upper-case
 * extensions.
 */
package ext.util;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.filechooser.FileFilter;

public class ZFileUtil {
  /**
   * Stays null if the location cannot be turned into a file.
   */
  public static File installDir = null;
  static {
    URL classURL = ZFileUtil.class.getResource("ZFileUtil.class");
    String packageString = "ext/util/ZFileUtil";
    String classURLString = classURL.toString();
    boolean jar = false;
    if (classURLString.startsWith("jar:")) {
      classURLString = classURLString.substring(4);
      jar = true;
    }
    // For jar:file:/app/lib/z.jar!/ext/util/ZFileUtil.class the jar: prefix goes, and cutting
    // before the slash ahead of the package path leaves file:/app/lib/z.jar!; the jar branch then
    // drops the ! and the jar name to give file:/app/lib, while
    // file:/app/classes/ext/util/ZFileUtil.class gives file:/app/classes.
    int index = classURLString.lastIndexOf(packageString);
    classURLString = classURLString.substring(0, index - 1);
    if (jar) {
      classURLString = classURLString.substring(0,classURLString.length()-1);
      int i = classURLString.lastIndexOf("/");
      classURLString = classURLString.substring(0,i); //directory containing the jar
    }
    try {
      // toURI decodes escapes such as "%20", so a folder name with spaces is found.
      installDir = new File(new URL(classURLString).toURI());
    }
    catch (IOException | URISyntaxException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Deletes children depth first so each directory is empty before its own delete; listFiles gives
   * null for a plain file, which is then deleted directly.
   */
  public static void deleteDir(File file) throws IOException{
    File[] files = file.listFiles();
    if (files != null) {
      for (int i = 0; i < files.length; i++) {
        File aFile = files[i];
        if (aFile.isDirectory()) {
          deleteDir(aFile);
        }
        else {
          aFile.delete();
        }
      }
    }
    file.delete();
  }
  public static void deleteDir(String fileName) throws IOException{
    deleteDir(new File(fileName));
  }

  public static String getFileExt(String fileName) {
    int index = fileName.lastIndexOf(".");
    if (index == -1)
      return "";

    return fileName.substring(index + 1);
  }
  /**
   * The separator check keeps a dot in a folder name from counting, so dir.v1/readme comes back
   * whole on a system using /.
   */
  public static String getFileNameNoExt(String fileName) {
    int index = fileName.lastIndexOf(".");
    if (index == -1 || index < fileName.lastIndexOf(File.separatorChar))
      return fileName;
    return fileName.substring(0, index);
  }
  /**
   * ext is appended as given, so it needs its own dot: a.txt with .bak looks for a.bak; returns
   * null if that file is missing.
   */
  public static File getFileWithExt(String fileName, String ext) {
    String f = ZFileUtil.getFileNameNoExt(fileName);
    File file = new File(f + ext);
    if (!file.exists())
      return null;
    return file;
  }
  public static FileFilter createFileFilter(final String type,
                                            final String description) {
    return new FileFilter() {
      // Directories always pass so the chooser can still browse into them; type is compared to the
      // upper-cased extension, so it must be upper case, like JPG.
      public boolean accept(File f) {
        if (f.isDirectory())
          return true;
        if (ZFileUtil.getFileExt(f.getName()).toUpperCase().equals(type))
          return true;
        return false;
      }

      public String getDescription() {
        return description;
      }
    };
  }
  public static FileFilter createFileFilter(final String[] types,
                                            final String description) {
    return new FileFilter() {
      public boolean accept(File f) {
        if (f.isDirectory())
          return true;
        for (int i = 0; i < types.length; i++) {
          if (ZFileUtil.getFileExt(f.getName()).toUpperCase().equals(types[i]))
            return true;
        }
        return false;
      }

      public String getDescription() {
        return description;
      }
    };
  }

}
