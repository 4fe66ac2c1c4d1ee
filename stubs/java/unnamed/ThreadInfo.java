package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ThreadSnapshot uses (a thread of a
// crash report).
public abstract class ThreadInfo {
}
