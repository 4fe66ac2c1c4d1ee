package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what LogEnvironment (an enum with a wire number) uses.
public interface NumberedEnum {
    int getNumber();
}
