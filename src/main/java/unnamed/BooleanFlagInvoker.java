/*
 * Function reference that reports whether the state table has a set entry at a given index,
 * storing the answer in the bound FlagStore's flag.
 */
package unnamed;

public final class BooleanFlagInvoker extends FunctionReferenceBase implements TwoArgFunction {
    @Override
    public final Object invoke(Object context, Object flag) {
        StateTable immutableContext = (StateTable) context;
        int index = ((Number) flag).intValue();
        // getClass acts as a null check: a null context or receiver throws NullPointerException
        // before anything is written.
        immutableContext.getClass();
        FlagStore flagStore = (FlagStore) this.receiver;
        flagStore.getClass();
        boolean value = false;
        // An empty slot counts as false, so entryAt is reached only for occupied indexes.
        if (!immutableContext.isEmptyAt(index) && immutableContext.entryAt(index).isSet()) {
            value = true;
        }
        flagStore.flag = value;
        return value;
    }


    public BooleanFlagInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
