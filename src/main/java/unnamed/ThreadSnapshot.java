/*
 * An immutable thread record with value equality over name, importance and frames. equals compares
 * all three fields, and hashCode mixes them in a fixed order.
 */
package unnamed;

import java.util.List;

public final class ThreadSnapshot extends ThreadInfo {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadSnapshot(String name, List frames, int importance) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        if(other instanceof ThreadInfo) {
            ThreadSnapshot thread = (ThreadSnapshot)((ThreadInfo)other);
            return this.name.equals(thread.name) && this.importance == thread.importance && this.frames.equals(thread.frames);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in the next field and multiplies by 1000003, letting int overflow wrap,
        // so equal snapshots give equal hashes.
        return (this.frames.hashCode() ^ (((this.name.hashCode() ^ 1000003) * 1000003 ^ this.importance) * 1000003));
    }

    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
