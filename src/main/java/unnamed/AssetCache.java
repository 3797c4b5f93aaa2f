/*
 * Indexes the files under an Android asset directory and opens them as streams for URL-style
 * paths. The single shared instance comes from getInstance, must be given a Context through init
 * before any lookup, and is configured with setBasePath and setPreloadEnabled. When preloading is
 * on, preload starts a background thread that walks the asset tree breadth-first and stores each
 * leaf path, relative to the base path, in a concurrent set. getStream then serves only requests
 * whose URL path ends with a stored entry; with preloading off it opens the asset directly under
 * the base path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetCache {

    private Context context;

    /**
     * An empty value means the asset root; addPath and getStream skip adding any prefix in that
     * case.
     */
    private String basePath = "";

    private static volatile AssetCache instance;

    /**
     * Created by init and null before it. A copy-on-write set lets the preload thread add entries
     * while getStream iterates.
     */
    private CopyOnWriteArraySet<String> cachedPaths;

    /**
     * Checked only between directories of the walk, so after clear the directory being listed
     * finishes first; only init resets it.
     */
    private boolean cancelled = false;

    private boolean preloadEnabled = false;

    /**
     * An entry counts as a file when listing it returns no children, so empty directories are
     * recorded as files too. An IOException ends the walk and keeps the paths found so far.
     */
    private AssetCache collectAssets(String path) {
        try {
            LinkedList<String> dirs = new LinkedList<String>();
            String[] paths = context.getAssets().list(path);
            for (String p : paths) {
                // For path "web" and entry "index.html" this gives "web/index.html".
                String tPath = path + File.separator + p;
                String[] files = context.getAssets().list(tPath);
                if (files.length == 0) {
                    addPath(tPath);
                }
                else {
                    dirs.add(tPath);
                }
            }

            // Breadth-first walk; entries without children are treated as files
            while (!dirs.isEmpty() && !cancelled) {
                String dir = dirs.removeFirst();

                String[] files = context.getAssets().list(dir);
                if (files.length == 0) {
                    addPath(dir);
                    continue;
                }

                for (String f : files) {
                    if (context.getAssets().list(dir + File.separator + f).length == 0) {
                        addPath(dir + File.separator + f);
                    }
                    else {
                        dirs.add(dir + File.separator + f);
                    }
                }
            }
        }
        catch (IOException e) {
        }
        return this;
    }

    public static AssetCache collectAssetsFrom(AssetCache cache, String path) {
        return cache.collectAssets(path);
    }

    /**
     * Double-checked locking on the volatile field creates one instance lazily; init must still be
     * called on it.
     */
    public static AssetCache getInstance() {
        if (instance == null) {
            synchronized (AssetCache.class) {
                if (instance == null) {
                    instance = new AssetCache();
                }
            }
        }
        return instance;
    }

    /**
     * Cuts everything up to and including the first "basePath/", so with base "web" the path
     * "web/css/a.css" is stored as "css/a.css". Paths without that prefix are stored unchanged.
     */
    private void addPath(String path) {
        String prefix = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int index = path.indexOf(prefix);
            if (index >= 0) {
                path = path.substring(index + prefix.length());
            }
        }
        cachedPaths.add(path);
    }

    private String extractPath(String url) {
        String fPath = "";
        try {
            fPath = new URL(url).getPath();
            if (!fPath.startsWith("/")) {
                return fPath;
            }
            else if (fPath.length() == 1) {
                return fPath;
            }
            else {
                fPath = fPath.substring(1);
            }
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return fPath;
    }

    public static String getBasePath(AssetCache cache) {
        return cache.basePath;
    }

    /**
     * Needs init first, since cachedPaths is read. The walk starts only while the set is empty, so
     * calling again after a finished walk does not rescan. It returns at once, and getStream can
     * miss files the thread has not reached yet.
     */
    public AssetCache preload() {
        if (!preloadEnabled) {
            return this;
        }
        if (cachedPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetCache.collectAssetsFrom(AssetCache.this, AssetCache.getBasePath(AssetCache.this));
                }
            }).start();
        }
        return this;
    }

    /**
     * A missing asset gives null instead of an exception; the caller must close the returned
     * stream.
     */
    public InputStream openAsset(String path) {
        try {
            return context.getAssets().open(path);
        }
        catch (IOException e) {
            return null;
        }
    }

    public AssetCache setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * Because cancelled stays true, a later preload walks only the top level unless init runs
     * first.
     */
    public void clear() {
        this.cancelled = true;
        if (cachedPaths != null && cachedPaths.size() > 0)
            cachedPaths.clear();
    }

    public AssetCache setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
        return this;
    }

    public AssetCache init(Context ctx) {
        this.context = ctx;
        this.cachedPaths = new CopyOnWriteArraySet<String>();
        this.cancelled = false;
        return this;
    }

    /**
     * Returns null for an empty or malformed URL path, and when preloading is on but no stored
     * entry matches.
     */
    public InputStream getStream(String fileFullPath) {
        String relateFilePath = extractPath(fileFullPath);

        if (TextUtils.isEmpty(relateFilePath)) {
            return null;
        }
        if (!preloadEnabled) {
            if (TextUtils.isEmpty(basePath)) {
                return openAsset(relateFilePath);
            }
            else {
                return openAsset(basePath + File.separator + relateFilePath);
            }
        }

        if (cachedPaths == null) {
            return null;
        }
        // The first entry in set order that ends the request path wins, so "app/css/a.css" matches
        // the stored "css/a.css".
        for (String path : cachedPaths) {
            if (relateFilePath.endsWith(path)) {
                if (TextUtils.isEmpty(basePath)) {
                    return openAsset(path);
                }
                else {
                    return openAsset(basePath + File.separator + path);
                }
            }
        }
        return null;
    }
}
