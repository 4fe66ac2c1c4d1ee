/*
 * Forwards game analytics events to the Kochava tracker, always from the activity's UI thread. The
 * constructor gets the current Cocos2dxActivity. The first time in the process, it also posts the
 * tracker configuration with the given app GUID and sets a static flag that enables every track
 * method. Until some instance has been constructed, the track methods return without doing
 * anything. After that, each builds a Tracker.Event inside a Runnable posted with runOnUiThread,
 * so fields are read and dates stamped when that runnable executes.
 */
package com.talmedor.game.MSInterface;

import com.kochava.base.Tracker;

import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MSAnalyticsProvider_Kochava
{
    // ===========================================================
    // Fields
    // ===========================================================
    
    private Cocos2dxActivity mAct;
    
    /**
     * Static, so it is shared by all instances: once any constructor has run, later constructors
     * skip configuration and the track methods of every instance are enabled.
     */
    private static boolean mIsInited = false;
    
    // ===========================================================
    // Constructors
    // ===========================================================

    /**
     * @param appGuid Kochava App Guid.
     */
    public MSAnalyticsProvider_Kochava(final String appGuid)
    {
        // Each instance still takes its own activity reference, even when configuration is skipped
        // below.
        mAct = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        
        // The tracker is configured only once per process.
        if(mIsInited)
            return;
        
        // Initialize Kochava Tracker
        mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() 
            {       
                Tracker.configure(new Tracker.Configuration(mAct)
        
                    .setAppGuid(appGuid)
                    
                    .setLogLevel(4) // Set this to lower number to limit log output in the debug console.
                );
            }
        });
        
        // The flag is set as soon as the configure task is posted, not when it has run on the UI
        // thread.
        mIsInited = true;
    }

    // ===========================================================
    // Methods
    // ===========================================================
    
    private String getUserId(String userId)
    {
        // Null and empty ids both become "guest", so level and login events always carry a user
        // id.
        if(userId == null || userId.isEmpty())
            userId = "guest";
        
        return userId;
    }
    
    public void trackEvent(final String eventName, final String[] params)
    {
        if(!mIsInited)
            return;
        
        mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() 
            {
                Tracker.Event evt = new Tracker.Event(eventName);
                
                // params holds key/value pairs
                if(null != params)
                {
                    // Elements are read as key, value pairs, and integer division drops an odd
                    // last element: with 5 elements, paramNums is 2, pairs (0,1) and (2,3) are
                    // added and element 4 is ignored.
                    int paramNums = params.length / 2;
                    if(paramNums > 0)
                    {
                        for(int i = 0; i < paramNums; ++i)
                        {
                            evt.addCustom(params[i * 2], params[i * 2 + 1]);
                        }
                    }
                }
        
                // The event is sent even when params is null, carrying only its name.
                Tracker.sendEvent(evt);
            }
        });
    }
    
    public void trackLevelComplete(final String userId, final int level, final int score)
    {
        if(!mIsInited)
            return;
        
        mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() 
            {
                // Level and score are sent as decimal strings, so level 12 and score 3400 become
                // "12" and "3400".
                Tracker.sendEvent(new Tracker.Event(5)
                    .setDate(new Date())
                    .setUserId(getUserId(userId))
                    .setLevel(String.valueOf(level))
                    .setScore(String.valueOf(score))
                );
            }
        });
    }
    
    public void trackLogin(final String userId)
    {
        if(!mIsInited)
            return;
        
        mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() 
            {
                Tracker.sendEvent(new Tracker.Event(8)
                    .setDate(new Date())
                    .setUserId(getUserId(userId))
                );
            }
        });
    }
    
    public void trackPayment(final String purchaseData, 
            final String dataSignature, 
            final String productName, 
            final String currency, 
            final float price)
    {
        if(!mIsInited)
            return;
        
        mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() 
            {
                Tracker.Event evt = new Tracker.Event(6)
                        .setName(productName)
                        .setCurrency(currency)
                        .setPrice(price);
                
                // The Google Play receipt is attached only when both purchase data and signature
                // are non-null and non-empty; otherwise the event carries just name, currency and
                // price.
                if(null != purchaseData && !purchaseData.isEmpty() && null != dataSignature && !dataSignature.isEmpty())
                {
                    evt = evt.setGooglePlayReceipt(purchaseData, dataSignature);
                }
                
                Tracker.sendEvent(evt);
            }
        });
    }
    
    public void trackRateApp()
    {
        if(!mIsInited)
            return;
        
        mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() 
            {
                // No fields are set, so the event carries only its type.
                Tracker.sendEvent(new Tracker.Event(7));
            }
        });
    }
}
