package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class PlayCoreInfo {
    public static final HashMap cache;

    static {
        // The set and the tag string are built but not kept.
        new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
        cache = new HashMap<>();
        ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ").concat("PlayCoreVersion");
    }
}
