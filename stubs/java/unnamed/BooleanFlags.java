package unnamed;

import java.util.function.Supplier;

// Stand-in for a shrunk measurement flag class: a boolean flag, off by default (KeyHandler kind default).
public final class BooleanFlags {
    public static final Supplier<Object> FLAG = () -> Boolean.FALSE;
}
