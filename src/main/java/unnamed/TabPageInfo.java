/*
 * What a tab page supplies: the fragment it shows and its title.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface TabPageInfo {

    Fragment getFragment();

    CharSequence title();
}
