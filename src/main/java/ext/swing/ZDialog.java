/*
 * Base modal dialog: a content panel in the center and a right-aligned row of OK and Cancel
 * buttons at the bottom. Subclasses supply their form with setPanel and override ok and cancel;
 * both defaults only dispose. The size argument sets the width, and the height is three quarters
 * of it. Closing from the window frame does nothing, so the dialog ends only through its buttons
 * or a dispose call.
 */
package ext.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ZDialog extends JDialog
{
    public static final int SMALL_SIZE = 400;
    public static final int MIDDLE_SIZE = 480;
    public static final int LARGE_SIZE = 640;
    private int size = 1;
    
    public ZDialog()
    {
        this(null,"Dialog",MIDDLE_SIZE);
    }
    
    public ZDialog(JFrame frame)
    {
        this(frame,"Dialog",MIDDLE_SIZE);
    }
    
    public ZDialog(JFrame frame,String title)
    {
        this(frame,title,MIDDLE_SIZE);
    }
    
    public ZDialog(String title)
    {
        this(null,title,MIDDLE_SIZE);
    }
    
    public ZDialog(String title,int size)
    {
        this(null,title,size);
    }
    
    public ZDialog(JFrame frame,String title,int size)
    {
        super(frame,title);
        this.size = size;
        
        // Integer arithmetic: 480 gives 480x360, 400 gives 400x300 and 640 gives 640x480.
        setSize(this.size,this.size*3/4);
        // Because the dialog is modal, setVisible(true) in showAtCenter blocks the caller until
        // the dialog is disposed.
        setModal(true);
        try {
            jbInit();
        }catch(Exception e) { e.printStackTrace(); }
    }
    
    public void setPanel(JPanel panel)
    {
        P_content.add(panel,BorderLayout.CENTER);
    }
    
    /**
     * Subclasses can add more buttons here; the FlowLayout places them right-aligned after OK and
     * Cancel.
     */
    protected JPanel getToolPanel()
    {
        return P_button;
    }
    
    public void showAtCenter()
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension thisSize = getSize();
        
        // The clamped size feeds only the location math; the dialog's real size is not changed. On
        // a 1280x1024 screen a 480x360 dialog lands at (400, 332), and one wider than the screen
        // lands at x 0.
        if(thisSize.height > screenSize.height)
            thisSize.height = screenSize.height;
        if(thisSize.width > screenSize.width)
            thisSize.width = screenSize.width;
        
        setLocation((screenSize.width-thisSize.width)/2,
                    (screenSize.height-thisSize.height)/2);
        setVisible(true);
    }
    
    protected void ok()
    {
        dispose();
    }
    
    protected void cancel()
    {
        dispose();
    }
    
    protected JPanel P_this = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    protected JPanel P_content = new JPanel();
    protected JPanel P_button = new JPanel();
    protected JButton B_ok = new JButton();
    protected JButton B_cancel = new JButton();
    private FlowLayout flowLayout1 = new FlowLayout();
    private BorderLayout borderLayout2 = new BorderLayout();

    private void jbInit() throws Exception
    {
        P_this.setLayout(borderLayout1);
        
        setResizable(false);
        this.setContentPane(P_this);
        // Without this, the close box would dispose the dialog without going through ok or cancel.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        
        B_ok.setText("OK");
        B_ok.addActionListener(new ActionListener() {
                                   public void actionPerformed(ActionEvent e) {
                                       ok();
                                   }
                               });
        B_cancel.setText("Cancel");
        B_cancel.addActionListener(new ActionListener() {
                                       public void actionPerformed(ActionEvent e) {
                                           cancel();
                                       }
                                   });
        P_button.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        flowLayout1.setHgap(10);
        P_content.setLayout(borderLayout2);
        P_this.add(P_content, BorderLayout.CENTER);
        P_this.add(P_button, BorderLayout.SOUTH);
        
        P_button.add(B_ok, null);
        P_button.add(B_cancel, null);
    }
    
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        JPanel panel = new JPanel();
        frame.setVisible(true);
        
        ZDialog zDialog = new ZDialog();
        panel.add(new JButton("Button"));
        zDialog.setPanel(panel);
        zDialog.showAtCenter();
    }
    
    
}
