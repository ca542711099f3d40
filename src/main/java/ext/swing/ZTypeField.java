/*
 * Fills a combo box with the strings, preselecting the first if any.
 */
package ext.swing;

import javax.swing.JComboBox;

public class ZTypeField extends JComboBox {
	public ZTypeField(String[] sv) {
		super();
		for (int i=0; i<sv.length; i++)
			this.addItem(sv[i]);
		if (sv.length >0) 
			this.setSelectedIndex(0);
	}
}
