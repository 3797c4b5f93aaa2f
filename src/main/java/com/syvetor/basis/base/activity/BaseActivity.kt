package com.syvetor.basis.base.activity

import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity

/** Base of the app's own activities (other windows skip screens that are one). */
abstract class BaseActivity : AppCompatActivity() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(@IdRes id: Int): T = super.findViewById<T>(id) as T
}
