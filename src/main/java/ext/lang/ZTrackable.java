package ext.lang;

/**
 * Interrupt, sleep, progress control
 */
public interface ZTrackable {
    /**
     * used to tell if user has interrupted
     */
    public boolean getInterrupted();
    public void setInterrupted(boolean b);
    /**
     * ZAbstractProgressPanel passes millis to Thread.sleep, so it counts milliseconds.
     */
    public void sleep(int millis);
    /**
     *
     * @param progress float 0.0f ~ 1.0f
     */
    public void setProgress(float progress);
    /**
     *
     * @param text String to display as status
     */
    public void setProgressText(String text);
}
