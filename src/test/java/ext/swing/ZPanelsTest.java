/*
 * Tests ZTextViewer, the progress panel's worker thread and abort button, the tree panel's expand,
 * collapse and search, ZLabelPane relayout, and the image helpers of ZImageUtil. Work that Swing
 * posts for later is run through SwingUtilities.invokeAndWait before each check, often with an
 * empty task that only flushes the event queue.
 */
package ext.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class ZPanelsTest {
  @Test
  @Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD) // a failed open waits on its message
  void textViewerShowsTextAndFile(@TempDir Path dir) throws Exception {
    ZTextViewer viewer = new ZTextViewer();
    viewer.setText("some text");
    assertEquals("some text", viewer.getText());

    // The space and '#' in the file name must survive both the read and the label unchanged.
    File file = Files.writeString(dir.resolve("notes #1.txt"), "line one\nline two\n").toFile();
    viewer.setFile(file);
    assertTrue(viewer.getText().contains("line one\nline two"));
    assertEquals("File: " + file.getPath(), viewer.getLabel(null));
  }

  /**
   * Runs compute on a worker; with waitForAbort it throws once the abort button was pressed.
   */
  static class Job extends ZAbstractProgressPanel {
    /**
     * Counted down from finished, so the test can wait for the worker without sleeping.
     */
    final CountDownLatch done = new CountDownLatch(1);
    final boolean waitForAbort;
    Thread computeThread;
    boolean finishedOnEdt;

    Job(boolean waitForAbort) {
      super(null);
      this.waitForAbort = waitForAbort;
    }

    protected void compute(Object obj) throws Exception {
      computeThread = Thread.currentThread();
      // Polls getInterrupted every 10 ms and leaves compute by throwing once the abort button has
      // set it.
      while (waitForAbort) {
        if (getInterrupted()) throw new Exception("Interrupted by user.");
        sleep(10);
      }
    }

    protected void finished() {
      finishedOnEdt = SwingUtilities.isEventDispatchThread();
      done.countDown();
    }
  }

  @Test
  void progressPanelRunsJobAndAborts() throws Exception {
    Job job = new Job(false);
    // doJob returns at once, and the latch then waits up to 10 seconds for finished.
    job.doJob("x");
    assertTrue(job.done.await(10, TimeUnit.SECONDS));
    assertNotSame(Thread.currentThread(), job.computeThread);
    assertTrue(job.finishedOnEdt);
    assertFalse(job.getAborted());

    Job aborted = new Job(true);
    aborted.doJob("x");
    // The button is clicked on the event thread, as a user's click would be.
    SwingUtilities.invokeAndWait(() -> aborted.B_abort.doClick());
    assertTrue(aborted.done.await(10, TimeUnit.SECONDS));
    assertTrue(aborted.getAborted());
    // close the message box that shows the exception
    SwingUtilities.invokeAndWait(() -> {
      // Only showing JDialogs are closed, so the test leaves no modal box behind.
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing()) w.dispose();
    });
  }

  /**
   * A fixed tree of four nodes, Root > Alpha > Leaf plus Root > Beta, that counts how often a node
   * gets selected.
   */
  static class Tree extends ZAbstractTreePanel {
    int selected = 0;

    protected TreeModel createModel() {
      DefaultMutableTreeNode root = new DefaultMutableTreeNode("Root");
      DefaultMutableTreeNode alpha = new DefaultMutableTreeNode("Alpha");
      alpha.add(new DefaultMutableTreeNode("Leaf"));
      root.add(alpha);
      root.add(new DefaultMutableTreeNode("Beta"));
      return new DefaultTreeModel(root);
    }

    protected void nodeDoubleClicked() {}

    protected void nodeSelected() {
      selected++;
    }

    protected void initButtons() {}
  }

  @Test
  void treePanelExpandsCollapsesAndFindsNodes() throws Exception {
    Tree panel = new Tree();
    // before refresh the buttons act on the tree's starting model
    panel.getToolBar().getButton("expand").doClick();
    assertTrue(panel.getTree().getRowCount() > 1);
    panel.refresh();
    // All four rows show, so refresh leaves the new tree fully expanded.
    assertEquals(4, panel.getTree().getRowCount());
    // gotoNode matches regardless of case, so "leaf" finds Leaf.
    panel.gotoNode("leaf");
    assertEquals("Leaf", panel.getSelectedNode().toString());
    // CSGotoNode is case-sensitive, so "beta" finds nothing and the selection stays on Leaf.
    panel.CSGotoNode("beta");
    assertEquals("Leaf", panel.getSelectedNode().toString());
    panel.CSGotoNode("Beta");
    assertEquals("Beta", panel.getSelectedNode().toString());
    // Only the two successful lookups count as selections.
    assertEquals(2, panel.selected);
    // Swing calls the key listeners first and then puts the typed key into the field.
    SwingUtilities.invokeAndWait(() -> {
      // Typing 'l' on the tree and then 'e' in the search field should leave "le" as the search,
      // which selects Leaf.
      panel.tree_keyTyped(new KeyEvent(panel.getTree(), KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'l'));
      JTextField search = Components.first(panel, JTextField.class);
      panel.TF_search_keyTyped(new KeyEvent(search, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'e'));
      search.replaceSelection("e");
    });
    // Runs anything the key handlers posted to the event queue before checking.
    SwingUtilities.invokeAndWait(() -> {});
    assertEquals("Leaf", panel.getSelectedNode().toString());
    panel.collapseAll();
    assertEquals(1, panel.getTree().getRowCount());
  }

  @Test
  void labelPaneLaysOutAComponentSetWhileShown() throws Exception {
    ZLabelPane pane = new ZLabelPane("pane", new JLabel("old"));
    JFrame frame = new JFrame();
    frame.getContentPane().add(pane);
    frame.setSize(200, 100);
    JLabel replacement = new JLabel("new");
    try {
      SwingUtilities.invokeAndWait(() -> frame.setVisible(true));
      // Replaces the child while the frame is showing. The empty task after it lets the queued
      // relayout run.
      SwingUtilities.invokeAndWait(() -> pane.setComponent(replacement));
      SwingUtilities.invokeAndWait(() -> {});
      // A nonzero width shows that the new label was laid out, not just added.
      assertTrue(replacement.getWidth() > 0);
    } finally {
      frame.dispose();
    }
  }

  @Test
  void componentImagesAndPrinting() {
    JLabel hidden = new JLabel("hidden");
    hidden.setPreferredSize(new Dimension(30, 20));
    hidden.setVisible(false);
    // The label is hidden and never laid out, so the image takes its preferred size of 30 x 20.
    BufferedImage image = ZImageUtil.getComponentImage(hidden);
    assertEquals(30, image.getWidth());
    assertEquals(20, image.getHeight());

    JPanel red = new JPanel();
    red.setBackground(Color.red);
    red.setSize(10, 10);
    image = ZImageUtil.getComponentImage(red, 10, 10);
    assertEquals(Color.red.getRGB(), image.getRGB(5, 5));

    Paper paper = new Paper();
    // The imageable area starts at (40, 30), where printImage must put the image's top-left
    // corner.
    paper.setImageableArea(40, 30, 100, 100);
    PageFormat format = new PageFormat();
    format.setPaper(paper);
    BufferedImage page = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
    ZImageUtil.printImage(page.createGraphics(), format, image);
    assertEquals(Color.red.getRGB(), page.getRGB(40, 30));
    // The pixel just outside stays 0, the untouched transparent value of a new ARGB image.
    assertEquals(0, page.getRGB(39, 29));
  }
}
