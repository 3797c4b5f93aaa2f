/*
 * Pairs a factory method for ContentProvider objects with the PluginInfo and ContentLoader4
 * contracts. DefaultLoaderFactory is a fallback that does no real loading.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface LoaderFactory extends PluginInfo, ContentLoader4 {

    ContentProvider createLoader(Context context, ReaderSettings readerSettings, ContentConfig contentConfig);

    /**
     * Plugin details come from PluginInfo.DefaultPluginInfo, and neither method reads its context,
     * settings or config arguments.
     */
    final class DefaultLoaderFactory extends PluginInfo.DefaultPluginInfo implements LoaderFactory {

        /**
         * Returns a new EmptyContentProvider on each call rather than a shared instance.
         */
        @Override
        public ContentProvider createLoader(Context context, ReaderSettings readerSettings, ContentConfig readerContentConfig) {
            long startTime = System.currentTimeMillis();
            ContentProvider.EmptyContentProvider emptyContentProvider = new ContentProvider.EmptyContentProvider();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356978625L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyContentProvider;
        }

        /**
         * Only writes one log message through LogUtil2.logInfo; nothing is loaded or stored.
         */
        @Override
        public void loadInfo(Context context, ReaderSettings readerSettings, ContentConfig readerContentConfig) {
            long startTime = System.currentTimeMillis();
            LogUtil2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356978625L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
