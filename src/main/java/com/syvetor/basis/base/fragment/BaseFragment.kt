package com.syvetor.basis.base.fragment

import com.talratra.guang.content.base.fragment.LazyLoadFragment

/** Base of the app's fragments: lazy loading with empty visibility hooks. */
abstract class BaseFragment : LazyLoadFragment() {
    override fun onVisible() {}

    override fun onInvisible() {}

    override fun lazyFetchData() {}

    /** @return true when the fragment consumed the back press */
    open fun onBackPressed(): Boolean = false
}
