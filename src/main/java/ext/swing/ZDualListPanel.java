/*
 * Lets a user move entries between two lists: the left holds what is still available and the right
 * holds what has been picked. getSelectedItems reads the right side back. Both lists are fed by
 * DefaultListModel fields that setModels refills from two arrays, converting each value with
 * toString, so the models hold strings. jbInit wires each button to a small adapter class that
 * only forwards its event to one package-private handler here. The arrow handlers move the
 * selected values from one model to the other.
 */
package ext.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ZDualListPanel extends JPanel{
	
    //コンポーネントの変数宣言
    private Object[] leftValues ={"left1","left2","left3"};
    private Object[] rightValues ={"right1","right2","right3"};
    /**
     * The same two model instances live for the whole panel: setModels empties and refills them,
     * so each JList keeps pointing at them.
     */
    private DefaultListModel leftModel = new DefaultListModel();
    private DefaultListModel rightModel = new DefaultListModel();
    private String leftLabel="left";
    private String rightLabel="right";
    
    
    /**Construct the panel*/
    public ZDualListPanel() {
    	
        //画面のコンポーネントの初期化
        try {
        	// Field initializers have already run here, including leftList and rightList declared
        	// further down, so setModels can attach the models before jbInit lays out the panel.
        	setModels();
            jbInit();
        }
        catch(Exception ex) {
            // Any failure during setup is printed, and the panel is left partly built instead of
            // construction failing.
            ex.printStackTrace();
        }
    }
    
    /**Construct the panel*/
    public ZDualListPanel(Object[] lv,Object[] rv,String left,String right) {
    	
        //画面のコンポーネントの初期化
        try {
        	set(lv,rv,left,right);
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Replaces both lists' contents and captions. It may be called again after construction, which
     * discards any moves the user made. Both arrays must be non-null because setModels reads their
     * length.
     */
    public void set(Object[] lv,Object[] rv,String left,String right){
    	leftValues = lv;
    	rightValues = rv;
    	setModels();
    	leftPanel.setLabel(left);
    	rightPanel.setLabel(right);
    }
    
    /**
     * Returns the right-hand entries as strings in their on-screen order; if nothing was moved
     * across, the array is empty.
     */
    public String[] getSelectedItems(){
    	String[] ret = new String[rightModel.size()];
    	for(int i=0;i<rightModel.size();i++){
    		ret[i] = rightModel.elementAt(i).toString();
    	}
    	return ret;
    }
    
    /**
     * Each model is emptied before it is refilled, so repeated calls never duplicate rows. For
     * example, left {"a1","a2"} and right {} give a two-row left list and an empty right list.
     */
    private void setModels(){
        leftModel.removeAllElements();
    	for(int i=0;i<leftValues.length;i++){
    		leftModel.addElement(leftValues[i].toString());
    	}
        rightModel.removeAllElements();
    	for(int i=0;i<rightValues.length;i++){
    		rightModel.addElement(rightValues[i].toString());
    	}
        leftList.setModel(leftModel);
    	rightList.setModel(rightModel);
    }
    
    //コンポーネントの変数宣言
    private JPanel P_right = new JPanel();
    private BorderLayout borderLayout3 = new BorderLayout();
    private JPanel P_left = new JPanel();
    private BorderLayout borderLayout4 = new BorderLayout();
    private JScrollPane LP_left = new JScrollPane();
    private JList leftList = new JList();
    private JScrollPane LP_right = new JScrollPane();
    private JList rightList = new JList();
    private GridLayout gridLayout1 = new GridLayout();
    private JPanel P_leftButton = new JPanel();
    private JButton B_leftAll = new JButton();
    private JButton B_leftNone = new JButton();
    private JButton B_to = new JButton();
    private JButton B_from = new JButton();
    private JButton B_rightAll = new JButton();
    private JPanel P_rightButton = new JPanel();
    private JButton B_rightNone = new JButton();
    /**
     * Built with the default captions because leftLabel and rightLabel are initialised above; the
     * second constructor replaces them through set.
     */
    private ZLabelPane leftPanel = new ZLabelPane(leftLabel,LP_left);
    private ZLabelPane rightPanel = new ZLabelPane(rightLabel,LP_right);
    
    //画面のコンポーネントの初期化
    private void jbInit() throws Exception {
        this.setLayout(gridLayout1);
        P_right.setLayout(borderLayout3);
        P_left.setLayout(borderLayout4);
        // Two columns with an 8-pixel gap place P_left and P_right side by side at equal width;
        // P_left is added first, so it takes the left column.
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(8);
        B_leftAll.setText("All");
        B_leftAll.addActionListener(new ZDualListPanel_B_leftAll_actionAdapter(this));
        B_leftNone.setText("None");
        B_leftNone.addActionListener(new ZDualListPanel_B_leftNone_actionAdapter(this));
        B_to.setText("=>");
        B_to.addActionListener(new ZDualListPanel_B_to_actionAdapter(this));
        B_from.setText("<=");
        B_from.addActionListener(new ZDualListPanel_B_from_actionAdapter(this));
        B_rightAll.setText("All");
        B_rightAll.addActionListener(new
            ZDualListPanel_B_rightAll_actionAdapter(this));
        B_rightNone.setText("None");
        B_rightNone.addActionListener(new
            ZDualListPanel_B_rightNone_actionAdapter(this));
        this.add(P_left, null);
        P_left.add(leftPanel, BorderLayout.CENTER);
        P_left.add(P_leftButton, BorderLayout.SOUTH);
        P_leftButton.add(B_leftAll, null);
        P_leftButton.add(B_leftNone, null);
        P_leftButton.add(B_to, null);
        this.add(P_right, null);
        P_right.add(rightPanel, BorderLayout.CENTER);
        P_right.add(P_rightButton, BorderLayout.SOUTH);
        P_rightButton.add(B_from, null);
        P_rightButton.add(B_rightNone, null);
        P_rightButton.add(B_rightAll, null);
        // The lists go into the scroll panes' viewports; those scroll panes were passed to the
        // ZLabelPane constructors when the fields were built.
        LP_right.getViewport().add(rightList, null);
        LP_left.getViewport().add(leftList, null);
    }
    
    final void B_leftAll_actionPerformed(ActionEvent e) {
    	
    	// Builds {0,1,...,n-1} covering every row. With three rows this is {0,1,2}; an empty list
    	// gives an empty array and no selection.
    	int[] allIndices = new int[leftList.getModel().getSize()];
    	for(int i=0;i<allIndices.length;i++){
    		allIndices[i] = i;
    	}
    	leftList.setSelectedIndices(allIndices);
    }
    
    /**
     * Mirror of the left "All" handler, for the right list.
     */
    final void B_rightAll_actionPerformed(ActionEvent e) {
    	int[] allIndices = new int[rightList.getModel().getSize()];
    	for(int i=0;i<allIndices.length;i++){
    		allIndices[i] = i;
    	}
    	rightList.setSelectedIndices(allIndices);
    }
    
    final void B_leftNone_actionPerformed(ActionEvent e) {
    	// setSelectedIndices clears the current selection first, and an index of -1 adds no row,
    	// so the list ends with nothing selected.
    	int[] allIndices = new int[1];
    	allIndices[0] = -1;
    	leftList.setSelectedIndices(allIndices);
    }
    
    /**
     * The same -1 entry clears the right list's selection.
     */
    final void B_rightNone_actionPerformed(ActionEvent e) {
    	int[] allIndices = new int[1];
    	allIndices[0] = -1;
    	rightList.setSelectedIndices(allIndices);
    }
    
    final void B_to_actionPerformed(ActionEvent e) {
    	// getSelectedValues gives the selected entries in list order. Each one is appended to the
    	// end of the right model and then removed from the left. removeElement drops the first
    	// equal entry, so if two equal strings are on the left, the first one goes even when the
    	// second was selected. Example: left {a1,a2,a3} with a1 and a3 selected becomes {a2}, and
    	// right gains a1 then a3.
    	Object[] elements = leftList.getSelectedValues();
    	for(int i=0;i<elements.length;i++){
    		rightModel.addElement(elements[i]);
    		leftModel.removeElement(elements[i]);
    	}
    }
    
    final void B_from_actionPerformed(ActionEvent e) {
    	// Reverse move: entries return to the end of the left list, not to their earlier position.
    	Object[] elements = rightList.getSelectedValues();
    	for(int i=0;i<elements.length;i++){
    		leftModel.addElement(elements[i]);
    		rightModel.removeElement(elements[i]);
    	}
    }
    
    /**
     *  @param args The command line arguments
     */
    public static void main(String[] args) {
    	JFrame frame = new JFrame();
    	JDialog zDialog = new JDialog(frame,"title");
    	String[] s1 = {"a1","a2","a3"};
    	String[] s2 = new String[0];
    	// Demo with three entries to choose from and an empty right side, captioned "From" and
    	// "To".
    	ZDualListPanel panel = new ZDualListPanel(s1,s2,"From","To");
    	zDialog.getContentPane().add(panel);
    	zDialog.show();
    }
}

/**
 * Forwards clicks on the left "All" button to its handler; each adapter class below does the same
 * for one other button.
 */
class ZDualListPanel_B_leftAll_actionAdapter implements java.awt.event.ActionListener {
    ZDualListPanel adaptee;
    
    ZDualListPanel_B_leftAll_actionAdapter(ZDualListPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.B_leftAll_actionPerformed(e);
    }
}

class ZDualListPanel_B_leftNone_actionAdapter implements java.awt.event.ActionListener {
    ZDualListPanel adaptee;
    
    ZDualListPanel_B_leftNone_actionAdapter(ZDualListPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.B_leftNone_actionPerformed(e);
    }
}

class ZDualListPanel_B_to_actionAdapter implements java.awt.event.ActionListener {
    ZDualListPanel adaptee;
    
    ZDualListPanel_B_to_actionAdapter(ZDualListPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.B_to_actionPerformed(e);
    }
}

class ZDualListPanel_B_from_actionAdapter implements java.awt.event.ActionListener {
    ZDualListPanel adaptee;
    
    ZDualListPanel_B_from_actionAdapter(ZDualListPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.B_from_actionPerformed(e);
    }
}

class ZDualListPanel_B_rightAll_actionAdapter implements java.awt.event.ActionListener {
    ZDualListPanel adaptee;
    
    ZDualListPanel_B_rightAll_actionAdapter(ZDualListPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.B_rightAll_actionPerformed(e);
    }
}

class ZDualListPanel_B_rightNone_actionAdapter implements java.awt.event.ActionListener {
    ZDualListPanel adaptee;
    
    ZDualListPanel_B_rightNone_actionAdapter(ZDualListPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.B_rightNone_actionPerformed(e);
    }
}
