/*
 * TimerTask that, each time its Timer runs it, asks the given Facebook controller to fetch the
 * profile picture of the stored user id.
 */
package unnamed;

import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

import java.util.TimerTask;

public final class FetchProfilePicTask extends TimerTask {

    public final MSSNSControllerFacebook facebook;
    public final String userId;

    public FetchProfilePicTask(MSSNSControllerFacebook facebook, String userId){
        this.facebook = facebook;
        this.userId = userId;
    }


    @Override
    public final void run() {
        facebook.fetchProfilePic(userId);
    }
}
