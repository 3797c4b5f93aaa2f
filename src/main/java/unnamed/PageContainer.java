/*
 * A ContentLifecycle that can start an activity and return its Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface PageContainer extends ContentLifecycle {

    void startActivity();

    Fragment getFragment();
}
