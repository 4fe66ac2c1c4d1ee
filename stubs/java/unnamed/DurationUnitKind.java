/* Stand-in for Kotlin's DurationUnit as the shrunk code names it. */
package unnamed;

import java.util.concurrent.TimeUnit;

public enum DurationUnitKind {
    SECONDS(TimeUnit.SECONDS);

    public final TimeUnit unit;

    DurationUnitKind(TimeUnit unit) {
        this.unit = unit;
    }
}
