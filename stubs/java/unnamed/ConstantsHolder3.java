package unnamed;

// Stand-in for a shrunk SDK holder of the default flag source (ProtoConstants): the device's flag store.
public final class ConstantsHolder3 {
    public static final AuthInstance DEFAULT_AUTH = new AuthInstance(new SettingsStore());
}
