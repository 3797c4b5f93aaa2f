/*
 * Hosts the main screen in a FrameLayout it builds itself. onCreate looks up the main business
 * service through ARouter and lets it set up the status bar and its own state. It then registers
 * for EventBus and hands identityCallback to UserIdentityManager.whenReady, while onResult places
 * the main fragment, once. Lifecycle calls, new intents and activity results go on to the service
 * when one was found, back presses are offered to the fragment first, and onDestroy drops the
 * identity callback and the EventBus registration before the service's own cleanup.
 */
package com.syvetor.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseActivity
import com.syvetor.basis.base.fragment.BaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MainActivityCallback
import unnamed.OneArgFunction
import unnamed.TaskHolder
import unnamed.UserIdentityManager

/**
 * The screen the launcher opens: once the user's id is ready it hosts the drama main screen, which the main
 * business service ("/main_business/service/main") creates, or else its route "/Drama/DramaMainFragment".
 */
class MainActivity : BaseActivity() {
    /**
     * The generated id is what the fragment transaction uses to find the container.
     */
    private val container by lazy { FrameLayout(this).apply { id = View.generateViewId() } }
    @Suppress("UNCHECKED_CAST")
    private val identityCallback = MainActivityCallback(this) as OneArgFunction<String, Unit>
    private var service: IMainBusinessService? = null
    private var mainFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(container)
        // as? leaves null when the route is missing or of another type; every service call below
        // is then skipped.
        service = ARouter.getInstance().build(MAIN_SERVICE).navigation() as? IMainBusinessService
        service?.setupStatusBar(this)
        service?.onCreate(this, savedInstanceState)
        EventBus.getDefault().register(this)
        UserIdentityManager.instance.whenReady(identityCallback)
    }

    /** The user's id is ready: show the main screen. */
    fun onResult(userId: String?) {
        // Later calls do nothing once a fragment is placed or the activity is finishing.
        if (mainFragment != null || isFinishing) return
        // Tries the service's fragment first and the routed fragment second; if both are null it
        // returns with mainFragment still null, so a later call can try again.
        val fragment = service?.createFragment(null)
            ?: ARouter.getInstance().build(MAIN_FRAGMENT).navigation(this) as? Fragment
            ?: return
        mainFragment = fragment
        // commitAllowingStateLoss does not throw when state has already been saved, unlike commit;
        // the change may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commitAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onTaskHolder(holder: TaskHolder) {
        // Removing the sticky copy keeps the task from running again when a subscriber registers
        // later.
        EventBus.getDefault().removeStickyEvent(holder)
        holder.task?.run()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        service?.onNewIntent(this, intent)
    }

    override fun onStart() {
        super.onStart()
        service?.onActivityStarted(this)
    }

    override fun onResume() {
        super.onResume()
        service?.onActivityResumed(this)
    }

    override fun onStop() {
        super.onStop()
        service?.onStop()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        service?.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if ((mainFragment as? BaseFragment)?.onBackPressed() == true) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        UserIdentityManager.instance.removeListener(identityCallback)
        EventBus.getDefault().unregister(this)
        service?.onDestroy(this)
        super.onDestroy()
    }

    private companion object {
        const val MAIN_SERVICE = "/main_business/service/main"
        const val MAIN_FRAGMENT = "/Drama/DramaMainFragment"
    }
}
