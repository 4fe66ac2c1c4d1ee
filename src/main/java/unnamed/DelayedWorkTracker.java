/*
 * Holds the scheduler, clock adapter and alarm scheduler given at construction, plus a
 * pending-work map that starts empty and a log tag built once when the class loads.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker
{
	public static final String TAG;
	
    public final CallbackAdapter clock;
    public final HashMap pendingWork;
    public final AlarmScheduler alarmScheduler;
    public final Scheduler scheduler;
    
    public DelayedWorkTracker(final Scheduler scheduler, final CallbackAdapter clock, final AlarmScheduler alarmScheduler) {
		this.scheduler = scheduler;
		this.clock = clock;
		this.alarmScheduler = alarmScheduler;
		this.pendingWork = new HashMap();
    }
    
    static {
        TAG = LogUtils.createTag("DelayedWorkTracker");
    }
}
