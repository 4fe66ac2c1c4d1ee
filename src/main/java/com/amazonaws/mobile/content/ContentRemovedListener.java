package unnamed;

import java.io.File;

/** Told when the content cache could not delete one of its files. */
public interface ContentRemovedListener {
    void onRemoveError(File file);
}
