package ext.swing;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
	A panel to show a text or the contents of a file. 
	The whole text can be got by calling getText().
*/
public class ZTextViewer extends ZLabelPane
{
	private File file=null;

	public ZTextViewer(){
		try{	 jbInit(); }
		catch(Exception e){ e.printStackTrace(); }
	}
	
	public void setFile(File file){
		ZWaitingDialog waitingDialog=new ZWaitingDialog(null,"Opening file, please wait... ");
		
		//Check whether file is too big, or not.
		if(file.length() > Integer.MAX_VALUE){
			JOptionPane.showMessageDialog(this, "The file is too big for JAVA to open it!");
			return;
		}
		int fLen=(int)file.length();
		
		try{
			//waitingDialog must be shown if fLen > 100,000 because opening the file takes time.
			if(fLen > 100000) waitingDialog.showMe();
			textPane.setPage(file.toURI().toURL());
		}
		catch(IOException ex){
			JOptionPane.showMessageDialog(this, ex.getMessage());
			return;
		}
		finally{ if(waitingDialog.isVisible()) waitingDialog.hideMe(); }
		
		this.file=file;
		setLabel("File: "+file.getPath());
	}

	public void setText(String text){
		textPane.setText(text);
		// Moves the caret to the start so the view opens at the top. Clearing file makes getFile()
		// return null for text set directly.
		textPane.setCaretPosition(0);
		file=null;
	}

	public File getFile(){ return file; }
	
	public String getText(){ return textPane.getText(); }


	//component
	private JPanel panel=new JPanel();
	private BorderLayout borderLayout1=new BorderLayout();
	private JScrollPane LP_textPane=new JScrollPane();
	private JEditorPane textPane=new JEditorPane();

	private void jbInit() throws Exception{
		panel.setLayout(borderLayout1);
		textPane.setEditable(false);

		panel.add(LP_textPane, BorderLayout.CENTER);
		LP_textPane.getViewport().add(textPane, null);

		setComponent(panel);
	}
	
	public static void main(String[] args){
		JFrame frame=new JFrame();
		ZTextViewer viewer=new ZTextViewer();
		frame.getContentPane().add(viewer);
		char[] buf=new char[100000];
		Arrays.fill(buf,'a');
		String str=new String(buf);
		viewer.setText(str);
		frame.pack();
		frame.setVisible(true);
	}


}
