package pathprovider;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The path provider plugin: the app's own directories. */
public class PathProviderApi {
    private final Context context;

    public PathProviderApi(Context context) {
        this.context = context;
    }

    public String getTemporaryPath() {
        // The temporary path and the cache path are the same directory.
        return context.getCacheDir().getPath();
    }

    public String getApplicationSupportPath() {
        return context.getFilesDir().getPath();
    }

    public String getApplicationDocumentsPath() {
        // getDir creates the directory when it is missing.
        return context.getDir("flutter", Context.MODE_PRIVATE).getPath();
    }

    public String getApplicationCachePath() {
        return context.getCacheDir().getPath();
    }

    /** Null when there is no external storage. */
    public String getExternalStoragePath() {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getPath();
    }

    public List<String> getExternalCachePaths() {
        // Unavailable volumes are skipped, so the list may be empty.
        return paths(context.getExternalCacheDirs());
    }

    /** The external files directories for a type such as "Music"; null for their root. */
    public List<String> getExternalStoragePaths(String type) {
        return paths(context.getExternalFilesDirs(type));
    }

    private static List<String> paths(File[] dirs) {
        List<String> paths = new ArrayList<>();
        for (File dir : dirs) {
            // Unavailable volumes appear as null entries and are left out.
            if (dir != null) {
                paths.add(dir.getPath());
            }
        }
        return paths;
    }
}
