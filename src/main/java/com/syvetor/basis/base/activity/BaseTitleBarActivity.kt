/*
 * Builds a screen from subclass hooks in a fixed order: the pre-content hook, the layout id, the
 * status bar setup, then initView.
 */
package com.syvetor.basis.base.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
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

    open fun statusBarColor(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so no views can be looked up here yet.
        initBeforeContentView()
        setContentView(layoutResID())
        // A transparent status bar takes precedence. Otherwise statusBarColor is read as a colour
        // resource id, and the default 0 leaves the bar unchanged.
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this)
        } else if (statusBarColor() != 0) {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, statusBarColor()))
        }
        initView()
    }
}
