/* Stand-in for an SDK handler of a pending request's results (shrunk name). */
package unnamed;

import java.util.List;

public interface RequestHandler {
    void handle(String id, List results);
}
