/*
 * Builds the save folder path once, from the external storage directory; the trailing separator
 * lets a file name be appended directly.
 */
package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the saved game goes: basePath is the external storage folder, ending in a separator.
 */
public final class SaveStore {
    public final String basePath;

    public SaveStore(Context context) {
        this.basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
