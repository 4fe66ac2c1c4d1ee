package unnamed;

/**
 * The texts of the alert that MSSysUtils.showAlert sends to MessageHandler (kind 3). A null
 * negativeButton shows the dialog with its positive button alone.
 */
public final class AlertParams {
    public String title;
    public String message;
    public String positiveButton;
    public String negativeButton;
}
