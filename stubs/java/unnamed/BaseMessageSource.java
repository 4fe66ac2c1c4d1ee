package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what AbstractMessageSource uses.
public abstract class BaseMessageSource {
}
