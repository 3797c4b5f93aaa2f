/*
 * Pairs a title with its fragment; getFragment returns the exact type F given at construction.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 一个标签页：标题与其 Fragment
 */
public class TabInfo<F extends Fragment> implements TabPageInfo {
    private final CharSequence title;
    private final F fragment;

    public TabInfo(CharSequence title, F fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public F getFragment() {
        return fragment;
    }

    @Override
    public CharSequence title() {
        return title;
    }
}
