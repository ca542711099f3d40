/*
 * Keeps a toolbar's plain and toggle buttons in two name-keyed maps so callers can fetch them by
 * name, while each button is also added to the bar itself. Toggle buttons form an exclusive group:
 * a click that selects one goes through setToggleButton to clear the rest, and then the button's
 * own listener is called. Headers and separators go on the bar but into neither map, so the bulk
 * enable methods leave them alone. main builds a demo bar with a panel of fields below it.
 */
package ext.swing;

import ext.lang.ZStringVector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class ZToolBar
	extends JToolBar {
  /**
   * Maps name to ZButton; adding a second button under the same name replaces the map entry while
   * the first stays on the bar, so only the latest is reachable by name.
   */
  private HashMap buttonMap = new HashMap();
  private HashMap toggleButtonMap = new HashMap();
  /**
   * Floating is turned off so the bar cannot be dragged out of its container.
   */
  public ZToolBar() {
    super();
    setFloatable(false);
  }
  /**
   * Returns null when no plain button was added under this name.
   */
  public ZButton getButton(String name) {
    return (ZButton) buttonMap.get(name);
  }
  public ZToggleButton getToggleButton(String name) {
    return (ZToggleButton) toggleButtonMap.get(name);
  }
  public void addButton(String name, String label, String tip) {
    ZButton b = new ZButton(name, label, tip);
    buttonMap.put(name, b);
    add(b);
  }
  public void addToggleButton(String name, String label, String tip) {
    ZToggleButton b = new ZToggleButton(name, label, tip);
    toggleButtonMap.put(name, b);
    add(b);
    b.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The check matters because clicking an already selected button deselects it; in that case
        // the group is left with none selected.
        if (b.isSelected()) {
          setToggleButton(b.getName()); //unselect others
        }
        // Runs after the group has been updated, so the listener sees the final selection state.
        b.getListener().action(b);
      }
    });

  }
  public void setAllButtonsEnabled(boolean b) {
    for (Iterator iter = buttonMap.values().iterator(); iter.hasNext(); ) {
      ZButton button = (ZButton) iter.next();
      button.setEnabled(b);
    }
  }
  public void setAllToggleButtonsEnabled(boolean b) {
    for (Iterator iter = toggleButtonMap.values().iterator(); iter.hasNext(); ) {
      ZToggleButton button = (ZToggleButton) iter.next();
      button.setEnabled(b);
    }
  }
  
  /**
   * Selects the button whose key equals name and deselects every other; a name not in the map
   * deselects all of them.
   */
  public void setToggleButton(String name) {
    Iterator iter = toggleButtonMap.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry) iter.next();
      ZToggleButton b = (ZToggleButton) entry.getValue();
      if (entry.getKey().equals(name)) {
        b.setSelected(true);
      }
      else {
        b.setSelected(false);
      }
    }
  }

  public void addHeader() {
    // 21 is the default height, shared with addSep.
    add(ZButton.createHeader(21));
  }
  public void addHeader(int height) {
    add(ZButton.createHeader(height));
  }
  
  public void addSep() {
    add(ZButton.createSeparator(21));
  }
  public void addSep(int height) {
    add(ZButton.createSeparator(height));
  }
  

  public static void main(String[] args) {
	JFrame frame = new JFrame();
    final ZToolBar t = new ZToolBar();
	frame.getContentPane().add(t);
	t.addHeader();
    t.addButton("open", "open", null);
    t.addButton("refresh", "", "new something");
    t.addButton("get", "get", "get something");
    t.addSep();
    t.addToggleButton("option", null, null);
    t.addToggleButton("copyto", null, null);
    t.addToggleButton("expand", null, null);
    t.getToggleButton("copyto").addAction(new ZActionListener() {
    	public void action(Object obj) {
    		ZToggleButton b = (ZToggleButton)obj;
    		 if (b.isSelected()) {
    			 t.getButton("open").setBackground(Color.blue);
    		 }	
    		 else {
    			 t.getButton("open").setBackground(Color.red);
    		 }
    	}
    }); 
    
    final JPanel p = new JPanel();
    final ZIntField f1 = new ZIntField(0,32);
    ZStringVector sv = new ZStringVector();
    sv.pushBack("sample");
    sv.pushBack("sample2");
    sv.pushBack("sample3");
    final ZTypeField f2 = new ZTypeField(sv.toArray());
    f1.setPreferredSize(new Dimension(100,20));
    f1.setBorder(BorderFactory.createEmptyBorder());
    f1.setBackground(Color.yellow);
    f1.setForeground(Color.black);
    f1.addKeyListener(new KeyAdapter() {
    	public void keyTyped(KeyEvent e) {
    		// Width grows 8 pixels per character plus 20, e.g. 3 characters give 3*8+20 = 44;
    		// revalidate makes the panel lay out again at the new size.
    		f1.setPreferredSize(new Dimension(f1.getText().length()*8+20,20));
    		p.revalidate();
    	}
    });
    p.add(f1);
    p.add(f2);
    t.getToggleButton("expand").addAction(new ZActionListener() {
    	public void action(Object obj) {
    		if (!f1.verify()) {
    			JOptionPane.showMessageDialog(f1,f1.getText()+"is not good!");
    		}
    		else 
    			JOptionPane.showMessageDialog(f1,f1.getText()+"is good!");
    	}
    });
    frame.getContentPane().add(p,BorderLayout.SOUTH);
    frame.setVisible(true);
  }
}
