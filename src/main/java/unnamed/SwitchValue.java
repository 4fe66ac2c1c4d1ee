/*
 * Named script function whose kind fixes what resolve returns, without looking at the scope or
 * arguments. Kinds 1 and 2 return the function itself, kind 3 returns the number zero, and every
 * other kind returns the empty value.
 */
package unnamed;

import java.util.List;

public final class SwitchValue extends NamedFunction {
    public final int kind;

    public SwitchValue(String name, int i) {
        super(name);
        this.kind = i;
    }

    @Override
    public final ScriptValue resolve(ScriptScope scope, List list) {
        switch (this.kind) {
            case 0:
                return ScriptValue.EMPTY;
            case 1:
            case 2:
                return this;
            case 3:
                return new NumberValue(0.0);
            default:
                return ScriptValue.EMPTY;
        }
    }
}
