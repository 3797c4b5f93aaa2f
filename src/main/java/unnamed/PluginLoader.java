/*
 * Loads content for a PluginSource through ContentSdk and caches the resulting ContentProvider per
 * source id in one process-wide instance. load builds ReaderSettings from the source and hands
 * them to preloadAd. The Layout callbacks then post to MainThreadPoster, which stores the provider
 * and passes the loaded list, or null on error, to the optional callback. getPlugin later reads
 * that cache by id.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class PluginLoader {
    /**
     * Keyed by PluginSource id; a later successful load for the same id replaces the stored
     * provider.
     */
    private final Map<String, ContentProvider> plugins = new HashMap<>();

    public static PluginLoader getInstance() {
        return SingletonHolder.getInstance();
    }

    public void load(@Nullable Context context, final PluginSource request, @Nullable final OneArgFunction<? super List<String>, Unit> callback) {
        ReaderSettings.Builder il = ReaderSettings.create(request.id);
        il.setTitle(request.title);
        il.setCharsPerPage(5000);
        il.setFontSize(20);
        ReaderSettings bt1 = il.setLayout(new Layout() {
                    @Override
                    public void onLoaded(@NonNull ContentProvider provider, @androidx.annotation.Nullable List<String> book) {
                        // The map write and the callback happen inside the posted task, so they
                        // run together on the poster's thread.
                        MainThreadPoster.post(() -> onPluginLoaded(request, provider, callback, book));
                    }

                    @Override
                    public void onLoadedError(String msg) {
                        MainThreadPoster.post(() -> {
                            if (callback != null) {
                                // On error nothing is cached and the callback gets null instead of
                                // a list, so callers must check for it.
                                callback.invoke(null);
                            }
                        });
                    }

                    private void onPluginLoaded(PluginSource request, ContentProvider provider, OneArgFunction<? super List<String>, Unit> callback, List<String> book) {
                        plugins.put(request.id, provider);
                        if (callback != null) {
                            callback.invoke(book);
                        }
                    }
                }
        ).build();
        ContentSdk.getInstance().preloadAd(context, bt1);
    }

    public ContentProvider getPlugin(String str) {
        // Returns null for any id that never finished loading.
        if (!plugins.containsKey(str)) {
            return null;
        } else {
            return plugins.get(str);
        }
    }

    public static class SingletonHolder {
        /**
         * The JVM creates this once, when the holder class is first used through getInstance.
         */
        private static final PluginLoader INSTANCE = new PluginLoader();

        private SingletonHolder() {
        }

        public static PluginLoader getInstance() {
            return INSTANCE;
        }
    }
}
