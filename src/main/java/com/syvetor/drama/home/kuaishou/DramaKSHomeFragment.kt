/*
 * Runs a home screen that shows the user's pocket balance with a withdraw button above a content
 * page fragment supplied by a component service. When the view is created, the header is labelled,
 * the loading view is shown, and two DataCenter callbacks are chained (unlock config, then
 * membership) to build the content page and put it in the container. After that the loading view
 * is hidden. Each resume passes resume and visibility on to the child page and asks the presenter
 * for the balance, which comes back through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaHomeLayout
import unnamed.DramaKSHomeView
import unnamed.DramaSdkConfig
import unnamed.StringDecoder
import unnamed.UserProfileData

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaKSHomeView, DramaHomeLayout {

    private val TAG = StringDecoder.decode(
            byteArrayOf(-29, -114, -58, -12, 77, 92, 27, -85, 118, 6, -34, 47, -112, -77, 102, -8, 86, 52, -13, 55, -34, 97, 23, 54, 120, -95, 67, -46, -92, -60, 32, 23
            ),
            byteArrayOf(2, -103, -23, -69, -74, 25, -84, 2)
    )

    /**
     * Stays null until the content page is built asynchronously, and also stays null if building
     * throws.
     */
    private var ksTubePageFragment: Fragment? = null

    /**
     * Each lazy view caches its first lookup, even a null one, so it must first be read after the
     * fragment's view exists.
     */
    private val myPocketTextTv: TextView? by lazy { view?.findViewById(R.id.my_pocket_text_tv) }
    private val amountTv: TextView? by lazy { view?.findViewById(R.id.amount_tv) }
    private val amountUnitTv: TextView? by lazy { view?.findViewById(R.id.amount_unit_tv) }
    private val withdrawTv: TextView? by lazy { view?.findViewById(R.id.withdraw_tv) }
    private val containerLayout: View? by lazy { view?.findViewById(R.id.container_layout) }
    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        showLoading()
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // The page arrives through callbacks, so an early resume can happen before it is attached;
        // isAdded skips it in that case.
        if (ksTubePageFragment?.isAdded == true) {
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.setUserVisibleHint(true)
        }
        // The balance is fetched again on every resume, so the amount updates whenever the user
        // comes back to this screen.
        presenter.loadBalanceInfo()
        StringDecoder.decode(
                byteArrayOf(94, 87, -121, -66, -23, 43, -55, -95, -116, -2, -25, -15, -55, -36, -21, 71, 71, 18, 126, 17, -49, 37, 4, 7, -18, 25, 90, -10, 100, 12, -53, 76),
                byteArrayOf(-9, -32, -103, -117, -81, -91, -108, 2)
        )
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(
                byteArrayOf(-36, -5, -37, 30, 97, -98, -95, 28, -80),
                byteArrayOf(-97, -101, -76, 114, 38, -49, -51, 74)
        )
        amountUnitTv?.text = StringDecoder.decode(
                byteArrayOf(-8, 24, 67),
                byteArrayOf(-105, 116, 51, -96, -83, 65, 54, 100)
        )
        withdrawTv?.text = StringDecoder.decode(
                byteArrayOf(69, -61, -86, 102, -76, 94),
                byteArrayOf(32, -82, -60, 10, -38, 47, -3, -78)
        )

        withdrawTv?.setOnClickListener {
            DramaRouterPath.instance.openWithdrawDefault(activity)
        }
    }

    private fun requestData() {
        // The membership check starts only after the unlock config arrives, and the page is built
        // inside the inner callback.
        DataCenter.instance.fetchUnlockConfig { globalUnlockEpisode ->
            DataCenter.instance.checkMemberStatus { hasMember ->
                try {
                    // Members get Integer.MAX_VALUE, so in effect nothing is locked; a non-member
                    // with a global config of 5 gets 5.
                    val unlockEpisodeCount = if (hasMember) Integer.MAX_VALUE else globalUnlockEpisode
                    val componentService = ComponentManager.instance.getDramaKSService()
                    // A null episode is ignored, and playback opens only while a context is still
                    // available.
                    val initBean = componentService.createContentPage(context, DramaSdkConfig.getInstance().getContentConfig().getContentPageId(), unlockEpisodeCount, 1, { episodeBean ->
                        episodeBean?.run {
                            context?.let {
                                DramaPlayActivity.openDramaPlayWithData(it, this)
                            }
                        }
                    })
                    ksTubePageFragment = initBean.fragment
                    ksTubePageFragment?.let {
                        // replace keeps a single page in the container, and allowing state loss
                        // lets the commit run even if the callback lands after state was saved.
                        childFragmentManager.beginTransaction().replace(R.id.container_layout, it).commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    // 忽略内容页加载失败
                }
                // This runs after both success and a caught exception, so the loading view never
                // stays up once both callbacks have returned.
                hideLoading()
            }
        }
    }

    /**
     * Links both directions: the presenter's view points to this fragment, and the presenter field
     * is set to the new instance.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        return DramaKSHomePresenter().apply {
            this.view = this@DramaKSHomeFragment
        }.also {
            this.presenter = it
        }
    }

    override fun balanceInfoCallback(balanceInfo: UserProfileData.BalanceInfo) {
        StringDecoder.decode(
                byteArrayOf(-99, -31, -100, -51, 17, 101, -57, -80, 89, 42, -46, 13, 19, -56, -108, 46, 108, 60, -57, 80, 42, -113, 88, -109, -85, -66, -70, 51, 105, -60, 103, 17, -70, -87, -52, 53, 93, -100, 62, 63, -44, -11, -40),
                byteArrayOf(16, 65, -71, -69, -74, 6, -8, 66)
        )
        // The display string is shown as given, with no local formatting.
        amountTv?.text = balanceInfo.showBalance
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun getDramaDataTop(): Int {
        // Returns the container's top in pixels within its parent, or 0 when the view is not
        // there.
        return containerLayout?.top ?: 0
    }
}
