package unnamed;

import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

/** Tells the engine, on the GL thread, whether a share succeeded. */
public final class ShareCallback implements Runnable {
    public final MSSNSControllerFacebook controller;
    public boolean success;

    public ShareCallback(MSSNSControllerFacebook controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.onShared(success);
    }
}
