/*
 * Hosts a child fragment obtained through ARouter as the mine page, and exposes a process-wide
 * load-finished signal that other code can wait on. The companion holds an atomic flag and a list
 * of pending callbacks. addFragmentLoadFinishCallback runs a callback at once if the flag is set,
 * or queues it otherwise. markFragmentLoaded runs and clears the queue, then sets the flag. Both
 * lock the companion, so a callback can't be queued between the drain and the flag update.
 * onViewCreated resets the flag, so callbacks added after that wait for the next
 * markFragmentLoaded call.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import com.syvetor.web.SimpleWebCallback
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaMineFragment : LayoutBaseFragment() {

    /**
     * 伴生对象：管理Fragment加载完成标志和回调列表
     */
    companion object {
        /**
         * Fragment是否加载完成的原子标志
         * 使用AtomicBoolean确保多线程环境下的可见性和原子性
         */
        val isFragmentLoadFinish: AtomicBoolean = AtomicBoolean(false)

        /**
         * Fragment加载完成回调列表
         * 使用CopyOnWriteArrayList支持并发读写
         */
        private val fragmentLoadFinishCallbacks: CopyOnWriteArrayList<() -> Unit> =
            CopyOnWriteArrayList()

        /**
         * 添加Fragment加载完成回调
         * 如果Fragment已加载完成，立即执行回调；否则加入回调列表等待执行
         * @param callback 加载完成后要执行的回调函数
         */
        fun whenLoadFinish(): AtomicBoolean = isFragmentLoadFinish

        fun addFragmentLoadFinishCallback(callback: () -> Unit) {
            // The lock is the companion object, the same monitor used by markFragmentLoaded. A
            // callback that runs immediately executes on the caller's thread while the lock is
            // held.
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    // 如果Fragment已经加载完成，直接执行回调
                    callback()
                } else {
                    // 如果Fragment未加载完成，将回调加入等待列表
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }

        /**
         * 执行所有注册的Fragment加载完成回调
         * 并清空回调列表，标记Fragment加载完成
         */
        fun markFragmentLoaded() {
            synchronized(this) {
                // 依次执行所有等待的回调函数
                if (!fragmentLoadFinishCallbacks.isNullOrEmpty()) {
                    // The loop walks a snapshot of the copy-on-write list, and every callback runs
                    // while the lock is held.
                    for (callback in fragmentLoadFinishCallbacks) {
                        callback.invoke()
                    }
                }
                // 清空回调列表
                fragmentLoadFinishCallbacks.clear()
                // 标记Fragment已加载完成
                isFragmentLoadFinish.set(true)
            }
        }
    }

    private var mineFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    override fun onBackPressed(): Boolean {
        // Back handling is delegated to the child fragment, and the result is false when there is
        // no child.
        return mineFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置Fragment未加载完成标志
        isFragmentLoadFinish.set(false)
        // 使用 ARouter 获取 Fragment 实例
        mineFragment =
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.minePath).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation() as LayoutBaseFragment
        mineFragment?.let { addFragment(it) }
    }

    private fun addFragment(fragment: Fragment) {
        // The callback is registered with false, so it sees only direct children. It acts only
        // when the started fragment equals the one being added and is a CommonWebViewFragment; it
        // then gives that fragment's web view a callback whose loadSuccess does nothing.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                if (fragment == f && f is CommonWebViewFragment) {
                    f.mQuanWebView.setWebCallback(object : SimpleWebCallback() {
                        public override fun loadSuccess(url: String, webView: WebView, title: String) {
                        }
                    }
                    )
                }
            }
        }
            , false)
        // The fragment replaces whatever is in the container, its lifecycle is capped at RESUMED,
        // and the commit is allowed even after the state has been saved.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss()
    }
}
