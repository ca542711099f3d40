package ext.swing;

/**
 * This interface is used for clicking on items like buttons, trees.
 */

public interface ZActionListener
{
    /**
     * The source is whatever the caller passes. The tree panel passes the selected node, which may
     * be null.
     */
    void action(Object source);
}
