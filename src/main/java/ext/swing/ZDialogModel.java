package ext.swing;

/**
 * This interface contains methods to initialize a dialog and
 * get data from it. It is often implemented by dialogs or panels.
 */

public interface ZDialogModel
{
    /**
     * Init dialog content.
     */
    void setData(String title,Object obj);
    
    /**
     * Get parameter values from dialog.
     */
    Object getData(String title);
}
