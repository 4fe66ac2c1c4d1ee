/*
 * Collector singleton that ignores each emitted value and returns Unit at once, never suspending.
 */
package unnamed;

public final class UnitEmitter implements ValueCollector {
    public static final UnitEmitter INSTANCE = new UnitEmitter();

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
