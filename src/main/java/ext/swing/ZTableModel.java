package ext.swing;

import java.util.Arrays;

import javax.swing.table.AbstractTableModel;

/**
 * Wraps a 2 dimensional array into a TableModel. You may change cell editable behaviors.<br><br>
 * Sie können eine 2-dimensionale Matrix mit Hilfe dieses Modells in einer JWindow darstellen.<br>
 * Sie können auch das Editiertverhalten einzelner oder aller Zellen selbst bestimmen.
 */
public class ZTableModel extends AbstractTableModel
{
	/**
	 * There is one editable flag per cell, sized from data when the model is built. The default
	 * constructor leaves data, header and flags empty, which gives 0 rows and 0 columns.
	 */
	private boolean[][] boolMatrix=new boolean[0][0];
	private Object[][] data=new Object[0][0];
	private String[] header=new String[0];

  public ZTableModel() {
  }

	/**
	 * Creates a table model. Cells are not editable by default. Use setCellEditable or setTableEditable properties to make cells editable.<br><br>
	 * Die Zellen sind standardmäßig nicht editierbar. Sie können mit setCellEditable oder setTableEditable das Verhalten ändern.
	 * @param data Object[][]
	 * @param header String[]
	 */
	public ZTableModel(Object[][] data, String[] header)
	{
		// The caller's arrays are stored, not copied, so later changes to them show up here and
		// through getData and getHeader. Every row must be at least as long as data[0], and header
		// needs an entry for each column.
		this.data=data;
		this.header=header;
		boolMatrix=new boolean[getRowCount()][getColumnCount()];
		setTableEditable(false);
	}

	/**
	 * Get row count.
	 * @return int
	 */
	public int getRowCount() { return data.length; }

	/**
	 * Get column count.
	 * @return int
	 */
	public int getColumnCount() { if(data.length==0) return 0; return data[0].length; }

	/**
	 * Get value at location (row, column).
	 * @param row int
	 * @param column int
	 * @return Object
	 */
	public Object getValueAt(int row, int column) { return data[row][column]; }

	/**
	 * If the cell (row, column) is editable.
	 * @param row int
	 * @param column int
	 * @return boolean
	 */
	public boolean isCellEditable(int row, int column) { return boolMatrix[row][column]; }

	/**
	 * get column name at index column.
	 * @param column int
	 * @return String
	 */
	public String getColumnName(int column) { return header[column].toString(); }

	/**
	 * Sets a value at column (columnIndex) and row (rowIndex).
	 * @param value Object
	 * @param rowIndex int
	 * @param columnIndex int
	 */
	public void setValueAt(Object value, int rowIndex, int columnIndex) { data[rowIndex][columnIndex]=value; }

	/**
	 * Sets the editable value of a column.
	 * @param column int
	 * @param b boolean
	 */
	public void setColumnEditable(int column, boolean b)
	{
		// With no rows this does nothing. column must be below the length of the first row.
		for(int i=0;i<boolMatrix.length;i++)
			boolMatrix[i][column]=b;
	}

	/**
	 * Sets the editable value of a row.
	 * @param row int
	 * @param b boolean
	 */
	public void setRowEditable(int row, boolean b)
	{
		// Without rows there is no first row to take the width from.
		if(boolMatrix.length==0) return;
		for(int i=0;i<boolMatrix[0].length;i++)
			boolMatrix[row][i]=b;
	}

	/**
	 * Sets the editable value of a cell.
	 * @param row int
	 * @param column int
	 * @param b boolean
	 */
	public void setCellEditable(int row, int column, boolean b)
	{
		boolMatrix[row][column]=b;
	}

	/**
	 * Sets the editable value of whole table.
	 * @param b boolean
	 */
	public void setTableEditable(boolean b)
	{
		for(int i=0;i<boolMatrix.length;i++) {
			Arrays.fill(boolMatrix[i], b);
		}
	}

	/**
	 * Returns the header row.<br>
	 * Liefert die Kopfzeile als String-Array zurück.
	 * @return String[]
	 */
	public String[] getHeader() { return header; }

	/**
	 * Returns data content as a 2d array.<br>
	 * Liefert die Daten als 2d Array zurück.
	 * @return Object[][]
	 */
	public Object[][] getData() { return data; }
}
