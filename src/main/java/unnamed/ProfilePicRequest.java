package unnamed;

import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

/** One profile-picture download: the controller told of the bytes and whose picture it is. */
public final class ProfilePicRequest {
    public final MSSNSControllerFacebook controller;
    public final String profileId;

    public ProfilePicRequest(MSSNSControllerFacebook controller, String profileId) {
        this.controller = controller;
        this.profileId = profileId;
    }
}
