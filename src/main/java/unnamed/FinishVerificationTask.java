package unnamed;

import com.amazonaws.mobile.user.RSC2CognitoIdentityProvider;
import com.talmedor.game.MSInterface.Ads.Admob.MSAds_Rewarded;
import com.talmedor.game.MSInterface.GPGSManager;
import com.talmedor.game.risingsuperchef2.AWSStartupTask;

import java.util.concurrent.CountDownLatch;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Runnable whose kind selects the deferred call it makes with its three arguments. Kind 0 runs an
 * AWSStartupTask's finish step; kind 12 queues a loaded rewarded ad (first) of unit second; kind 7 hands GPGSManager's profile data to the engine and kind 18
 * asks native code for the Cognito token of a pending request (both run on the GL thread).
 */
public final class FinishVerificationTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public FinishVerificationTask(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AWSStartupTask.invokeFinish((AWSStartupTask) this.target, (Exception) this.first, this.second);
                return;
            case 12:
                MSAds_Rewarded.addLoadedAd((MSAds_Rewarded) ((TaggedHolder) this.target).second, (ads_mobile_sdk.l93) this.first, (String) this.second);
                return;
            case 7:
                GPGSManager.invokeNativeProfileData((GPGSManager) this.target, (String) this.first, (String) this.second);
                return;
            case 18:
                RSC2CognitoIdentityProvider.fetchTokenForLatch((RSC2CognitoIdentityProvider) this.target,
                        (Cocos2dxActivity) this.first, (CountDownLatch) this.second);
                return;
        }
    }
}
