/*
 * Stand-in for the Firebase Analytics registrar component that MSFirebase configures: the app,
 * its analytics connector and the collection setting.
 */
package unnamed;

public final class FirebaseComponent {
    public static final class Settings {
        public boolean enabled;
    }

    public final FirebaseApp app;
    public final Settings settings = new Settings();
    public Connector connector;

    public FirebaseComponent(FirebaseApp app) {
        this.app = app;
    }
}
