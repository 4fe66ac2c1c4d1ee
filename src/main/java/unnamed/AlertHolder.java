package unnamed;

import android.content.DialogInterface;

import com.talmedor.game.MSInterface.MSSysUtils;

/**
 * A button of the alert that MessageHandler (kind 3) shows for its MSSysUtils: button 0 is the
 * positive one, 1 the negative one. A press reaches the game on its GL thread as
 * onAlertClick(true) or onAlertClick(false).
 */
public final class AlertHolder implements DialogInterface.OnClickListener {
    public final MessageHandler alert;
    public final int button;

    public AlertHolder(MessageHandler alert, int button) {
        this.alert = alert;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final MSSysUtils listener = (MSSysUtils) this.alert.target;
        MSSysUtils.getActivity(listener).runOnGLThread(() -> listener.onAlertClick(this.button == 0));
    }
}
