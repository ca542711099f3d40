/*
 * Tests that ZFontColorDialog writes its model only on ok and refills its controls from the model
 * on cancel. It also tests that ZBrowserLocationDialog stores the typed location under the browser
 * property.
 */
package ext.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class ZDialogsTest {
  @Test
  void fontColorDialogWritesOnOkAndRefillsOnCancel() {
    Font font = new Font("Dialog", Font.PLAIN, 12);
    ZDialogModel model = ZFontColorDialog.createFontColorModel(font, Color.white, Color.black);
    ZFontColorDialog dialog = new ZFontColorDialog(model);
    // Controls are found by position: the first check box is Bold, the first combo holds the font
    // names and the second the sizes.
    JCheckBox bold = Components.all(dialog.getContentPane(), JCheckBox.class).get(0);
    JComboBox fonts = Components.all(dialog.getContentPane(), JComboBox.class).get(0);
    JComboBox sizes = Components.all(dialog.getContentPane(), JComboBox.class).get(1);
    assertEquals("Bold", bold.getText());
    assertEquals(font.getFontName(), fonts.getSelectedItem());
    assertEquals("12", sizes.getSelectedItem());
    assertFalse(bold.isSelected());

    bold.doClick();
    sizes.setSelectedItem("18");
    dialog.ok();
    Font written = (Font) model.getData("font");
    assertTrue(written.isBold());
    assertEquals(18, written.getSize());
    assertTrue(dialog.getReturnType());

    // Restores the original font, so the cancel below has a known state to refill from.
    model.setData("font", font);
    bold.doClick();
    sizes.setSelectedItem("20");
    dialog.cancel();
    assertFalse(bold.isSelected());
    assertEquals("12", sizes.getSelectedItem());
    assertFalse(dialog.getReturnType());
    assertEquals(font, model.getData("font"));

    // A font changed behind the dialog reaches the controls on cancel and goes back out unchanged
    // on ok.
    model.setData("font", new Font("Dialog", Font.BOLD, 30));
    dialog.cancel();
    dialog.ok();
    assertTrue(((Font) model.getData("font")).isBold());
    dialog.cancel();
    // Several refills, one of them for size 30, leave the size list at 24 entries.
    assertEquals(24, sizes.getItemCount());
  }

  @Test
  void browserLocationIsWrittenOnOk() {
    Properties properties = new Properties();
    ZBrowserLocationDialog dialog = new ZBrowserLocationDialog(properties);
    dialog.TF_location.setText("/usr/bin/browser");
    dialog.ok();
    assertEquals("/usr/bin/browser", properties.getProperty("browser"));
  }
}
