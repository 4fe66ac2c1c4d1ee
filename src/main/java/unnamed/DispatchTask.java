/*
 * Runnable that carries a timestamp and two untyped arguments and, when run, dispatches on kind.
 * Kind 0 updates the shared Throttle.currentState for an event, kind 1 records a session message
 * when no tracker is running, kind 2 shows an interstitial through MSAdsManager, and any other
 * kind goes to com.applovin.impl.o5.a. The first two constructors fix kind and argument order; the
 * third takes them raw, so each kind must be paired with arguments of the types run casts to.
 */
package unnamed;

import android.content.Context;

import com.talmedor.game.MSInterface.Ads.MSAdsManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class DispatchTask implements Runnable {
    public final long time;
    public final int kind;

    public final Object arg2;
    public final Object arg1;

    public DispatchTask(long time, String eventName, Context context) {
        this.kind = 0;
        this.time = time;
        this.arg1 = eventName;
        this.arg2 = context;
    }

    public DispatchTask(Session session, long time, String args) {
        this.kind = 1;
        this.arg2 = session;
        this.time = time;
        this.arg1 = args;
    }

    /**
     * Mismatched argument types only surface as ClassCastException inside run.
     */
    public DispatchTask(Object arg1, Object arg2, long time, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                long now = this.time;
                String eventName = (String) this.arg1;
                Context context = (Context) this.arg2;
                ThrottleState throttleState = Throttle.currentState;
                Long lastTime = throttleState != null ? (Long) throttleState.lastEventTime : null;
                // The first event with no state starts a new one and logs an activation.
                if (Throttle.currentState == null) {
                    Throttle.currentState = new ThrottleState(Long.valueOf(now), null);
                    EventLogger eventLogger = EventLogger.INSTANCE;
                    String appId = Throttle.appId;
                    EventLogger.logActivate(context, eventName, appId);
                } else if (lastTime != null) {
                    long elapsed = now - lastTime.longValue();
                    String tag = Throttle.TAG;
                    com.facebook.internal.f0 settingsManager = com.facebook.internal.f0.a;
                    com.facebook.internal.c0 settings = com.facebook.internal.f0.b(com.facebook.x.b());
                    // Falls back to 60 when the settings lookup returns null; multiplying by 1000
                    // treats the value as seconds against a millisecond gap, so with the default a
                    // gap above 60000 restarts the state.
                    int timeoutSeconds = settings == null ? 60 : settings.b;
                    // Past the timeout the old state is logged as a deactivation, a new activation
                    // is logged and a fresh state replaces it.
                    if (elapsed > timeoutSeconds * 1000) {
                        EventLogger eventLogger = EventLogger.INSTANCE;
                        EventLogger.logDeactivate(eventName, Throttle.currentState, Throttle.appId);
                        String appId = Throttle.appId;
                        EventLogger.logActivate(context, eventName, appId);
                        Throttle.currentState = new ThrottleState(Long.valueOf(now), null);
                    } else if (elapsed > 1000) {
                        ThrottleState throttleState2 = Throttle.currentState;
                        if (throttleState2 != null) {
                            throttleState2.interruptionCount++;
                        }
                    }
                }
                // Every path ends by stamping the current time and persisting the state, if there
                // is one.
                ThrottleState throttleState3 = Throttle.currentState;
                if (throttleState3 != null) {
                    throttleState3.lastEventTime = Long.valueOf(now);
                }
                ThrottleState throttleState4 = Throttle.currentState;
                if (throttleState4 != null) {
                    throttleState4.persist();
                    return;
                }
                return;
            case 1:
                Session session = (Session) this.arg2;
                long sessionTime = this.time;
                String sessionMessage = (String) this.arg1;
                SessionCore core = session.core;
                Tracker tracker = core.tracker;
                // The message is recorded only when there is no tracker or its running flag is
                // false.
                if (tracker == null || !tracker.running.get()) {
                    ((Sink) core.sinkHolder.sink).record(sessionTime, sessionMessage);
                }
                return;
            case 2:
                MSAdsManager msAdsManager = (MSAdsManager) this.arg1;
                // arg1 is the manager and arg2 the activity in this kind.
                MSAdsManager.showInterstitialOnGLThread((Cocos2dxActivity) this.arg2, msAdsManager, this.time);
                return;
            default:
                long scheduledTime = this.time;
                // arg1 is the o5 instance and arg2 the Thread.
                com.applovin.impl.o5.a((com.applovin.impl.o5) this.arg1, (Thread) this.arg2, scheduledTime);
                return;
        }
    }
}
