/* Stand-in for AppLovin's AppLovinAdView: a banner view that shows nothing until an ad loads. */
package com.applovin.adview;

import android.content.Context;
import android.widget.RelativeLayout;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends RelativeLayout {
    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
    }
}
