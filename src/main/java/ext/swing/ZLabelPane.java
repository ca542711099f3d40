/*
 * Places a centered, etched-border label on one edge of a BorderLayout panel, with an optional
 * component in the center. Every constructor funnels into the three-argument one, which stores
 * label, component and edge before jbInit builds the layout, so those fields must be set first.
 * setComponent later swaps the center component and forces a new layout pass.
 */
package ext.swing;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
   The JPanel with label and the component.
 */
public class ZLabelPane extends JPanel {
  /**
   * position is passed straight to add as the label's BorderLayout constraint, so these strings
   * must match BorderLayout's edge names.
   */
  public static String NORTH = "North";
  public static String SOUTH = "South";
  private JComponent component = null;
  private String label = null;
  private String position = ZLabelPane.NORTH;

  /**
   * Default constructor
   */
  public ZLabelPane() {
    this("Label", null, ZLabelPane.NORTH);
  }

  public ZLabelPane(String label) {
    this(label, null, ZLabelPane.NORTH);
  }

  public ZLabelPane(String label, JComponent comp) {
    this(label, comp, ZLabelPane.NORTH);
  }

  public ZLabelPane(String label, JComponent comp, String position) {
    this.label = label;
    this.component = comp;
    this.position = position;

    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * set the label text
   * @param label String
   */
  public void setLabel(String label) {
    this.label = label;
    L_label.setText(label);
  }

  /**
   * get label text
   *
   * @param label String
   * @return String
   */
  public String getLabel(String label) {
    return this.label;
  }

  /**
   * set the component
   * @param comp JComponent
   */
  public void setComponent(JComponent comp) {
    // The previous component is removed first, or it would stay a child of the panel; revalidate
    // and repaint then show the swap on a visible panel.
    if(component!=null)
      remove(component);
    component = comp;
    this.add(comp, BorderLayout.CENTER);
    revalidate();
    repaint();
  }

  /**
   * return the set component
   *
   * @return JComponent
   */
  public JComponent getComponent() {
    return component;
  }


  private BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Field initializers run before the constructor body, so L_label and borderLayout1 already exist
   * when jbInit is called.
   */
  private JLabel L_label = new JLabel();

  private void jbInit() throws Exception {
    L_label.setBorder(BorderFactory.createEtchedBorder());
    L_label.setHorizontalAlignment(SwingConstants.CENTER);
    this.setLayout(borderLayout1);
    this.add(L_label, position);
    L_label.setText(label);
    if(component!=null)
      this.add(component, BorderLayout.CENTER);
  }

}
