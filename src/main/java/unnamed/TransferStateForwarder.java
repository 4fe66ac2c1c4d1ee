package unnamed;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

/** Passes a transfer's state changes on to the listener it wraps (DispatchRunnable 16). */
public final class TransferStateForwarder {
    public final TransferListener listener;

    public TransferStateForwarder(TransferListener listener) {
        this.listener = listener;
    }

    public void onStateChanged(int id, TransferState state) {
        listener.onStateChanged(id, state);
    }
}
