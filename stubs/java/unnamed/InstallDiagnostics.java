package unnamed;

// Stand-in for a shrunk AndroidX profile-installer callback: diagnostics and the install result (CallbackAdapter).
public interface InstallDiagnostics {
    void onDiagnostic();

    void reportInstallResult(int resultCode, Object data);
}
