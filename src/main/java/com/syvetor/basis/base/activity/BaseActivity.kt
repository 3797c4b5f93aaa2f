package com.syvetor.basis.base.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

/** Base of the app's own activities (other windows skip screens that are one). */
abstract class BaseActivity : AppCompatActivity() {
    /** Fills the `@Autowired` fields of a routed Activity from its extras (its `$$ARouter$$Autowired` class). */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun <T : View?> findViewById(@IdRes id: Int): T = super.findViewById<T>(id)
}
