package unnamed;

public final class UnitEmitter implements ValueCollector {
    public static final UnitEmitter INSTANCE = new UnitEmitter();

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        return UnitResult.INSTANCE;
    }
}
