package com.syvetor.main

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.AdRequest
import unnamed.AppBootstrap
import unnamed.AppBootstrap2

/**
 * The Application the manifest names. It registers the route tables (what ARouter's build plug-in does at build
 * time: there is no dex here for ARouter to scan), starts ARouter, and runs the app's own start-up sequence.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppBootstrap2.init(this, null, null)
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in ROUTE_TABLES) register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
        ARouter.init(this)
        AppBootstrap.getInstance().init(AdRequest())
        AppBootstrap.getInstance().onResume()
    }

    private companion object {
        val ROUTE_TABLES = listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app")
    }
}
