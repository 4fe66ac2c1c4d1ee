/* Stand-in for AndroidX JavaScriptEngine (shrunk, renamed): evaluates the script it holds. */
package unnamed;

public interface ScriptEvaluator {
    String evaluate() throws Exception;
}
