package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stand-in for a shrunk SDK type that the build lacks; only what VideoOptionsSignal and MemorySignals use (the JSON name of a field) uses.
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
    String value();
}
