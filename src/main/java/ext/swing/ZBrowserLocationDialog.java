/*
 * Modal dialog for choosing a browser executable. It shows the "browser" entry of the Properties
 * object it is given, and its Choose button opens a file chooser filtered by ZFileUtil to
 * executables. OK writes the chosen path back into that same object.
 */
package ext.swing;

import ext.util.ZFileUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ZBrowserLocationDialog extends ZDialog
{
    public ZBrowserLocationDialog(Properties properties)
    {
        this.properties = properties;
        fc.setFileFilter(ZFileUtil.createFileFilter("EXE","Executable files(.exe)"));
        TF_location.setText(properties.getProperty("browser",""));
        // The field is disabled, so the path changes only through the chooser.
        TF_location.setEnabled(false);
        B_choose.setText("  Choose  ");
        B_choose.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        int ret = fc.showOpenDialog(B_choose);
                        if(ret == JFileChooser.APPROVE_OPTION)
                            TF_location.setText(fc.getSelectedFile().getPath());
                    }
                });
        setTitle("Set browser location");
        panel.add(TF_location,BorderLayout.CENTER);
        panel.add(B_choose,BorderLayout.EAST);
        setPanel(panel);
        // Replaces the 480x360 size that the inherited default constructor sets.
        setSize(new Dimension(400,100));
    }

    public void ok()
    {
        // Only the in-memory Properties object changes; nothing here saves it. Cancel leaves it
        // untouched.
        properties.setProperty("browser",TF_location.getText());
        dispose();
    }
    
    public void cancel()
    {
        dispose();
    }
    
    final JTextField TF_location = new JTextField();
    final JButton B_choose = new JButton();
    final JFileChooser fc = new JFileChooser();
    
    private JPanel panel = new JPanel(new BorderLayout());
    
    private Properties properties = null;
}
