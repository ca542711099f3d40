/*
 * Tests ZAppEnv settings persistence and ZStringVector list operations. The first test points
 * user.home at a temporary directory, so loading a missing settings file creates it there. It then
 * checks that a saved property reaches the disk and that reloading drops an unsaved change. The
 * original home is restored in finally because the property is shared by the whole JVM. The second
 * test covers splitting on several delimiters, push and pop, joining, index lookup, copy
 * independence and clearing.
 */
package ext.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZLangTest {
  @Test
  void settingsFileIsCreatedSavedAndReadBack(@TempDir Path home) throws Exception {
    String oldHome = System.getProperty("user.home");
    System.setProperty("user.home", home.toString());
    try {
      ZAppEnv.load("app.ini");
      File[] files = home.toFile().listFiles();
      // The temporary home starts empty, so its single entry must be the file that load created.
      assertEquals("app.ini", files[0].getName());
      ZAppEnv.setProperty("browser", "/usr/bin/firefox");
      ZAppEnv.save("app.ini");
      assertTrue(Files.readString(files[0].toPath()).contains("browser=/usr/bin/firefox"));
      // This change is made only in memory, so the following load must bring back the saved value.
      ZAppEnv.setProperty("browser", "changed");
      ZAppEnv.load("app.ini");
      assertEquals("/usr/bin/firefox", ZAppEnv.getProperty("browser", "none"));
    } finally {
      System.setProperty("user.home", oldHome);
    }
  }

  @Test
  void stringVectorSplitsGrowsShrinksAndCopies() {
    // Leading, trailing and repeated delimiters produce no empty tokens, and toString without an
    // argument joins with commas.
    ZStringVector split = ZStringVector.split(" abc def \n hi gkl ", " \n");
    assertEquals(4, split.getSize());
    assertEquals("abc,def,hi,gkl", split.toString());

    ZStringVector sv = new ZStringVector();
    sv.pushBack("a");
    sv.pushBack("b");
    sv.pushBack("c");
    assertEquals(3, sv.getSize());
    assertEquals("a;b;c", sv.toString(";"));
    assertEquals("c", sv.popBack());
    assertEquals(2, sv.getSize());
    assertEquals("a b", sv.toString(" "));
    assertEquals(1, sv.getIndex("b"));
    assertEquals(-1, sv.getIndex("c"));

    ZStringVector copy = sv.getCopy();
    sv.set(0, "changed");
    assertEquals("a,b", copy.toString());
    assertEquals("changed,b", sv.toString());

    sv.clear();
    sv.pushBack("x");
    assertEquals("x", sv.toString());
  }
}
