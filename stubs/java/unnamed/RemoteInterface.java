package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what BinderProxy and BinderStub (the binder interface marker) uses.
public interface RemoteInterface {
}
