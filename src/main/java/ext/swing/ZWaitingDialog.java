/*
 * Shows a small titled, non-modal dialog centred on screen and disables the given frame while it
 * is up, re-enabling the frame when hidden; the frame is not the dialog's owner and may be null.
 */
package ext.swing;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ZWaitingDialog extends JDialog {
  JFrame frame=null;
  public ZWaitingDialog(JFrame frame, String desc) {
    this.frame = frame;
    JPanel panel = new JPanel();
    setModal(false);
    setTitle(desc);
    this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    this.setResizable(false);
    panel.setPreferredSize(new Dimension(400,20));
    getContentPane().add(panel, null);
    // pack runs first so getSize holds the real size used for centring.
    pack();
    //center the screen
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension thisSize = getSize();
    setLocation( (screenSize.width - thisSize.width) / 2,
                 (screenSize.height - thisSize.height) / 2);
  }
  public void showMe() {
    this.setVisible(true);
    if (frame!=null)
      frame.setEnabled(false);
  }
  public void hideMe() {
    if (frame!=null)
      frame.setEnabled(true);
    this.setVisible(false);
  }

}
