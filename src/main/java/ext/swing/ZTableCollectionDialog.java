/*
 * Searches the cells of a JTable for values that compare to a user-entered value and lists every
 * hit as a tab-separated row label, column name and value. setTable reads row labels from column 0
 * and column names from columns 1 onward, and builds the row and column chooser dialogs from them.
 * Radio buttons set the mode field, which limits the search to the whole table, a triangle, the
 * diagonal, or chosen columns or rows. B_get_actionPerformed then walks the cells in that scope
 * and tests each one with match. setTable must run before a search so that rows, cols and the
 * chooser panels fit the current table.
 */
package ext.swing;

import com.borland.jbcl.layout.BoxLayout2;

import ext.lang.ZStringVector;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class ZTableCollectionDialog extends ZDialog
{
	private JTable table=null;
	private String[] cols=null;
	private String[] rows=null;

	private ZDialog colChooser=null;
	private ZDialog rowChooser=null;

	private ZDualListPanel colPanel=null;
	private ZDualListPanel rowPanel=null;

//Work mode: 0 whole table, 1 upper triangle, 2 lower triangle, 3 diagonal, 4 columns, 5 rows.
	private int mode=0;

	/**
	 * Installing an empty JTable fills rows, cols and both choosers with empty data, so every
	 * handler has non-null state before a real table is set.
	 */
	public ZTableCollectionDialog() {
		super("Collect information");
		try  {
			jbInit();
			setPanel(panel);
			setTable(new JTable());
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds new label arrays and new chooser dialogs on each call, so earlier selections in the
	 * choosers are dropped. Cell (i, j) is later reported as rows[i] and cols[j-1].
	 */
	public void setTable(JTable table)
	{
		String[] nothing1=new String[0];
		String[] nothing2=new String[0];

		this.table=table;

		// Column 0 holds the row labels, so it is left out of cols; a table with no columns gives
		// an empty array rather than length -1.
		cols=new String[table.getColumnCount()-1>=0?(table.getColumnCount()-1):0];
		for(int i=0;i<cols.length;i++)
			cols[i]=table.getColumnName(i+1);
		rows=new String[table.getRowCount()];
		for(int i=0;i<rows.length;i++) {
			// Row labels are the text of column 0, so a table with rows needs at least one column
			// here.
			rows[i]=table.getValueAt(i,0).toString();
		}

		colPanel=new ZDualListPanel(cols,nothing1,"Available columns","Selected columns");
		colChooser=new ZDialog("Column chooser");
		colChooser.setPanel(colPanel);

		rowPanel=new ZDualListPanel(rows,nothing2,"Available rows","Selected rows");
		rowChooser=new ZDialog();
		rowChooser.setPanel(rowPanel);

	}


	private JPanel panel = new JPanel();
	private BoxLayout2 boxLayout21 = new BoxLayout2();
	private JPanel P_apply = new JPanel();
	private TitledBorder titledBorder1;
	private Border border1;
	private GridLayout gridLayout1 = new GridLayout();
	private JPanel P_tool = new JPanel();
	private JLabel L_value = new JLabel();
	private JComboBox C_than = new JComboBox();
	private DefaultComboBoxModel thanModel=new DefaultComboBoxModel();
	private JTextField TF_match = new JTextField();
	private ZButton B_get = new ZButton();
	private FlowLayout flowLayout1 = new FlowLayout();
	private JScrollPane LP_result = new JScrollPane();
	private TitledBorder titledBorder2;
	private JTextArea TA_result = new JTextArea();
  private JRadioButton B_columns = new JRadioButton();
  private JRadioButton B_diagonal = new JRadioButton();
  private JRadioButton B_lower = new JRadioButton();
  private JRadioButton B_upper = new JRadioButton();
  private JRadioButton B_all = new JRadioButton();
  private JPanel P_cols = new JPanel();
  private FlowLayout flowLayout2 = new FlowLayout();
  private JButton B_chooseCols = new JButton();
  private FlowLayout flowLayout3 = new FlowLayout();
  private JButton B_chooseRows = new JButton();
  private JPanel P_rows = new JPanel();
  private JRadioButton B_rows = new JRadioButton();
  private ButtonGroup buttonGroup = new ButtonGroup();
  private JPanel P_resultTool = new JPanel();
  private JButton B_copy = new JButton();
  private JButton B_clear = new JButton();

	/**
	 * Lays out the "Apply in" scope radio buttons, the comparison tool row, the result area and
	 * the copy and clear buttons. It also wires each button to its handler method.
	 */
	private void jbInit() throws Exception
	{
		titledBorder1 = new TitledBorder("");
		border1 = BorderFactory.createEmptyBorder(10,10,10,10);
		titledBorder2 = new TitledBorder("");
		boxLayout21.setAxis(BoxLayout.Y_AXIS);
		panel.setLayout(boxLayout21);
		P_apply.setBorder(titledBorder1);
		P_apply.setLayout(gridLayout1);
		titledBorder1.setTitle("Apply in");
		panel.setBorder(border1);
		gridLayout1.setColumns(3);
		gridLayout1.setRows(2);
		L_value.setText("Value");
		TF_match.setMaximumSize(new Dimension(60, 21));
		TF_match.setMinimumSize(new Dimension(60, 21));
		TF_match.setPreferredSize(new Dimension(60, 21));
		B_get.setText("Get it");
		B_get.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				B_get_actionPerformed(e);
			}
		});
		C_than.setMaximumSize(new Dimension(100, 24));
		C_than.setMinimumSize(new Dimension(100, 24));
		C_than.setPreferredSize(new Dimension(100, 24));
		thanModel.addElement("greater than");
		thanModel.addElement("less than");
		thanModel.addElement("equals");
		thanModel.addElement("includes");
		C_than.setModel(thanModel);
		C_than.setSelectedIndex(0);
		B_get.set("get",null,"fetch the info");
		P_tool.setLayout(flowLayout1);
		LP_result.setBorder(titledBorder2);
		titledBorder2.setTitle("Result");
		TA_result.setBorder(BorderFactory.createEtchedBorder());
		TA_result.setEditable(false);
		P_tool.setMaximumSize(new Dimension(400, 34));
		P_tool.setMinimumSize(new Dimension(400, 34));
		P_tool.setPreferredSize(new Dimension(400, 34));
		B_columns.setText("Columns");
		B_columns.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				B_columns_actionPerformed(e);
			}
		});
		B_diagonal.setText("Diagonal");
		B_diagonal.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				B_diagonal_actionPerformed(e);
			}
		});
		B_lower.setText("Lower triangle");
		B_lower.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				B_lower_actionPerformed(e);
			}
		});
		B_upper.setText("Upper triangle");
		B_upper.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				B_upper_actionPerformed(e);
			}
		});
		// Setting the selection in code fires no action event, so mode keeps its initial value 0,
		// which matches this preselected button.
		B_all.setSelected(true);
		B_all.setText("The whole table");
		B_all.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				B_all_actionPerformed(e);
			}
		});
		P_cols.setLayout(flowLayout2);
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout2.setHgap(0);
		// The "..." chooser buttons stay disabled until the Columns or Rows mode is picked.
		B_chooseCols.setEnabled(false);
		B_chooseCols.setMaximumSize(new Dimension(18, 18));
		B_chooseCols.setMinimumSize(new Dimension(18, 18));
		B_chooseCols.setPreferredSize(new Dimension(18, 18));
		B_chooseCols.setMargin(new Insets(1, 17, 1, 17));
		B_chooseCols.setText("...");
		B_chooseCols.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				B_chooseCols_actionPerformed(e);
			}
		});
		flowLayout3.setHgap(0);
		flowLayout3.setAlignment(FlowLayout.LEFT);
		B_chooseRows.setText("...");
		B_chooseRows.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				B_chooseRows_actionPerformed(e);
			}
		});
		B_chooseRows.setMargin(new Insets(1, 17, 1, 17));
		B_chooseRows.setPreferredSize(new Dimension(18, 18));
		B_chooseRows.setMinimumSize(new Dimension(18, 18));
		B_chooseRows.setEnabled(false);
		B_chooseRows.setMaximumSize(new Dimension(18, 18));
		P_rows.setLayout(flowLayout3);
		B_rows.setText("Rows     ");
		B_rows.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				B_rows_actionPerformed(e);
			}
		});
		B_copy.setText("Copy to clipboard");
		B_copy.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				B_copy_actionPerformed(e);
			}
		});
		B_clear.setText("Clear result");
		B_clear.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				B_clear_actionPerformed(e);
			}
		});
		P_resultTool.setMaximumSize(new Dimension(400, 34));
		P_resultTool.setMinimumSize(new Dimension(400, 34));
		// The group makes the six scope buttons exclusive, so exactly one mode is active at a
		// time.
		buttonGroup.add(B_all);
		buttonGroup.add(B_upper);
		buttonGroup.add(B_lower);
		buttonGroup.add(B_diagonal);
		buttonGroup.add(B_rows);
		buttonGroup.add(B_columns);
		panel.add(P_apply, null);
		P_apply.add(B_all, null);
		P_apply.add(B_upper, null);
		P_apply.add(B_lower, null);
		P_apply.add(B_diagonal, null);
		P_apply.add(P_cols, null);
		P_cols.add(B_columns, null);
		P_cols.add(B_chooseCols, null);
		P_apply.add(P_rows, null);
		P_rows.add(B_rows, null);
		P_rows.add(B_chooseRows, null);
		panel.add(P_tool, null);
		P_tool.add(L_value, null);
		P_tool.add(C_than, null);
		P_tool.add(TF_match, null);
		P_tool.add(B_get, null);
		panel.add(LP_result, null);
		panel.add(P_resultTool, null);
		P_resultTool.add(B_copy, null);
		P_resultTool.add(B_clear, null);
		LP_result.getViewport().add(TA_result, null);
		P_apply.setMaximumSize(new Dimension(380, 78));
		P_apply.setMinimumSize(new Dimension(380, 78));
		P_apply.setPreferredSize(new Dimension(380, 78));
	}


  /**
   * Each scope handler sets mode and enables only the chooser button that belongs to that mode.
   */
  final void B_rows_actionPerformed(ActionEvent e) {
    B_chooseRows.setEnabled(true);
    B_chooseCols.setEnabled(false);
    mode=5;
  }

  final void B_columns_actionPerformed(ActionEvent e)
  {
    B_chooseCols.setEnabled(true);
    B_chooseRows.setEnabled(false);
    mode=4;
  }

  final void B_all_actionPerformed(ActionEvent e)
  {
    B_chooseCols.setEnabled(false);
    B_chooseRows.setEnabled(false);
    mode=0;
  }

  final void B_upper_actionPerformed(ActionEvent e)
  {
    B_chooseCols.setEnabled(false);
    B_chooseRows.setEnabled(false);
    mode=1;
  }

  final void B_diagonal_actionPerformed(ActionEvent e)
  {
    B_chooseCols.setEnabled(false);
    B_chooseRows.setEnabled(false);
    mode=3;
  }

  final void B_lower_actionPerformed(ActionEvent e)
  {
    B_chooseCols.setEnabled(false);
    B_chooseRows.setEnabled(false);
    mode=2;
  }

  /**
   * The selection made in this dialog is read from colPanel when the next search runs.
   */
  final void B_chooseCols_actionPerformed(ActionEvent e)
  {
    colChooser.showAtCenter();
  }

  final void B_chooseRows_actionPerformed(ActionEvent e)
  {
    rowChooser.showAtCenter();
  }

	/**
	 * s1 is the cell text and s2 is the user value. type is the index of the chosen comparison:
	 * greater, less, equal or includes. If both strings parse as doubles they are compared as
	 * numbers; otherwise they are compared as text.
	 */
	private boolean match(String s1, String s2, int type)
	{
		double d1=0,d2=0;

		boolean dMode=false;
		try {
			// When either parse fails, the exception leaves dMode false and the text comparison
			// below is used.
			d1=Double.valueOf(s1).doubleValue();
			d2=Double.valueOf(s2).doubleValue();
			dMode=true;
		}
		catch(NumberFormatException e) {
		}

		// Numeric comparison matters for ordering. Cell "10" against input "9" gives 10 >= 9,
		// which is true, while the text comparison "10".compareTo("9") is negative and would give
		// false.
		if(dMode) {
			switch(type) {
				case 0:
					return d1>=d2;
				case 1:
					return d1<=d2;
				case 2:
					return d1==d2;
				case 3:
					// "includes" stays a substring test even for numbers, so cell "12.5" includes
					// "2.5".
					return s1.indexOf(s2)>=0;
			}
		}
		// Text comparison is lexicographic by char code, so "B" sorts before "a". Index 0 tests >=
		// and index 1 tests <=, so equal values pass both.
		switch(type) {
			case 0:
				return s1.compareTo(s2)>=0;
			case 1:
				return s1.compareTo(s2)<=0;
			case 2:
				return s1.compareTo(s2)==0;
			case 3:
				return s1.indexOf(s2)>=0;
		}
		// Reached only for a comparison index outside 0 to 3.
		return false;
	}

  /**
   * Collects matches into sb and counts them, then replaces the result text with a summary line, a
   * header and the rows. An empty selection in the Columns or Rows modes gives "0 records
   * matched".
   */
  final void B_get_actionPerformed(ActionEvent e) {
    StringBuffer sb=new StringBuffer();
    int count=0;
    int rowCount=table.getRowCount();
    int columnCount=table.getColumnCount();
    String match=TF_match.getText().trim();
    // Blank or whitespace-only input ends the search after a prompt, and the previous results are
    // overwritten.
    if(match.equals("")) {
      TA_result.setText("Please input something. ");
      return;
    }
    // The combo box entries were added in the same order as the switch cases in match, so the
    // selected index can be passed straight through.
    int type=C_than.getSelectedIndex();
    // A null cell is matched as the empty text that the table shows for it.
    switch(mode) {
      case 0:
// Whole table
				for(int i=0;i<rowCount;i++) {
					// j starts at 1 to skip the label column.
					for(int j=1;j<columnCount;j++) {
						if(match(Objects.toString(table.getValueAt(i,j),""),match,type)) {
							sb.append(rows[i]+"\t"+cols[j-1]+"\t"+table.getValueAt(i,j)+"\n");
							count++;
						}
					}
				}
				break;
			case 1:
				//Upper triangle
				if(rowCount!=columnCount-1) {
					JOptionPane.showMessageDialog(this,"This table is not a square table!");
					return;
				}
				for(int i=0;i<rowCount;i++) {
					// j = i + 1 is data column i, so for each row this covers the diagonal cell
					// and everything to its right. For 3 rows, row 0 checks j = 1..3 and row 2
					// checks only j = 3.
					for(int j=i+1;j<columnCount;j++) {
						if(match(Objects.toString(table.getValueAt(i,j),""),match,type)) {
							sb.append(rows[i]+"\t"+cols[j-1]+"\t"+table.getValueAt(i,j)+"\n");
              count++;
            }
          }
        }
        break;
      case 2:
        //Lower triangle
        if(rowCount!=columnCount-1) {
					JOptionPane.showMessageDialog(this,"This table is not a square table!");
					return;
				}
        for(int i=0;i<rowCount;i++) {
					// j runs 1..i, which is data columns 0..i-1, so only cells strictly left of
					// the diagonal are checked. Row 0 checks none.
					for(int j=1;j<=i;j++) {
						if(match(Objects.toString(table.getValueAt(i,j),""),match,type)) {
							sb.append(rows[i]+"\t"+cols[j-1]+"\t"+table.getValueAt(i,j)+"\n");
              count++;
            }
          }
        }
        break;
      case 3:
        //Diagonal
        if(rowCount!=columnCount-1) {
					JOptionPane.showMessageDialog(this,"This table is not a square table!");
					return;
				}
        for(int i=0;i<rowCount;i++) {
          // The diagonal cell of row i sits in table column i + 1, because column 0 is the label;
          // its name is therefore cols[i].
          if(match(Objects.toString(table.getValueAt(i,i+1),""), match,type)) {
						sb.append(rows[i]+"\t"+cols[i]+"\t"+table.getValueAt(i,i+1)+"\n");
						count++;
          }
        }
        break;
			case 4:
// Select some columns
				ZStringVector sv=new ZStringVector(colPanel.getSelectedItems());
				if(sv.getSize()==0)
					break;
        for(int i=0;i<rowCount;i++) {
					for(int j=1;j<columnCount;j++) {
						if(sv.getIndex(cols[j-1])>=0) {
              if(match(Objects.toString(table.getValueAt(i,j),""), match,type)) {
                sb.append(rows[i]+"\t"+cols[j-1]+"\t"+table.getValueAt(i,j)+"\n");
                count++;
              }
            }
          }
        }
        break;
			case 5:
// Select some rows
				ZStringVector sv2=new ZStringVector(rowPanel.getSelectedItems());
				if(sv2.getSize()==0)
					break;
				for(int i=0;i<rowCount;i++) {
					if(sv2.getIndex(rows[i])<0)
						continue;
					for(int j=1;j<columnCount;j++) {
						if(match(Objects.toString(table.getValueAt(i,j),""), match,type)) {
							sb.append(rows[i]+"\t"+cols[j-1]+"\t"+table.getValueAt(i,j)+"\n");
							count++;
						}
					}
				}
				break;
    }
    TA_result.setText("****** "+count+" records matched. ******\n"+"Row\tColumn\tValue\n"+sb.toString());
		// Moving the caret to the start scrolls the result area back to the summary line.
		TA_result.setCaretPosition(0);
  }

  final void B_copy_actionPerformed(ActionEvent e) {
    // Copies the whole result text to the system clipboard; resetting the caret afterwards clears
    // the visible selection.
    TA_result.selectAll();
    TA_result.copy();
		TA_result.setCaretPosition(0);
  }

  final void B_clear_actionPerformed(ActionEvent e) {
    TA_result.setText("");
  }
}
