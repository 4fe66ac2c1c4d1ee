/* Stand-in for a shrunk named command (GameAnalytics' task). */
package unnamed;

public interface Command {
    void execute();

    String getName();
}
