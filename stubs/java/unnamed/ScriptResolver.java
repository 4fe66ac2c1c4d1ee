/* Stand-in for AndroidX JavaScriptEngine (shrunk, renamed): the tag of a script's future. */
package unnamed;

public final class ScriptResolver {
}
