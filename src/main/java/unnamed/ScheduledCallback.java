/*
 * Runnable that, when run, passes a new CallbackTask built from itself and 18 to its service's
 * scheduler.
 */
package unnamed;

import java.util.Objects;

public final class ScheduledCallback implements Runnable {
    public final ScheduledService service;
    public final long first;
    public final long second;

    public ScheduledCallback(ScheduledService service, long first, long second) {
        // A null service fails at construction instead of later inside run.
        Objects.requireNonNull(service);
        this.service = service;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.service.getScheduler().execute(new CallbackTask(this, 18));
    }
}
