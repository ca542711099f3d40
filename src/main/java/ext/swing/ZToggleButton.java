package ext.swing;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
	ZToggleButton has icons with normal state and rollover state. (RolloverIcon) 
	To set icons, call <b>set(name, label, tip)</b>.<br>
	You must prepare icons of 2 states like <br>
	"addnew0" (for normal state) and "addnew1" (for rollover state)<br>
	which ZImageFactory can find.
	Then call <b>set( "addnew", "text on the button", "tool tip text")</b>
	<br>
	<br>
	While a button has cursor on, the view changes. (just like a grassroots hopper!)
	<dl>
	<dd><font size="-1">If you want to make a ZToggleButton enable, call setEnabled(true).</font>
	</dl>
	
	<br>
	ZToggleButton can hold an external function as a ZActionListener, 
	which is returned by getListener(). 
	
	<pre>
	button.addAction( new ZActionListener(){ 
		public void action( Object obj){  do   ;  }; 
	});
	</pre>
	Then, you can write the <b>action function</b> in the above statments. 
*/
public class ZToggleButton extends JToggleButton
{
	private Border raisedBorder=new ZStandardBorder(0);
	private Border loweredBorder=new ZStandardBorder(1);
	private Border emptyBorder=BorderFactory.createEmptyBorder(1,1,1,1);
	
	private Color oldColor=null;
	private Color newColor=Color.black;
	
	private String name=null;

	/**
	 * The default listener does nothing, so getListener() does not return null unless
	 * addAction(null) is called.
	 */
	private ZActionListener listener=new ZActionListener(){
		public void action(Object obj){}
	};

	
	public ZToggleButton() {
		try { jbInit(); }
		catch(Exception ex) { ex.printStackTrace(); }
	}

	public ZToggleButton(String name, String label, String tip) {
		try {
			jbInit();
			set(name, label, tip);
		}
		catch(Exception ex) { ex.printStackTrace(); }
	}

	/**
	 * Returns the icon base name given to set(), not a name set through setName.
	 */
	public String getName(){ return name; }
	
	public ZActionListener getListener(){ return listener; }
	
	public void set(String name, String label,String tip){
		this.name=name;
		// Icon names are the base name followed by 0 (normal) and 1 (rollover). For example,
		// "addnew" uses "addnew0" and "addnew1".
		setIcon(ZImageFactory.getImageIcon(name+0));
		setRolloverIcon(ZImageFactory.getImageIcon(name+1));
		// A null label falls back to the name. A null tip leaves the current tooltip unchanged.
		if(label!=null)	setText(label);
		else				setText(name);
		if(tip!=null)		setToolTipText(tip);
	}

	/**
	 * The selected look (newColor, lowered border) stays until deselection restores oldColor and
	 * the empty border.
	 */
	public void setSelected(boolean b){
		super.setSelected(b);
		if(b){
			setForeground(newColor);
			setBorder(loweredBorder);
		}
		else{
			setForeground(oldColor);
			setBorder(emptyBorder);
		}
	}

	/**
	 * Replaces the listener; only one is held at a time.
	 */
	public void addAction(ZActionListener l){	listener=l;	}

	private void jbInit() throws Exception{
		// The foreground is captured here, before any hover or selection changes it, so
		// deselecting and mouse exit can restore it.
		oldColor=getForeground();
		setBorder(emptyBorder);
		setFocusPainted(false);

		addMouseListener(new MouseAdapter (){
			public void mouseEntered(MouseEvent e) { this_mouseEntered(e); }
			public void mousePressed(MouseEvent e) { this_mousePressed(e); }
			public void mouseReleased(MouseEvent e) { this_mouseReleased(e); }
			public void mouseExited(MouseEvent e) { this_mouseExited(e); }
		});
	}

	/**
	 * Hover effects are skipped while disabled or selected, so they never overwrite the selected
	 * look.
	 */
	final void this_mouseEntered(MouseEvent e){
		if(!isEnabled())	return;
		if(isSelected())	return;
		setForeground(newColor);
		setBorder(raisedBorder);
	}

	final void this_mousePressed(MouseEvent e){
		if(!isEnabled())	return;
		if(isSelected())	return;
		setBorder(loweredBorder);
	}

	final void this_mouseReleased(MouseEvent e){
		if(!isEnabled())	return;
		if(isSelected())	return;
		setBorder(raisedBorder);
	}

	final void this_mouseExited(MouseEvent e){
		if(!isEnabled())	return;
		if(isSelected())	return;
		setForeground(oldColor);
		setBorder(emptyBorder);
	}
}
