/* Stand-in for a shrunk trace-propagation helper: the calling thread's trace state and the frame it is in. */
package unnamed;

public final class TraceState {
    private static final ThreadLocal<StateHolder2> STATE = ThreadLocal.withInitial(StateHolder2::new);
    private static final ThreadLocal<TraceFrame> FRAME = new ThreadLocal<>();

    public static StateHolder2 current() {
        return STATE.get();
    }

    /** Makes frame the current one and gives the one it replaces. */
    public static TraceFrame swap(StateHolder2 state, TraceFrame frame) {
        TraceFrame previous = FRAME.get();
        FRAME.set(frame);
        return previous;
    }
}
