/*
 * Declares a content source that loads content for an entry into a ContentLoadListener and builds
 * a Fragment for an entry, on top of the lifecycle methods it inherits from ContentLifecycle.
 * EmptyContentProvider is a do-nothing implementation: its type is ContentType.UNKNOWN,
 * loadContent never calls the listener, createFragment returns a new blank Fragment and onDestroy
 * releases nothing.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentProvider extends ContentLifecycle {

    void loadContent(String entry, ContentLoadListener listener);

    Fragment createFragment(String entry);


    /**
     * Callers handed this provider must not wait for a listener callback, since loadContent
     * returns without invoking it.
     */
    final class EmptyContentProvider implements ContentProvider {

        @Override
        public ContentType getType() {
            long currentTimeMillis = System.currentTimeMillis();
            ContentType type = ContentType.UNKNOWN;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356978621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        @Override
        public void loadContent(String adId, ContentLoadListener adLoadListener) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356978621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment createFragment(String featureId) {
            long currentTimeMillis = System.currentTimeMillis();
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356978621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void onDestroy() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356978621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
