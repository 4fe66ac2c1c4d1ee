/*
 * Runnable that disables its ActionTarget when kind is 0, and calls execute on it for any other
 * kind.
 */
package unnamed;

public final class RunnableAction implements Runnable {
    public final int kind;
    public final ActionTarget actionTarget;

    public RunnableAction(ActionTarget actionTarget, int i) {
        this.kind = i;
        this.actionTarget = actionTarget;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.actionTarget.setEnabled(false);
                break;
            default:
                this.actionTarget.execute();
                break;
        }
    }
}
