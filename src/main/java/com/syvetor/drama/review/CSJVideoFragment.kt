/*
 * Hosts a draw widget fragment obtained from the ad component inside this fragment's container.
 * Once the view exists, the widget is requested with a transparent background and draw type 2. The
 * fragment it returns is kept and placed into the container through the child fragment manager.
 * Pause and resume calls reach that kept fragment as hidden-state changes. The nested callback
 * supplies a bare container view and ignores every ad event.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import unnamed.DrawEventHost

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    private var csjFragment: Fragment? = null

    /**
     * Replaces whatever occupies the container and caps the child at RESUMED. It commits even
     * after state is saved, so the transaction can be lost if the state is restored.
     */
    private fun addFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    private fun buildDrawWidget() {
        ComponentManager.getInstance().adComponent.createDrawWidget(
            context = context, transparentBg = true, drawType = 2,
            callback = AdCallback()
        ) { fragment, _ ->
            csjFragment = fragment
            addFragment(fragment)
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }

    /**
     * Does nothing until the widget fragment has been delivered; onVideoResume behaves the same
     * way.
     */
    fun onVideoPause() {
        csjFragment?.onHiddenChanged(true)
    }

    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)
    }

    /**
     * Draw组件所需的空回调实现，仅提供一个空的广告容器
     */
    class AdCallback : DrawEventHost {
        override fun createAdContainer(parent: ViewGroup): View {
            return FrameLayout(parent.context)
        }

        override fun onAdLoaded(extras: Map<String, Any>) {

        }

        override fun onAdError(type: Int, extras: Map<String, Any>?) {

        }

        override fun onAdReward(extras: Map<String, Any>) {

        }

        override fun onAdExposed(extras: Map<String, Any>?) {

        }

        override fun onAdClosed() {
        }

        override fun bindAdView(
            adContainer: View,
            clickViews: List<String>,
            clickType: Int,
            interactionType: Int,
            listener: DrawEventHost.BindListener,
            extras: Map<String, Any>,
        ) {
        }

    }

}
