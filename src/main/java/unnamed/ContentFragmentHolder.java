/*
 * Defines a content holder that exposes a Fragment, takes a content callback and receives
 * visibility hints, plus a no-op implementation that reports ContentType.UNKNOWN.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentFragmentHolder extends ContentLifecycle {

    public void bindContent(ContentCallback callback);

    public Fragment getFragment();

    public void setUserVisibleHint(boolean isVisibleToUser);


    /**
     * Every method does nothing except getFragment, which builds a new blank Fragment on each
     * call, so repeated calls never return the same instance.
     */
    final class EmptyFragmentHolder implements ContentFragmentHolder {

        @Override
        public ContentType getType() {
            return ContentType.UNKNOWN;
        }

        @Override
        public void bindContent(ContentCallback callback) {
            // do nothing
        }

        @Override
        public Fragment getFragment() {
            return new Fragment();
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            // do nothing
        }

    }
}
