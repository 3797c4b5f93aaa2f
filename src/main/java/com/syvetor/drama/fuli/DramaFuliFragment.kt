/*
 * Hosts a web page fragment as its only child: once DramaRouterPath resolves a URL asynchronously,
 * a fragment built through ARouter replaces the content of R.id.container, and back presses are
 * forwarded to it. The companion keeps a process-wide load-finished flag and callback queue.
 * whenFragmentLoaded runs a callback at once if the flag is set or queues it, and
 * notifyFragmentLoadFinish drains the queue and sets the flag. Each view creation clears the flag,
 * so callbacks registered afterwards wait for the next notification.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.isFragmentGone
import unnamed.StringDecoder
import unnamed.ZeroArgFunction

class DramaFuliFragment : LayoutBaseFragment() {

    private var fuliFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    override fun onBackPressed(): Boolean {
        // Returns false, meaning not handled, while the child has not been created yet.
        return fuliFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentLoadFinish.set(false);
        DramaRouterPath.resolvePathAsync { fuliUrl ->
            fuliFragment = ARouter.getInstance().build( StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString( StringDecoder.decode(byteArrayOf(), byteArrayOf()), fuliUrl)
                .withBoolean( StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation() as LayoutBaseFragment?
            fuliFragment?.let {
                addFragment(it)
            }
        }

    }


    private fun addFragment(fragment: LayoutBaseFragment) {
        if (!isFragmentGone(this, parentFragment)) {
            // The listener is not recursive and is never removed, so the callback is set on every
            // start of that child.
            childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    if (fragment == f && f is CommonWebViewFragment) {
                        f.mQuanWebView.setCallback(QuanWebViewCallback())
                    }
                }
            }, false)
            // commitAllowingStateLoss does not throw if the state is already saved, which can
            // happen because the URL arrives asynchronously.
            childFragmentManager.beginTransaction().replace(R.id.container, fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss();
        }
    }

    companion object {

        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<ZeroArgFunction<Unit>>()

        private val isFragmentLoadFinish = AtomicBoolean(false)

        fun notifyFragmentLoadFinish() {
            // Shares the companion lock with whenFragmentLoaded, so no callback can be queued
            // after draining but before the flag is set, where it would never run.
            synchronized(this) {
                if (!fragmentLoadFinishCallbacks.isEmpty()) {
                    for (task in fragmentLoadFinishCallbacks) task.invoke()
                }
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }

        fun whenLoadFinish(): AtomicBoolean = isFragmentLoadFinish

        fun getIsFragmentLoadFinish(): AtomicBoolean {
            return isFragmentLoadFinish
        }

        fun whenFragmentLoaded(callback: ZeroArgFunction<Unit>) {
            synchronized(this) {
                if (getIsFragmentLoadFinish().get()) {
                    callback.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }
    }

}
