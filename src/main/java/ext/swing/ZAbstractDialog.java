package ext.swing;

public abstract class ZAbstractDialog extends ZDialog{
    public static final boolean   OK_OPTION = true;
    public static final boolean   CANCEL_OPTION = false;
    protected ZDialogModel model = null;
    /**
     * Starts as CANCEL_OPTION, so a dialog closed without ok() reports cancel.
     */
    protected boolean returnType = CANCEL_OPTION;
    /**
     * fetch all data, clarified by use,  for display
     * should be implemented by subclass to call getXXX ( model )
     */
    protected abstract void fetchAllData();
    /**
     * change all data, clarified by use,  for display
     * should be implemented by subclass to call setXXX ( model )
     */
    protected abstract void changeAllData();
    protected ZAbstractDialog(){}
    public ZAbstractDialog(ZDialogModel model) {
        this( model, "Dialog", MIDDLE_SIZE);
    }
    public ZAbstractDialog(ZDialogModel model, String title) {
        this( model, title, MIDDLE_SIZE);
    }
    public ZAbstractDialog(ZDialogModel model, String title, int s) {
        super( title, s);
        this.model = model;
    }

    public ZDialogModel getModel() { return this.model; }

    protected void ok(){
        // Model is written before setVisible(false), so whoever reads getReturnType afterwards
        // finds the model already updated.
        changeAllData();
        this.returnType =OK_OPTION;
        this.setVisible(false);
    }
    protected void cancel(){
       // Fields are refilled from the model, dropping the user's edits.
       fetchAllData();
       this.returnType = CANCEL_OPTION;
       this.setVisible(false);
    }
    public boolean getReturnType(){ return returnType; }
}
