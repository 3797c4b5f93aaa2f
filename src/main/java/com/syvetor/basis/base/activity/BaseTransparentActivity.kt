package com.syvetor.basis.base.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/** An activity with a see-through window over the screen below it, built from its subclass's layout and hooks. */
abstract class BaseTransparentActivity : BaseActivity() {
    @LayoutRes
    abstract fun layoutResID(): Int

    abstract fun initView()

    /** The root that holds the layout's content. */
    protected val baseContentMain: android.view.View by lazy { findViewById(android.R.id.content) }

    open fun initBeforeContentView() {}

    /** The window's colour. */
    @ColorRes
    open fun activityBackgroundColor(): Int = android.R.color.transparent

    /** The colour behind the layout's content. */
    @ColorRes
    open fun backgroundColor(): Int = android.R.color.transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())))
        initBeforeContentView()
        setContentView(layoutResID())
        findViewById<android.view.View>(android.R.id.content).setBackgroundColor(ContextCompat.getColor(this, backgroundColor()))
        initView()
    }
}
