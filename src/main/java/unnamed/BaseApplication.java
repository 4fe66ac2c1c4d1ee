package unnamed;

import android.app.Application;

/** The game's application base: RSCApplication extends it and adds its own set-up. */
public class BaseApplication extends Application {
}
