package ext.swing;

import ext.lang.ZTrackable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Runs compute on a worker thread and shows its progress. Abort only raises a flag that compute
 * must poll.
 */
public abstract class ZAbstractProgressPanel extends JPanel   implements ZTrackable{
  protected JFrame frame = null;
  private Thread thread = null;
  private volatile boolean interrupted = false;
  private boolean aborted = false;
  private BorderLayout borderLayout1 = new BorderLayout();
  private JPanel P_progress = new JPanel();
  JLabel L_status = new JLabel();
  private FlowLayout flowLayout1 = new FlowLayout();
  JProgressBar progressBar = new JProgressBar();
  ZButton B_abort = new ZButton();
  private JPanel P_status = new JPanel();
  private BorderLayout borderLayout2 = new BorderLayout();

  public ZAbstractProgressPanel(JFrame f) {
    try{
      this.frame = f;
      jbInit();
      }
    catch(Exception e){
    e.printStackTrace();
    }

  }

  ///////Must implemented by subclass, compute is called by doJob

 /**
  * Override this method by subclass to do the actual job.
  * Do not call this function directly. Use doJob instead.
  * In this function, following methods of self can be called to
  * display respective message. They may be called from any thread,
  * the UI update is passed to the event dispatch thread.
  * @see self.setProgress, self.setProgressText
  * @see use self.setInterrupted(true) when user wants to interrupt
  * throw Exception if fails
  */
    protected abstract void compute(Object obj) throws Exception;

  /**
   * Override this method by subclass to recover to init state after complete or get interrupted.
   * Can modify UI in this function, such as close frame f.
   * This function is always called if compute() returns normally or not.
   * Do not call this function directly.
   */
  protected abstract void finished();


  /////////////////////////


    public void setProgress(final float progress){
        // progress 0.0-1.0 is scaled to the bar's 0-100 range and truncated. For example, 0.257f
        // shows 25.
        if(SwingUtilities.isEventDispatchThread()){ progressBar.setValue( (int)(progress*100) ); }
        else SwingUtilities.invokeLater(new Runnable() {
            public void run() {progressBar.setValue( (int)(progress*100) );
        }} );
   }
    public void setProgressText(final String text){
        if(SwingUtilities.isEventDispatchThread()){ L_status.setText( text ); }
        else SwingUtilities.invokeLater(new Runnable() { public void run() {L_status.setText( text ); }} );
    }
    //on EDT
    final void setAbortEnabled(final boolean b){
        // Applied on the EDT because doJob's worker thread also calls this.
        if(SwingUtilities.isEventDispatchThread()){ B_abort.setEnabled( b); }
        else SwingUtilities.invokeLater(new Runnable() { public void run() {B_abort.setEnabled( b );
        }} );

    }
    final void safeFinished(){
    // finished always runs on the EDT, so subclasses may change the UI there.
    if(SwingUtilities.isEventDispatchThread()){ finished(); }
    else SwingUtilities.invokeLater(new Runnable() { public void run() {finished();
    }} );
    }
    /*
    * implement ZTrakable interface
    */
   public boolean getInterrupted(){return interrupted;}
   public void setInterrupted(boolean b){this.interrupted = b;}
   public void sleep(int millis){
       // InterruptedException does not reach the caller, so sleep may simply return early.
       try{ Thread.sleep(millis);  }catch( InterruptedException e){
        }
   }

  public void setAborted(boolean b){
    aborted = b;
  }
  public boolean getAborted(){ return aborted;}

   public void doJob(final Object obj) {
   // Each call starts a new worker, and the field keeps only the latest one.
   thread = new  Thread(  new Runnable(){
     public void run(){
       try{
         // Flags are cleared at the start of each run, so a previous abort does not end this one.
         setAborted(false);
         setInterrupted(false);
         compute(obj);
       }catch( final Exception ex){
         // Set before finally runs, so finished() can tell failure from success, as main's
         // finished does.
         setAborted(true);
         // compute runs on the worker thread, so the invokeLater branch is the one taken here.
         if ( SwingUtilities.isEventDispatchThread() )
           JOptionPane.showMessageDialog(frame, ex.getMessage());
         else SwingUtilities.invokeLater(new Runnable() { public void run() { JOptionPane.showMessageDialog(frame, ex.getMessage());
         }} );
       }finally{
         // Runs whether compute returned or threw. It resets the bar and label, disables abort,
         // then calls finished.
         setProgress(0);
         setProgressText("Ready");
         setAbortEnabled(false);
         safeFinished();
       }
     }
   });
   thread.start();
   // When doJob is called on the EDT this applies at once, while the worker's disable in finally
   // is queued, so the disable lands after it.
   setAbortEnabled(true);
  }

  private void jbInit() throws Exception {
    // Fixed height of 24 fits the 22-pixel bar and button.
    this.setMinimumSize(new Dimension(600, 24));
    this.setPreferredSize(new Dimension(600, 24));
    this.setLayout(borderLayout1);
    P_progress.setLayout(flowLayout1);
    L_status.setText("Ready");
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setVgap(1);
    progressBar.setMinimumSize(new Dimension(10, 22));
    progressBar.setPreferredSize(new Dimension(150, 22));
    progressBar.setStringPainted(true);
    B_abort.set( "abort",null,null);
    B_abort.setEnabled(false);
    B_abort.setMaximumSize(new Dimension(80, 22));
    B_abort.setMinimumSize(new Dimension(80, 22));
    B_abort.setPreferredSize(new Dimension(80, 22));
    B_abort.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        B_abort_actionPerformed(e);
      }
    });
    P_status.setLayout(borderLayout2);
    P_status.setBorder(BorderFactory.createLoweredBevelBorder());
    this.add(P_progress, BorderLayout.EAST);
    P_progress.add(progressBar, null);
    P_progress.add(B_abort, null);
    this.add(P_status, BorderLayout.CENTER);
    P_status.add(L_status,  BorderLayout.CENTER);
  }

  final void B_abort_actionPerformed(ActionEvent e) {
    // Only sets the flag. compute stops only if it checks getInterrupted and throws, as main does.
    setInterrupted(true);
  }
  public static void main(String[] args){
    final JFrame f = new JFrame();
    final JTextArea area = new JTextArea();
    f.getContentPane().add(area, BorderLayout.CENTER );
    f.getContentPane().add( new ZAbstractProgressPanel(f){
      protected void compute(Object obj) throws  Exception{
         for ( long l =0; l< 100000; l++){
           if( l % 1000 == 0 ) {
             this.setProgress( (float)l / 100000 );
             this.setProgressText("Progress is "+(l/1000));
             // Throwing turns the user's abort into aborted=true and shows this message in a
             // dialog.
             if ( this.getInterrupted() ) throw new Exception("Interrupted by user.");
             Thread.sleep(100);
           }
         }
      }
      protected void finished(){
        if( this.getAborted() ) area.setText("Aborted");
        else area.setText("Not aborted");
      }
    }, BorderLayout.SOUTH);
    JButton button = new JButton("button");
    button.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
      ((ZAbstractProgressPanel) f.getContentPane().getComponent(1)).doJob("xyz");
    }});
    f.getContentPane().add( button, BorderLayout.NORTH);
    f.setSize(600,480);
    f.show();

  }

}
