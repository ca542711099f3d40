/*
 * Keeps application settings in one static Properties table backed by a file in the user's home
 * directory. load must run first: it picks the file, creates it empty if absent, and reads its
 * entries into the table. getProperty and setProperty then work only on the in-memory table, and
 * save writes the table back to the file that load picked.
 */
package ext.lang;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * A class to support using ini file
 *
 * You should call load("fileNameNoPath") first.
 */

public class ZAppEnv {
  private static final Properties properties = new Properties();
  /**
   * Set by load; save writes to this file.
   */
  private static File iniFile = null;


  public static void load(String fileNameNoPath) {
    try {
      //get user home directory, put ini file there
      iniFile = new File(System.getProperty("user.home"), fileNameNoPath);
      //create file if it's not exists
      if (!iniFile.exists()) {
        FileWriter writer = new FileWriter(iniFile);
        writer.close();
      } else if (!iniFile.canWrite()) {
        // An existing file that cannot be written is sent to the same handler as a read failure.
        throw new IOException("");
      }

      FileInputStream input = new FileInputStream(iniFile);
      properties.load(input);
      input.close();
    } catch (IOException ex) {
      JOptionPane.showMessageDialog(null,
                                    "Please check file: " + fileNameNoPath + " in your installation directory, I guess it's read only. If so, please change that to writable!");
      // Ends the process with status -1, so no caller continues after a failed load.
      System.exit( -1);

    }
  }

  public static void save(String fileNameNoPath) {
    try {
      FileOutputStream output = new FileOutputStream(iniFile);
      // The text given here is written as a comment header above the key=value entries.
      properties.store(output, "powerssr ini file");
      output.close();
    } catch (IOException ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "Could not save file: " + iniFile + ", the settings are not saved!");
    }
  }

  public static String getProperty(String key, String defaultValue) {
    // Returns defaultValue when the key is absent, including when load has not filled the table.
    return properties.getProperty(key, defaultValue);
  }

  public static void setProperty(String key, String value) {
    properties.setProperty(key, value);
  }


}
