/*
 * Shows tabular data in a scrolling JTable with a toolbar for choosing font and colors, copying
 * the table to the clipboard as tab-separated text, opening a collection dialog and, if enabled,
 * plotting. One shared renderer draws every column, so font and color changes from the option
 * dialog reach all cells at once. Each set call installs a model, then setDisplay reapplies the
 * renderer and column widths, then the collection dialog is handed the table. The copy and plot
 * actions read the table's current model, and the plot actions cast it to ZTableModel.
 */
package ext.swing;

import ext.lang.ZIllegalDataException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.table.TableColumn;

/**
   A Panel to show table data. 
*/
public class ZTableViewer extends ZLabelPane{
	
	/**
	 * Seeded in the constructor from the renderer's initial font and colors, so the option dialog
	 * opens showing the current look.
	 */
	private ZDialogModel optionModel=null;
	private ZFontColorDialog optionDialog=null;
	private ZTableCollectionDialog collectionDialog=null;
	
	/**
	 * A single instance is set on every column by setDisplay, so one change to it restyles the
	 * whole table.
	 */
	private ZLabelCellRenderer renderer=new ZLabelCellRenderer();
	
	public ZTableViewer() {
		try {
			// Must run first so the toolbar, table and popup menu exist before the dialogs are
			// built.
			jbInit();
			optionModel=ZFontColorDialog.createFontColorModel( 
								renderer.getFont(),
								renderer.getBackground(),
							 	renderer.getForeground());
			optionDialog=new ZFontColorDialog(optionModel);
			collectionDialog=new ZTableCollectionDialog();
		}
		catch(Exception e) { e.printStackTrace(); }
	}
	
	
	public void set(String[] header, String[][] data){
		// Replacing the model lets JTable rebuild its columns, which drops their renderers and
		// widths; setDisplay restores them.
		table.setModel(new ZTableModel(data, header));
		setDisplay();
		collectionDialog.setTable(table);
	}
	
	public void set(ZTableModel model){
		table.setModel(model);
		setDisplay();
		collectionDialog.setTable(table);
	}
	
	/**
		<br>If you want allow plotting, call <b>enablePlotting(true)</b>
		<br>This function uses "jclass.chart"; without it, 1-D plotting is disabled. 	
		*/
	public void enablePlotting(boolean b){
		// Calling this with true shows the two plot buttons after the buttons added in jbInit;
		// with false it takes them off the toolbar again.
		if(b){
			toolBar.add(B_1DPlot,null);
			toolBar.add(B_2DPlot,null);
		}
		else{
			toolBar.remove(B_1DPlot);
			toolBar.remove(B_2DPlot);
		}
	}
	
	/**
	 * Chooses widths by column count: one column gets 500, two get 150 and 400, and three or more
	 * get 120 (min 80) for the first and 60 (min 40) for the rest. For example, five columns give
	 * 120+4*60 = 360 preferred pixels. With zero columns the loop does nothing.
	 */
	private void setDisplay(){
		TableColumn column=null;
		int count=table.getModel().getColumnCount();
		
		if( count == 1) {
			column=table.getColumnModel().getColumn(0);
			column.setCellRenderer(renderer);
			column.setPreferredWidth(500);
			return;
		}
		if( count == 2) {
			column=table.getColumnModel().getColumn(0);
			column.setCellRenderer(renderer);
			column.setPreferredWidth(150);
			column=table.getColumnModel().getColumn(1);
			column.setPreferredWidth(400);
			column.setCellRenderer(renderer);
			return;
		}

		for (int i = 0; i < table.getModel().getColumnCount(); i++) { 
			column=table.getColumnModel().getColumn(i);
			column.setCellRenderer(renderer);
			if(i==0) {
				column.setPreferredWidth(120);
				column.setMinWidth(80);
			}
			else {
				column.setPreferredWidth(60);
				column.setMinWidth(40);
			}
		}
	}
	
	/**
	 * Installs an empty model without calling setDisplay or updating the collection dialog.
	 */
	public void clear(){
		table.setModel(new ZTableModel());
	}
	
	public JTable getTable(){ return table; }
	
	/**
	 * Throws ClassCastException if the table's model was replaced through getTable() with one that
	 * is not a ZTableModel.
	 */
	public ZTableModel getModel(){ return (ZTableModel)table.getModel(); }

	//component
	private JPanel panel=new JPanel();
	private BorderLayout borderLayout1=new BorderLayout();
	private JScrollPane LP_table=new JScrollPane();
	protected JTable table=new JTable();
	protected JToolBar toolBar=new JToolBar();
	
	private ZButton B_option=new ZButton();
	private ZButton B_copyTo=new ZButton();
	private ZButton B_collect=new ZButton();
	private ZButton B_1DPlot=new ZButton();
	private ZButton B_2DPlot=new ZButton();

	private JPopupMenu PM_copyTo=new JPopupMenu();
	private JMenuItem M_all=new JMenuItem();
	private JMenuItem M_upper=new JMenuItem();
	private JMenuItem M_lower=new JMenuItem();
	
	
	private void jbInit() throws Exception{
		panel.setLayout(borderLayout1);
		table.setShowGrid(false);
		// With auto-resize off, the widths from setDisplay are kept and a wide table scrolls
		// sideways instead of shrinking.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setModel(new ZTableModel());
		
		LP_table.getViewport().setBackground(Color.white);
		
		toolBar.setFloatable(false);
		
		B_option.set("option","  Set display  ","set color and font");
		B_option.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				B_option_actionPerformed(e);
			}
		});
		B_copyTo.set("copyto","  Copy to clipboard  ","pastable by EXCEL!");
		B_copyTo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				B_copyTo_actionPerformed(e);
			}
		});
		B_collect.set("collect","  Collect information  ","Collect information");
		B_collect.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				B_collect_actionPerformed(e);
			}
		});
		M_all.setText("Copy the whole table");
		M_all.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				M_all_actionPerformed(e);
			}
		});
		M_upper.setText("Copy upper triangle");
		M_upper.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				M_upper_actionPerformed(e);
			}
		});
		M_lower.setText("Copy lower triangle");
		M_lower.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				M_lower_actionPerformed(e);
			}
		});
		B_1DPlot.set("1dplot","  1-D plot  ","1-dimensional plot");
		B_1DPlot.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				plot1D();
			}
		});
		B_2DPlot.set("2dplot","  2-D plot  ","2-dimensional plot");
		B_2DPlot.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) { plot2D(); }
		});
		panel.add(LP_table, BorderLayout.CENTER);
		panel.add(toolBar, BorderLayout.SOUTH);
		toolBar.add(B_option, null);
		toolBar.add(B_copyTo, null);
		toolBar.add(B_collect, null);
		LP_table.getViewport().add(table, null);
		PM_copyTo.add(M_all);
		PM_copyTo.add(M_upper);
		PM_copyTo.add(M_lower);
		
		// Measured after the three items are added, so it is the full popup height used to open
		// the menu above its button.
		pmSize=(int)PM_copyTo.getPreferredSize().getHeight();
		
		table.setPreferredScrollableViewportSize(new Dimension(400,400));
		
		setComponent(panel);
	}

	final void B_option_actionPerformed(ActionEvent e) {
		optionDialog.showAtCenter();
		// Font and colors are applied only when the dialog reports a confirmed close; otherwise
		// the table is left as it was.
		if(optionDialog.getReturnType()){
			renderer.setFont((Font)optionDialog.getModel().getData("font"));
			renderer.setColor(	(Color)optionDialog.getModel().getData("foregroundColor"),
											(Color)optionDialog.getModel().getData("backgroundColor"));
			setDisplay();
			repaint();
		}
	}
 
 	final void B_copyTo_actionPerformed(ActionEvent e) {
 		// A negative y places the popup just above the button, which sits in the toolbar at the
 		// bottom of the panel.
 		PM_copyTo.show( (JComponent)e.getSource(),0,-1*pmSize);
 	}
 	
	/**
	 * Builds one header line and one line per row, each cell followed by a tab, then copies the
	 * text through a JTextArea to the system clipboard. A null cell is written as the text null by
	 * string concatenation.
	 */
	final void M_all_actionPerformed(ActionEvent e) {
		JTextArea ta=new JTextArea();
		{
			int count=table.getColumnCount();
			for(int i=0; i<count; i++) ta.append( table.getColumnName(i) + "\t");
			ta.append("\n");

			for(int i=0; i<table.getRowCount(); i++){
				for(int j=0; j<count; j++ ) ta.append( table.getValueAt(i,j) + "\t");
				ta.append("\n");
			}
			ta.selectAll();
			ta.copy();
		}
	}
	
	final void M_lower_actionPerformed(ActionEvent e) {		
		// A matrix here means the first column holds row labels, so an n-row table needs n+1
		// columns.
		if( table.getColumnCount() != table.getRowCount()+1) {
			JOptionPane.showMessageDialog( this, "This table is not square matrix. ");
			return;
		}
		JTextArea ta=new JTextArea();
		{
			int count=table.getColumnCount();
			for(int i=0; i<count; i++) ta.append( table.getColumnName(i) + "\t");
			ta.append("\n");

			for(int i=0; i<table.getRowCount(); i++){
				// Row i writes the label and matrix cells up to the diagonal, columns 0 to i+1.
				// With 3 rows and 4 columns, row 0 writes columns 0 and 1 and row 2 writes all
				// four.
				for(int j=0; j<i+2; j++ ) ta.append( table.getValueAt(i,j) + "\t");
				ta.append("\n");
			}
			ta.selectAll();
			ta.copy();
		}
	}

	final void M_upper_actionPerformed(ActionEvent e) {	
		if( table.getColumnCount() != table.getRowCount()+1) {
			JOptionPane.showMessageDialog( this, "This table is not square matrix. ");
			return;
		}
		JTextArea ta=new JTextArea();
		{
			int count=table.getColumnCount();
			for(int i=0; i<count; i++) ta.append( table.getColumnName(i) + "\t");
			ta.append("\n");

			for(int i=0; i<table.getRowCount(); i++){
				for(int j=0; j<count; j++ ) {
					// Keeps the label and the cells on or right of the diagonal; cells to the left
					// are padded with blanks so columns stay aligned. With 3 rows, row 1 blanks
					// column 1 and writes columns 2 and 3.
					if( j==0 || j>=i+1) ta.append( table.getValueAt(i,j) + "\t");
					else ta.append("     \t");
				}	
				ta.append("\n");
			}
			ta.selectAll();
			ta.copy();
		}		
	}

	
	private int pmSize=0;
	final void B_collect_actionPerformed(ActionEvent e) {
		collectionDialog.showAtCenter();
	}
	
	
	final void plot1D(){
		//Check jclass exists or not.
		try{
			// Probing through the system class loader lets the button show a message instead of
			// failing when the chart classes are absent.
			ClassLoader.getSystemClassLoader().loadClass("jclass.chart.BaseChart");
		}
		catch(ClassNotFoundException ex){
			JOptionPane.showMessageDialog( 
				null, "this function was disabled in this version.");
			return;
		}
		
		try{
			ZTable1DPlot plotDialog=new ZTable1DPlot();
			ZTableModel model = (ZTableModel)table.getModel();
			plotDialog.setData( model.getHeader(), model.getData());
			plotDialog.showAtCenter();
		}
		catch(ZIllegalDataException ex){
			JOptionPane.showMessageDialog( null, ex.getMessage());			
		}
	}
	
	/**
	 * Unlike plot1D, no check for the chart classes is made before opening the dialog.
	 */
	final void plot2D(){
		try{
			ZTable2DPlot plotDialog=new ZTable2DPlot();
			ZTableModel model = (ZTableModel)table.getModel();
			plotDialog.setData( model.getHeader(), model.getData());
			plotDialog.showAtCenter();
		}
		catch(ZIllegalDataException ex){
			JOptionPane.showMessageDialog( null, ex.getMessage());			
		}		
	}
	

	

	public static void main(String[] args){
		ZTableViewer viewer = new ZTableViewer();
		{
			// Two columns, so setDisplay gives widths of 150 and 400.
			String[] h={"ab", "cd"};
			String[][] d= { {"a1","a2"}, {"b1","b2"}};
			viewer.set(h,d);		
		}
		JFrame frame=new JFrame();
		frame.getContentPane().add(viewer, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}
}
