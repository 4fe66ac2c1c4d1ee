/* Stand-in for a shrunk SDK source handle that a holder wraps. */
package unnamed;

public interface SourceHandle {
}
