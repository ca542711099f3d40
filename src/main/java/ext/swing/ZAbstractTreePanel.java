/*
 * Builds a reusable tree panel: a scrolled JTree above a toolbar with refresh, expand and collapse
 * buttons, and a search bar that appears on demand. Subclasses supply the data through createModel
 * and react through nodeSelected, nodeDoubleClicked and initButtons. refresh() fetches a new
 * model, installs it, expands every node and then calls initButtons. Buttons added with addButton
 * hand the current selection to a ZActionListener. Typing in the tree shows the search bar and
 * moves focus to it, then selects the first shown row containing the typed text, ignoring case;
 * leaving the field hides the bar.
 */
package ext.swing;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This panel includes a complete tree including:
 *      refresh,expand all,collapse all.
 * User just need to implement the abstract method.
 */
public abstract class ZAbstractTreePanel extends ZLabelPane
{
    /**
     * The constructor only builds the layout. Until refresh() runs, the model field holds the tree's
     * own starting model, so expandAll, collapseAll and their toolbar buttons walk what the tree shows.
     */
    public ZAbstractTreePanel()
    {
        model = tree.getModel();
        try {
            jbInit();
        }catch(Exception e) { e.printStackTrace(); }
    }
    
    /**
     * Refresh tree by reconnecting data
     */
    public void refresh()
    {
        // createModel runs on every refresh. Its result is kept in the field as well as in the
        // tree because expandDown and collapseDown walk the field; the two must stay the same
        // model, or the walk visits nodes the tree does not show.
        model = createModel();
        tree.setModel(model);
        expandAll();

        // initButtons runs after each refresh, not once, and only after the new model is installed
        // and expanded.
        initButtons();
    }
    
    /**
     * Expand all tree nodes.
     */
    public void expandAll()
    {
        // getPathForRow returns null when the tree has no rows, so this assumes a shown, non-empty
        // tree.
        TreePath rootPath = tree.getPathForRow(0);
        Object root = rootPath.getLastPathComponent();
        expandDown(rootPath,root);
        tree.expandRow(0);
    }
    
    /**
     * Collapse all tree nodes.
     */
    public void collapseAll()
    {
        TreePath rootPath = tree.getPathForRow(0);
        Object root = rootPath.getLastPathComponent();
        collapseDown(rootPath,root);
        tree.collapseRow(0);
    }
    /**
     * Add button to toolbar.
     */
    public void addButton(String name,String tip,final ZActionListener listener)
    {
        // The listener receives getSelectedNode() at click time, which is null when nothing is
        // selected; the three built-in buttons ignore that argument.
        toolBar.addButton(name,"",tip);
        toolBar.getButton(name).addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e)
                    {
                        listener.action(getSelectedNode());
                    }
                });
    }
    
    /**
     * @return toolBar
     */
    public ZToolBar getToolBar()
    {
        return toolBar;
    }
    
    /**
     * @return tree
     */
    public JTree getTree()
    {
        return tree;
    }
    
    /**
     * @return selected node.
     */
    public Object getSelectedNode()
    {
        // jbInit sets single-selection mode, so this is the one selected node, or null when there
        // is none.
        return tree.getLastSelectedPathComponent();
    }
    
    /**
     * Go to node with name.
     */
    public void gotoNode(String name)
    {
        // Only the rows currently shown are scanned, so a node under a collapsed parent is never
        // found. Rows are scanned top to bottom and the first match is selected; if nothing
        // matches, the selection is left as it was. For example, "colors" selects a node shown as
        // "Colors".
        int rows = tree.getRowCount();
        for(int i = 0;i < rows;i++)
        {
            TreePath path = tree.getPathForRow(i);
            Object obj = path.getLastPathComponent();
            //--- case is insensitive
            if(name.toUpperCase().equals(obj.toString().toUpperCase()))
            {
                tree.setSelectionRow(i);
                return;
            }
        }
    }
    
    /**
     * Go to node with name.
     * Case is sensitive.
     */
    public void CSGotoNode(String name)
    {
        // Same scan as gotoNode, but the comparison is exact, so "colors" does not select
        // "Colors".
        int rows = tree.getRowCount();
        for(int i = 0;i < rows;i++)
        {
            TreePath path = tree.getPathForRow(i);
            Object obj = path.getLastPathComponent();
            //--- case is sensitive
            if(name.equals(obj.toString()))
            {
                tree.setSelectionRow(i);
                return;
            }
        }
    }
    
    /**
     * Recurses over the model rather than the visible rows, so it reaches nodes that are not shown
     * yet. Each parent is expanded before its children are visited, and leaves are skipped because
     * they cannot expand.
     */
    private void expandDown(TreePath path,Object obj)
    {
        if(model.isLeaf(obj))
            return;
        
        tree.expandPath(path);
        
        int count = model.getChildCount(obj);
        for(int i = 0;i < count;i++)
        {
            Object child = model.getChild(obj,i);
            expandDown(path.pathByAddingChild(child),child);
        }
    }
    
    /**
     * Children are collapsed before their parent, because collapsing a path expands its ancestors
     * again.
     */
    private void collapseDown(TreePath path,Object obj)
    {
        if(model.isLeaf(obj))
            return;
    
        int count = model.getChildCount(obj);
        for(int i = 0;i < count;i++)
        {
            Object child = model.getChild(obj,i);
            collapseDown(path.pathByAddingChild(child),child);
        }
        
        tree.collapsePath(path);
    }
    
    /**
     * Matches on a substring, ignoring case, and selects the first shown row that contains the
     * text. For example, "lo" selects "Colors" if that is the first shown row containing "LO";
     * with no match the selection stays.
     */
    private void obscureGotoNode(String name)
    {
        int rows = tree.getRowCount();
        for(int i = 0;i < rows;i++)
        {
            TreePath path = tree.getPathForRow(i);
            Object obj = path.getLastPathComponent();
            //--- case is insensitive
            if(obj.toString().toUpperCase().indexOf(name.toUpperCase()) != -1)
            {
                tree.setSelectionRow(i);
                return;
            }
        }
    }
    
    /**
     * Called on every refresh; the returned model replaces the tree's current one.
     */
    protected abstract TreeModel createModel();
    /**
     * Called on a double click while some node is selected.
     */
    protected abstract void nodeDoubleClicked();
    /**
     * Called whenever the selection changes to a non-null node.
     */
    protected abstract void nodeSelected();
    
    protected abstract void initButtons();
    
    private TreeModel model = null;
    
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel P_tree = new JPanel();
    private BorderLayout borderLayout2 = new BorderLayout();
    private JPanel P_toolBar = new JPanel();
    protected ZToolBar toolBar = new ZToolBar();
    private ZButton B_refresh = new ZButton();
    private BorderLayout borderLayout3 = new BorderLayout();
    private ZButton B_expand = new ZButton();
    private ZButton B_collapse = new ZButton();
    private JPanel P_tree2 = new JPanel();
    private JPanel P_searchBar = new JPanel();
    private JScrollPane LP_tree = new JScrollPane();
    private BorderLayout borderLayout4 = new BorderLayout();
    protected JTree tree = new JTree();
    private JLabel L_searchFor = new JLabel();
    private JTextField TF_search = new JTextField();
    private BorderLayout borderLayout5 = new BorderLayout();
    private JPanel panel = new JPanel(new BorderLayout());
    /**
     * The search bar is built here but not added to P_tree; tree_keyTyped adds it and
     * TF_search_focusLost removes it.
     */
    private void jbInit() throws Exception
    {
        P_tree.setLayout(borderLayout2);
        P_toolBar.setLayout(borderLayout3);
        toolBar.setFloatable(false);
        // These three calls put refresh, expand and collapse first in the toolbar, ahead of any
        // button a subclass adds.
        addButton("refresh","refresh",new ZActionListener(){
                public void action(Object node)
                {
                    refresh();
                }
        });
        addButton("expand","expand",new ZActionListener(){
                public void action(Object node)
                {
                    expandAll();
                }
        });
        addButton("collapse","collapse",new ZActionListener(){
                public void action(Object node)
                {
                    collapseAll();
                }
        });

        P_tree2.setLayout(borderLayout4);
        P_searchBar.setLayout(borderLayout5);
        L_searchFor.setText("  Search for  ");
        borderLayout5.setHgap(3);
        P_searchBar.setBorder(BorderFactory.createRaisedBevelBorder());
        tree.setShowsRootHandles(true);
        tree.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                tree_keyTyped(e);
            }
        });
        tree.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                tree_mouseClicked(e);
            }
        });
        TF_search.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                TF_search_focusLost(e);
            }
        });
        TF_search.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                TF_search_keyTyped(e);
            }
        });
        panel.add(P_tree, BorderLayout.CENTER);
        P_tree.add(P_tree2, BorderLayout.CENTER);
        P_tree2.add(LP_tree, BorderLayout.CENTER);
        LP_tree.getViewport().add(tree, null);
        P_searchBar.add(L_searchFor, BorderLayout.WEST);
        P_searchBar.add(TF_search, BorderLayout.CENTER);
        panel.add(P_toolBar, BorderLayout.SOUTH);
        P_toolBar.add(toolBar, BorderLayout.CENTER);

        tree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);

        tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener()
                    {
                        public void valueChanged(TreeSelectionEvent e)
                        {
                            // Selection events also fire when the selection is cleared, for
                            // example when setModel installs a new model, so nodeSelected only
                            // runs when a node is actually selected.
                            if(getSelectedNode()==null)
                                return;

                            nodeSelected();
                        }
                    });
        
        tree.putClientProperty("JTree.lineStyle", "Angled");
        
        setComponent(panel);
    }
    
    final void tree_mouseClicked(MouseEvent e)
    {
        // A double click arrives as a second event with count 2. The check uses the tree's
        // selection, not the node under the pointer, so clicking empty space still acts on the
        // node selected earlier.
        int clickCount = e.getClickCount();
        int selectionCount = tree.getSelectionCount();
        if(selectionCount == 0)
            return;
        if(clickCount == 2)
            nodeDoubleClicked();
    }
    
    final void tree_keyTyped(KeyEvent e)
    {
        
        // Each key typed in the tree restarts the search with that one character. validate() lays
        // out the newly added bar, and the focus move sends later keys to the field.
        P_tree.add(P_searchBar,BorderLayout.SOUTH);
        TF_search.setText(String.valueOf(e.getKeyChar()));
        P_tree.validate();
        TF_search.requestFocus();
        obscureGotoNode(TF_search.getText());
    }
    
    final void TF_search_focusLost(FocusEvent e)
    {
        // Removing the bar and validating returns the tree to its full height.
        P_tree.remove(P_searchBar);
        P_tree.validate();
    }
    
    final void TF_search_keyTyped(KeyEvent e)
    {
        // The typed key is in the field only after this listener returns.
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                obscureGotoNode(TF_search.getText());
            }
        });
    }



    //--- test ---
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        ZAbstractTreePanel panel = new ZAbstractTreePanel(){

                                       protected TreeModel createModel()
                                       {
                                            // A fresh JTree carries Swing's default sample model,
                                            // which gives the demo data to show.
                                            JTree tree = new JTree();
                                            return tree.getModel();
                                       }
                                       protected void nodeDoubleClicked()
                                       {
                                           System.out.println("double clicked of "+getSelectedNode().toString());
                                       }
                                       protected void nodeSelected()
                                       {
                                           System.out.println("single clicked of "+getSelectedNode().toString());
                                       }

                                        protected void initButtons() {
                                        }
                                   };
        // refresh() must run before the frame is shown, so that the model is installed and
        // expanded and initButtons has run.
        panel.refresh();
        frame.getContentPane().add(panel);
        frame.pack();
        frame.setVisible(true);
    }
}
