package com.syvetor.basis.base.fragment

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.talratra.guang.content.base.fragment.LazyLoadFragment

/** Base of the app's fragments: lazy loading with empty visibility hooks. */
abstract class BaseFragment : LazyLoadFragment() {
    /** Fills the `@Autowired` fields of a routed fragment from its arguments (its `$$ARouter$$Autowired` class). */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onVisible() {}

    override fun onInvisible() {}

    override fun lazyFetchData() {}

    /** @return true when the fragment consumed the back press */
    open fun onBackPressed(): Boolean = false
}
