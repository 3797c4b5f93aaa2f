package com.syvetor.basis.base.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.BarUtils
import unnamed.TitleBarOptions

/** An activity built from its subclass's layout id and init hooks, with an optional title bar. */
abstract class BaseTitleBarActivity : BaseActivity() {
    @LayoutRes
    abstract fun layoutResID(): Int

    abstract fun titleBarOptions(): TitleBarOptions?

    abstract fun initView()

    open fun initBeforeContentView() {}

    open fun isNeedTranslateBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBeforeContentView()
        setContentView(layoutResID())
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this)
        }
        initView()
    }
}
