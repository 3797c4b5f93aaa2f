/*
 * Hosts the main tabbed screen: a RecyclerView tab row drives a ViewPager2 that cannot be swiped,
 * and new-user reward flows are stacked on top as overlay views on the root view, as dialogs, or
 * as fragments added to fra_container through the parent fragment manager. DramaMainPresenter
 * pushes state in through the MainView callbacks (tabs, reward loading, award results, guide),
 * while EventBus events switch tabs, start the guide or fade a tab mask. Many branches depend on
 * the withdraw-guide user type from DataCenter: direct-reward types skip the ad loading view and
 * get the double-it dialog, and other types go through the ad loading view and the new user tip.
 * The guide is shown through a lock-guarded handshake between checkShowGuide and the
 * MainExitHandler event. onBackPressed closes overlays in a fixed priority order before it hands
 * the key to the current tab.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdError2
import unnamed.AdEventListener2
import unnamed.AdResult
import unnamed.AppStrings2
import unnamed.BalanceEventHandler
import unnamed.ContentTracker
import unnamed.DelayedTaskScheduler
import unnamed.DramaDataProvider
import unnamed.DramaStatTracker
import unnamed.FragmentUtil
import unnamed.MainExitHandler
import unnamed.MainPageHandler
import unnamed.MainTabHandler
import unnamed.MainTabItem
import unnamed.MainView
import unnamed.NewUserRedPocketSuccessDialog
import unnamed.ProgressRedpackBean
import unnamed.ResultCallback
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.UserInfo

@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), MainView {


    /**
     * Kotlin lazy caches the first lookup, so if this is read before the fragment has a view, the
     * cached value stays null for the rest of the fragment's life. The same holds for the other
     * two lazy view lookups below.
     */
    private val viewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.view_pager)
    }
    private val weatherTabContainer: RecyclerView? by lazy {
        view?.findViewById(R.id.weather_tab_container)
    }

    private val tabContainerMask: View? by lazy {
        view?.findViewById(R.id.tab_container_mask)
    }

    /**
     * Full-screen ad loading overlay from showAdLoadingAnimatorView. It is non-null only while
     * attached, and dismissAdLoadingAnimatorView removes it and sets it back to null.
     */
    private var dramaAdLoadingView: DramaAdLoadingView? = null

    /**
     * Created on first access with requireActivity, so the first read throws if the fragment is
     * not attached. One instance is reused for every award, so title, message and callbacks set on
     * an earlier call stay in place unless they are overwritten.
     */
    val newUserRedPocketSuccessDialog: NewUserRedPocketSuccessDialog by lazy {
        NewUserRedPocketSuccessDialog(requireActivity())
    }
    /**
     * Built once by getHideTabMaskAnimationListener and then reused for every hide animation.
     */
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null

    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null

    /**
     * Cached purchase page. It is set by innerBuyFragment and cleared when the purchase callback
     * removes the page. onBackPressed uses it to decide whether the purchase page gets the back
     * key.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    private var newUserRedPocketDialog: UnlockDramaDialog? = null

    private var guideViewFragment: GuideViewFragment? = null

    /**
     * Non-null only while the weak-network success overlay is meant to be on screen. The dismiss
     * method nulls it at once, before the view is actually removed.
     */
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    /**
     * Current new user tip view. It is set when the tip is built and cleared in its onResult.
     * While it is non-null, back presses go to it.
     */
    private var newUserTipView: NewUserTipView? = null

    private var tabAdapter: MainTabAdapter? = null

    /**
     * Index of the page last reported by onPageSelected. It is used to look up the current tab
     * fragment for back handling, the float window and the mask check.
     */
    private var selectedPosition = 0

    /**
     * Three-state cache for the switch-ad answer: null means TabSwitchUtil has not been asked yet,
     * and true or false is the cached reply reused on later tab changes.
     */
    private var needShowSwitchAd: Boolean? = null

    /**
     * Set only after the guide fragment has actually been added. newUserRedPocketMaskEvent checks
     * it so the guide is not added a second time.
     */
    private var hasShowGuideViewFragment = false

    /**
     * One half of the guide handshake. checkShowGuide sets it when no MainExitHandler has arrived
     * yet, so a later event can show the guide at once.
     */
    private var isCanShowGuide: AtomicBoolean = AtomicBoolean(false)

    /**
     * MainExitHandler held back by newUserRedPocketMaskEvent for type-8 users until checkShowGuide
     * runs. Both sides read and write it under a lock on this fragment.
     */
    private var mDramaHolderBUIDone: MainExitHandler? = null
    /**
     * Whichever side of the handshake comes second shows the guide. If the exit event was already
     * stored, the guide is shown with that event now. Otherwise the flag is raised so the event
     * handler shows the guide when it arrives.
     */
    fun checkShowGuide(){
        synchronized(this@DramaMainFragment) {
            if (mDramaHolderBUIDone != null) {
                showGuideViewFragment(mDramaHolderBUIDone!!)
            } else {
                isCanShowGuide.set(true)
            }
        }
    }


    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null

    // when set, the new user tip is shown on the next onResume
    var needShowNewUserTip = false


    //左滑到福利，需要检测Sensors的跳转
    private fun checkSensorsTrack(position: Int){
        // Looks up the fragment at the new position through the pager's adapter. If the adapter is
        // missing or of another type, the name is empty and nothing happens.
        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
        val name = fragment?.javaClass?.simpleName ?: ""
        if (name == DramaFuliFragment::class.simpleName){
            // Starts async path resolution only when the newly selected page is the
            // DramaFuliFragment. The result callback is empty.
            DramaRouterPath.resolvePathAsync { }
        }
    }


    /**
     * Called on user-driven page changes. Any page after the first turns the switch ad off in
     * TabSwitchUtil and may show it for the target fragment, while page 0 turns it back on.
     * Negative positions do neither.
     */
    private fun checkShowSwitchAd(position: Int){
        if (position > 0){
            TabSwitchUtil.getUtil().setSwitchAdEnabled(false)
            // The first time, asks TabSwitchUtil asynchronously and caches the answer. If the
            // answer is true, the ad check runs in the callback for the same position.
            if (needShowSwitchAd == null){
                TabSwitchUtil.getUtil().isNeedShowSwitchAd {
                    needShowSwitchAd = it
                    if (it){
                        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                        activity?.let {
                            TabSwitchUtil.getUtil().checkShowSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                        }
                    }
                }
            }else if (needShowSwitchAd == true){
                val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                activity?.let {
                    TabSwitchUtil.getUtil().checkShowSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                }
            }
        }else if (position == 0){
            TabSwitchUtil.getUtil().setSwitchAdEnabled(true)
        }
    }
    /**
     * Adds the purchase page to fra_container through the parent fragment manager.
     * commitAllowingStateLoss lets the transaction go ahead even after state has been saved, and
     * setMaxLifecycle lets the page reach RESUMED.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val manager = parentFragmentManager
        val tag = if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Reuses the cached page if one exists, so a second call before the first page closes
        // keeps the isNewUser flag of the first.
        val innerBuyFragment = innerBuyFragment(isNewUser)
        this.innerBuyFragment = innerBuyFragment
        // When the page reports its result, the presenter is told only if nothing was bought. The
        // page is then removed and the cache cleared, so the next call builds a fresh page.
        innerBuyFragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onInnerBuyResult(fragment: Fragment, hasPurchase: Boolean) {
                if (!hasPurchase) {
                    presenter.onInnerBuyClosed()
                }
                manager.beginTransaction().remove(innerBuyFragment).commitAllowingStateLoss()
                this@DramaMainFragment.innerBuyFragment = null
            }

        })
        manager.beginTransaction()
            .add(R.id.fra_container, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    /**
     * Builds the purchase page through an ARouter route, passing a source string and the new-user
     * flag as extras. It returns the cached page when there already is one.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val source = if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // A/B split: users in inner-buy group B get DramaInnerBuyFragmentB and all others get
            // DramaInnerBuyFragment. The cast throws if the route yields any other type.
            if (UserGroupTestManager.getInstance().isInnerBuyGroupB()) {
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    /**
     * Returns early when there is no ViewGroup root or no context. The withdraw-guide user type
     * then decides between paying the award directly and showing the loading overlay.
     */
    private fun showAdLoadingAnimatorView() {
        val container = view as? ViewGroup ?: return
        val context = context ?: return

        DataCenter.getInstance().getWithdrawGuide { userType ->
            if (UserUtil.isDirectRewardUser(userType)){
                presenter.receiveAwardDirectly()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                // A new overlay is made on every call and replaces the field. It removes itself
                // through its result callback.
                this.dramaAdLoadingView = DramaAdLoadingView(context)
                this.dramaAdLoadingView!!.setResultCallback {
                    this.dismissAdLoadingAnimatorView()
                }
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                (view as ViewGroup).addView(dramaAdLoadingView, params)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

    }

    /**
     * Removes only the overlay currently held in the field, and does nothing if there is none.
     */
    fun dismissAdLoadingAnimatorView() {
        if (dramaAdLoadingView != null) {
            (view as? ViewGroup)?.removeView(dramaAdLoadingView)
            dramaAdLoadingView = null
        }
    }

    /**
     * Fills the shared success dialog with the user data from the ad result, using 0 or 0.0 for
     * missing numbers. If ready is true it shows the loaded variant right away. Otherwise it picks
     * a message based on whether the balance can be withdrawn, and shows the dialog once DramaUtil
     * reports ready.
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        adResult: AdResult?,
        ready: Boolean
    ) {
        // Shared next step for both dialog buttons: direct-reward user types receive the award
        // directly, and all other types get the new user tip.
        fun closeOrGoRunnable() {
            DataCenter.getInstance().getWithdrawGuide { userType ->
                if (UserUtil.isDirectRewardUser(userType)) {
                    presenter.receiveAwardDirectly()
                } else {
                    showNewUserTip(true)
                }
            }
        }

        var userInfo = UserInfo()
        userInfo.nickname = adResult?.nickname
        userInfo.avatarUrl = adResult?.avatarUrl
        userInfo.awardExp = adResult?.awardExp ?: 0L
        userInfo.userExp = adResult?.userExp ?: 0L
        userInfo.userLevel = adResult?.userLevel ?: 0
        userInfo.awardBalance = adResult?.awardBalance ?: 0.0
        userInfo.balance = adResult?.balance ?: 0.0
        userInfo.totalBalance = adResult?.totalBalance ?: 0.0
        userInfo.vipInfo = adResult?.vipInfo
        userInfo.level = adResult?.level ?: 0
        newUserRedPocketSuccessDialog.userInfo = userInfo

        if (ready) {
            newUserRedPocketSuccessDialog.isLoaded = true
            newUserRedPocketSuccessDialog.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            newUserRedPocketSuccessDialog.message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Grant and deny log different click events but then take the same next step.
            newUserRedPocketSuccessDialog.grantCallback = { _, _ ->
                DramaStatTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }
            newUserRedPocketSuccessDialog.denyCallback = { _, _ ->
                DramaStatTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }
            DramaStatTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            newUserRedPocketSuccessDialog.show()
            // The balance refresh event is posted 300 ms after the dialog is shown. This happens
            // only in the ready branch.
            DelayedTaskScheduler.postDelayed({
                EventBus.getDefault().post(BalanceEventHandler())
            }, 300L)
        } else {
            // In this branch the title and both callbacks are not set, so they keep whatever an
            // earlier ready call put on the shared dialog.
            newUserRedPocketSuccessDialog.isLoaded = false
            DataCenter.getInstance().checkCurrentBalanceCouldWithdraw {
                var msg = if (it) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                newUserRedPocketSuccessDialog.message = msg
                DramaUtil.whenReady { _, _ ->
                    newUserRedPocketSuccessDialog.show()
                }
            }
        }

    }

    /**
     * The field is cleared at once so callers see the overlay as gone straight away. The view
     * itself is hidden and removed later in a posted task.
     */
    fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        weakNetEarnNewUserRedPocketSuccessView?.let { v ->
            weakNetEarnNewUserRedPocketSuccessView = null
            DelayedTaskScheduler.post {
                v.visibility = View.GONE
                (view as? ViewGroup)?.removeView(v)
            }
        }
    }

    /**
     * Does nothing on screen when there is no ViewGroup root or no context, but the balance
     * refresh event below is posted in every case.
     */
    fun showWeakNetEarnNewUserRedPocketSuccessView(adResult: AdResult?) {
        val container = view as? ViewGroup
        val context = context
        if (container != null && context != null) {

            DelayedTaskScheduler.post {
                // Clears any earlier overlay first, so the null check below always passes and a
                // fresh view is built each time.
                dismissWeakNetEarnNewUserRedPocketSuccessView()

                if (weakNetEarnNewUserRedPocketSuccessView == null) {
                    weakNetEarnNewUserRedPocketSuccessView = NewUserRedPocketSuccessView(context)
                    val v = weakNetEarnNewUserRedPocketSuccessView!!
                    // Close and every end of the ad flow (closed, failed, failed with error) lead
                    // to the same place: remove the overlay and show the new user tip.
                    v.setOnCloseListener {
                        dismissWeakNetEarnNewUserRedPocketSuccessView()
                        showNewUserTip(true)
                    }
                    v.setOnGoListener {
                        activity?.let {
                            CPOnSPage.openPageWithCallback(it, AppStrings2.tertiaryLabel, object: AdEventListener2() {
                                override fun onAdClosed() {
                                    super.onAdClosed()
                                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                                    showNewUserTip(true)
                                }

                                override fun onAdFailed(reason: String?) {
                                    super.onAdFailed(reason)
                                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                                    showNewUserTip(true)
                                }

                                override fun onAdFailedWithError(error: AdError2?) {
                                    super.onAdFailedWithError(error)
                                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                                    showNewUserTip(true)
                                }
                            })
                        }
                    }
                }
                // Shows the award balance as text, or an empty text when the result or its balance
                // is missing.
                weakNetEarnNewUserRedPocketSuccessView?.setAutoCloseTimeText(adResult?.awardBalance?.toString() ?: "")

                ComponentManager.getInstance().getDispatcher().post {
                    DramaStatTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                }
                // The root view is checked again because this block runs later and the view may
                // have changed in the meantime.
                if (view is ViewGroup){
                    (view as ViewGroup).addView(weakNetEarnNewUserRedPocketSuccessView,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }

                activity?.let {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStrings2.tertiaryLabel
                    // Opens the page straight away once the overlay is added, with no callback.
                    // The Go button opens the same page with a callback instead.
                    CPOnSPage.openPage(it, AppStrings2.tertiaryLabel)
                }

            }

        }
        // Posted 300 ms after this method is called, whether or not the overlay was built.
        DelayedTaskScheduler.postDelayed({
            EventBus.getDefault().post(BalanceEventHandler())
        }, 300L)

    }

    /**
     * The dialog is built once. The amount comes from the first ad result only, and later calls
     * show the same dialog again. Both buttons log a click and then replace the amount with the
     * balance fetched from DataCenter.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(adResult: AdResult?) {

        // If there is no context on the first call, no dialog is built and the show call below
        // does nothing.
        if(doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let {
                doubleItSuccessRedEnvelopeViewDialog =
                    DoubleItSuccessRedEnvelopeViewDialog(it)
                doubleItSuccessRedEnvelopeViewDialog!!.setGoTvText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val bean = ProgressRedpackBean()
                bean.amount = adResult?.awardBalance ?: 0.0
                doubleItSuccessRedEnvelopeViewDialog!!.setProgressRedpackBean(bean)
                doubleItSuccessRedEnvelopeViewDialog!!.setCloseRunnable {
                    DramaStatTracker.trackPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.getInstance().fetchBalanceInfo { bean.amount = it.balance }
                }
                doubleItSuccessRedEnvelopeViewDialog!!.setGoRunnable {
                    DramaStatTracker.trackPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.getInstance().fetchBalanceInfo {
                        bean.amount = it.balance
                    }
                }
            }

        }

        DramaStatTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        DelayedTaskScheduler.postDelayed({
            EventBus.getDefault().post(BalanceEventHandler())
        }, 300L)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * Sticky subscription: an event posted before registration in onViewCreated is still delivered
     * when the fragment registers. The first marker found in the path picks tab 0, 1 or 2, with no
     * smooth scroll. A path with none of the markers leaves the page unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun mainTransitEvent(handler: MainTabHandler) {
        val dramaUrl = handler.path
        if (dramaUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(0, false)
        } else if (dramaUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(1, false)
        } else if (dramaUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(2, false)
        }
    }

    /**
     * Drops the event if it is null, if the fragment is no longer valid, or if the guide has
     * already been shown. Otherwise the withdraw-guide user type decides whether to wait for the
     * handshake.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(handler: MainExitHandler?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (handler == null) return
        if (FragmentUtil.isInvalid(this@DramaMainFragment)) return
        if (hasShowGuideViewFragment) return

        DataCenter.getInstance().getWithdrawGuide { userType ->
            if (UserUtil.isUserType8(userType)) {
                synchronized(this@DramaMainFragment) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(handler)
                    } else {
                        mDramaHolderBUIDone = handler
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                // All other user types see the guide as soon as the event arrives.
                showGuideViewFragment(handler)
            }
        }


    }

    /**
     * Builds the guide fragment once, then posts the add so it runs later on the dispatcher. The
     * add is skipped if the fragment has become invalid by then.
     */
    private fun showGuideViewFragment(event: MainExitHandler) {
        if (guideViewFragment == null) {
            // How the guide's result maps to the float window. In operate mode, the window shows
            // only when the result is false. Otherwise, users who are not mandatory-guide users
            // (v1, v2 or v3) always get the window, and mandatory-guide users get it only when the
            // result is false.
            guideViewFragment = GuideViewFragment.newInstance(object : ResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    if (OperateModeUtil.getInstance().isOperateMode()) {
                        if (!result) {
                            showFloatWindow()
                        }
                    } else {
                        val userType = DataCenter.getInstance().redPocketAmount
                        if (!UserUtil.isMandatoryGuideUser(userType)
                            && !UserUtil.isMandatoryGuideUserV2(userType)
                            && !UserUtil.isMandatoryGuideUserV3(userType)
                        ) {
                            showFloatWindow()
                        } else if (!result) {
                            showFloatWindow()
                        }
                    }
                }
            })
            // In operate mode, and for mandatory-guide user types, the guide cannot be closed with
            // back or by tapping the mask.
            if (OperateModeUtil.getInstance().isOperateMode()) {
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }
            val userType = DataCenter.getInstance().redPocketAmount
            if (UserUtil.isMandatoryGuideUser(userType)
                || UserUtil.isMandatoryGuideUserV2(userType)
                || UserUtil.isMandatoryGuideUserV3(userType)
            ) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }
        // The event is passed to the guide on every call. The shown flag is set only after the add
        // transaction has been committed.
        ComponentManager.getInstance().getDispatcher().post {
            val fragment = guideViewFragment
            if (fragment != null && !FragmentUtil.isInvalid(this@DramaMainFragment)) {
                fragment.setDramaHolderBUIDone(event)
                parentFragmentManager.beginTransaction()
                    .add(R.id.fra_container, fragment)
                    .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                hasShowGuideViewFragment = true
            }
        }
    }

    /**
     * The listener is built only once, so the first lambda passed is the one that always runs.
     * Later calls get the cached listener back, and their lambda is not used.
     */
    private fun getHideTabMaskAnimationListener(vd: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    vd()
                }
            }
        }
        return hideTabMaskAnimationListener!!
    }

    private fun getShowTabMaskAnimationListener(vd: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    vd()
                }
            }
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * Fades the mask to transparent and sets the navigation bar to white. The mask turns GONE only
     * when the fade ends. An unparsable colour string makes Color.parseColor throw, and a null or
     * empty one keeps the current background.
     */
    private fun hideTabMask(maskColor: String?, duration: Long) {
        tabContainerMask?.let {
            if (!maskColor.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(maskColor))
            }
            activity?.let {mActivity ->
                BarUtils.setNavBarColor(mActivity, ContextCompat.getColor(it.context, R.color.color_ffffff))
            }
            it.animate().run {
                if (this == null) {
                    return
                }
                // Cancelling first stops a fade-in that may still be running, so the two
                // animations do not fight over alpha.
                cancel()
                alpha(0f)
                // the mask is hidden once it has faded out
                setListener(getHideTabMaskAnimationListener { it.visibility = View.GONE })
                this.duration = duration
                interpolator = DecelerateInterpolator(1f)
                start()
            }
        }
    }

    /**
     * Makes the mask visible before a linear fade to opaque and sets the navigation bar to black.
     * Colour rules are the same as for hideTabMask.
     */
    private fun showTabMask(maskColor: String?, duration: Long) {
        tabContainerMask?.let {
            if (!maskColor.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(maskColor))
            }
            it.visibility = View.VISIBLE
            activity?.let {mActivity ->
                BarUtils.setNavBarColor(mActivity, ContextCompat.getColor(it.context, R.color.color_000000))
            }
            it.animate().run {
                if (this == null) {
                    return
                }
                cancel()
                alpha(1f)
                // Detaches the cached hide listener so the end of this fade-in does not set the
                // mask to GONE.
                setListener(null)
                this.duration = duration
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    /**
     * Asks the presenter whether the float window is wanted. If so, it shows the window with the
     * simple class name of the current tab's fragment, and skips it when there is no fragment.
     */
    fun pageChangeForFloatWindow() {
        presenter.checkNeedShowFloatWindow {
            if (it) {
                activity?.let { activity ->
                    val currentFragment =
                        (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                            selectedPosition
                        )
                    val clazzName = currentFragment?.javaClass?.simpleName
                    if (currentFragment != null) {
                        DramaCommonWebView.getFloatWindow().showWithMessage(activity, clazzName ?: "")
                    }
                }
            }
        }
    }

    /**
     * Marks only the item at position as selected and notifies just the items whose state changed.
     * For example, moving from tab 0 to tab 2 among three tabs refreshes items 0 and 2 and leaves
     * item 1 alone.
     */
    private fun refreshTabUI(mainTabs: List<MainTabItem>, position: Int) {
        mainTabs.forEachIndexed { index, item ->
            val enable = index == position
            val original = item.isSelected
            item.isSelected = enable
            if (original != enable) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Runs later in a posted task and needs a ViewGroup root and a context at that time. Each call
     * adds a new overlay, starts its animation, logs the show and replaces the field.
     */
    override fun showNewUserRedPocketLoadingView() {
        DelayedTaskScheduler.post {
            if (view is ViewGroup) {
                context?.let { context ->
                    newUserRedPocketLoadingView = NewUserRedPocketLoadingView(context)
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView, params)
                    newUserRedPocketLoadingView?.playAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaStatTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                }
            }
        }
    }

    /**
     * Removal is posted too, and clears the field only if an overlay is held at that moment.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        DelayedTaskScheduler.post {
            newUserRedPocketLoadingView?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView = null
            }
        }
    }

    /**
     * Second loading-overlay variant with the same lifecycle as the first, kept in its own field.
     */
    override fun showNewUserRedPocketLoadingView2() {
        DelayedTaskScheduler.post {
            if (view is ViewGroup) {
                context?.let { context ->
                    newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(context)
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView2, params)
                    newUserRedPocketLoadingView2?.playAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaStatTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                }
            }
        }
    }

    override fun dismissNewUserRedPocketLoadingView2() {
        DelayedTaskScheduler.post {
            newUserRedPocketLoadingView2?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * Needs an attached activity, and does nothing without one.
     */
    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.getFloatWindow().show(it)
        }
    }


    /**
     * The unlock dialog is built once. Opening it and its open timeout both lead to the ad loading
     * overlay. Back presses receive the award and, for user types that are not direct-reward, also
     * show the new user tip.
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        DelayedTaskScheduler.post {
            activity?.let {
                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog = UnlockDramaDialog(it)
                    newUserRedPocketDialog!!.setEnableBackPressedCancel(true)
                    newUserRedPocketDialog!!.setOpenRunnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaStatTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        showAdLoadingAnimatorView()
                    }
                    newUserRedPocketDialog!!.setOpenTimeOutRunnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaStatTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        showAdLoadingAnimatorView()
                    }
                    newUserRedPocketDialog!!.setBackPressedRunnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaStatTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        presenter.receiveAward(true)
                        DataCenter.getInstance().getWithdrawGuide { userType ->
                            if (!UserUtil.isDirectRewardUser(userType)) {
                                showNewUserTip(true)
                            }
                        }
                    }
                }
                // Applied on every call, so each show can turn the open timer on or off.
                newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val userType = DataCenter.getInstance().redPocketAmount
                // The user type read from redPocketAmount picks the last show argument: 7 for
                // direct-reward types and 4 for all others.
                if (UserUtil.isDirectRewardUser(userType)) {
                    newUserRedPocketDialog?.show(null, null, 7)
                } else {
                    newUserRedPocketDialog?.show(null, null, 4)
                }
                DramaStatTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * Turns the timer on and then asks the dialog to check whether it should start. Like the pause
     * and resume calls below, this does nothing if no dialog has been built.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        DelayedTaskScheduler.post {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    override fun pauseNewUserRedPocketDialogOpenTimber() {
        DelayedTaskScheduler.post {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        DelayedTaskScheduler.post {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * Also returns true when no dialog has been built.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return newUserRedPocketDialog?.isShowing != true
    }

    /**
     * When show is true, the tip is built in a posted task. The tip adds itself through onShown
     * and removes itself in onResult. When show is false, only a float window check runs, one
     * second later. In both cases the finished flag is set, which enables the float window check
     * in onResume.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            val container = view as? ViewGroup
            val context = context
            // If there is no root or no context, no tip is built, but the finished flag is still
            // set.
            if (container != null && context != null) {
                DelayedTaskScheduler.post {
                    val view = NewUserTipView(context)
                    newUserTipView = view
                    view.setListener(object : NewUserTipView.Listener2 {
                        // The main button and the auto button act the same: direct-reward types
                        // receive the award directly, and others see the ad loading overlay.
                        override fun onBtnClick() {
                            DataCenter.getInstance().getWithdrawGuide { userType ->
                                if (UserUtil.isDirectRewardUser(userType)){
                                    presenter.receiveAwardDirectly()
                                }else {
                                    showAdLoadingAnimatorView()
                                }
                            }
                        }

                        override fun onShown(v: View) {
                            val params = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            (this@DramaMainFragment.view as? ViewGroup)?.addView(v, params)
                        }

                        // A result of not opened also runs the float window check. In every case
                        // the view is hidden, removed and the field cleared, which lets onResume
                        // run its check again.
                        override fun onResult(v: View, open: Boolean) {
                            v.visibility = View.GONE
                            if (!open) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                pageChangeForFloatWindow()
                            }
                            (this@DramaMainFragment.view as? ViewGroup)?.removeView(v)
                            newUserTipView = null
                        }

                        override fun onRetry() {
                            showNewUserUnLockSuccessTip()
                        }

                        override fun onAutoBtnClick() {
                            DataCenter.getInstance().getWithdrawGuide { userType ->
                                if (UserUtil.isDirectRewardUser(userType)){
                                    presenter.receiveAwardDirectly()
                                }else {
                                    showAdLoadingAnimatorView()
                                }
                            }
                        }

                    })
                }
            }
        } else {
            DelayedTaskScheduler.runDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000L)
        }
        checkTipShowFinish = true
    }

    /**
     * Becomes true after the first showNewUserTip call and never goes back to false. Together with
     * a null tip view, it decides whether onResume runs the float window check.
     */
    private var checkTipShowFinish = false
    /**
     * Builds the unlock success tip in a posted task. Its top margin comes from the first tab's
     * fragment when that fragment is a DramaDataProvider reporting a positive top, and it removes
     * itself through its dismiss listener.
     */
    override fun showNewUserUnLockSuccessTip() {
        val container = view as? ViewGroup
        val context = context
        if (container != null && context != null) {
            DelayedTaskScheduler.post {

                newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(context)

                viewPager?.let {
                    // The unchecked cast requires the pager's adapter to be set and to be this
                    // type, or it throws.
                    val currentFragment = (it.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0)
                    if (currentFragment is DramaDataProvider){
                        val top = currentFragment.getDramaDataTop()
                        if (top > 0){
                            newUserTipUnlockSuccessView!!.setTipTopMargin(top)
                        }
                    }

                }

                newUserTipUnlockSuccessView!!.setDismissListener(object : NewUserTipUnlockSuccessView.DismissListener {
                    override fun onDismiss(selfView: View) {
                        selfView.visibility = View.GONE
                        (this@DramaMainFragment.view as? ViewGroup)?.removeView(selfView)
                        newUserTipUnlockSuccessView = null
                    }
                })
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                if (view is ViewGroup) {
                    (view as? ViewGroup)?.addView(newUserTipUnlockSuccessView, params)
                }
            }
        }
    }

    /**
     * Back is handled in a fixed order. Each step that returns true consumes the key: weak-network
     * overlay, guide fragment, float window, purchase page, new user tip, unlock success tip,
     * current tab fragment, and finally the base class.
     */
    override fun onBackPressed(): Boolean {
        // Stops the overlay, logs the click and opens the page with a callback. When the page
        // closes or fails, the new user tip is shown.
        if (weakNetEarnNewUserRedPocketSuccessView != null) {
            weakNetEarnNewUserRedPocketSuccessView?.stopAnimation()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            DramaStatTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            activity?.let {
                CPOnSPage.openPageWithCallback(it, AppStrings2.tertiaryLabel, object: AdEventListener2() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        showNewUserTip(true)
                    }

                    override fun onAdFailed(reason: String?) {
                        super.onAdFailed(reason)
                        showNewUserTip(true)
                    }

                    override fun onAdFailedWithError(error: AdError2?) {
                        super.onAdFailedWithError(error)
                        showNewUserTip(true)
                    }
                })
            }
            return true
        }
        if (guideViewFragment != null && guideViewFragment!!.isAdded && !guideViewFragment!!.isRemoving()) {
            guideViewFragment!!.onBackPressed()
            return true
        }
        // While the float window is showing, back is swallowed and nothing else happens.
        if (DramaCommonWebView.getFloatWindow().isShowing()) {
            return true
        }
        if (innerBuyFragment != null && innerBuyFragment!!.isAdded && !innerBuyFragment!!.isRemoving) {
            innerBuyFragment!!.onBackPressed()
            return true
        }
        // For user type 1004 the award is received as well. notifyResult(false) then lets the tip
        // close itself through its onResult.
        if (newUserTipView != null) {
            DataCenter.getInstance().getWithdrawGuide { userType ->
                if (UserUtil.isUserType1004(userType)){
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.receiveAward(true)
                }
            }
            DramaStatTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            newUserTipView!!.notifyResult(false)
            return true
        }
        if (newUserTipUnlockSuccessView != null) {
            newUserTipUnlockSuccessView!!.dismiss()
            return true
        }
        // Lets the current tab handle back only when it is a LayoutBaseFragment that returns true.
        val currentFragment =
            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)
        if (currentFragment is LayoutBaseFragment) {
            if (currentFragment.onBackPressed()) {
                return true
            }
        }
        return super.onBackPressed()
    }

    /**
     * Links the presenter back to this fragment as its MainView.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        val presenter = DramaMainPresenter()
        presenter.setMainView(this)
        return presenter
    }

    /**
     * Unregisters from EventBus first so no event reaches the fragment while the float window and
     * presenter are torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getFloatWindow().hide()
        presenter.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // After the tip flow has run at least once and no tip is on screen, each resume checks the
        // float window again.
        if (checkTipShowFinish && newUserTipView == null){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
        if (needShowNewUserTip){
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    /**
     * EventBus registration here is when a pending sticky MainTabHandler gets delivered. Swiping
     * between pages is turned off, so only tab clicks and events change the page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        StatusBarUtil2.setLightStatusBar(activity)
        viewPager?.isUserInputEnabled = false
        tabContainerMask?.setOnClickListener {
            // consumes clicks so they don't reach the tabs below the mask
        }
        // The tab request eventually leads to showTabPage. The start-up calls after it run only
        // when an activity is attached.
        presenter.requestTab()
        activity?.let {
            DramaCommonWebView.getFloatWindow().detachFrom(it)
            presenter.preLoadDrama(it)
            presenter.checkShowFloatWindow()
            presenter.startMainFlow(it)
        }

        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * Lays out all tabs in one row, with the grid span equal to the tab count. The pager keeps
     * every page loaded because its offscreen limit is the tab count.
     */
    override fun showTabPage(mainTabs: List<MainTabItem>) {
        weatherTabContainer?.let {
            it.layoutManager =
                GridLayoutManager(it.context, mainTabs.size)
            tabAdapter = MainTabAdapter().apply {
                // Tab clicks jump straight to the page with no smooth scroll and log the position.
                setOnItemClickListener { adapter, view, position ->
                    viewPager?.setCurrentItem(position, false)

                    ContentTracker.trackPositionEvent(position)

                }
            }
            it.adapter = tabAdapter
            tabAdapter?.setNewData(mainTabs)
        }
        viewPager?.let {
            it.offscreenPageLimit = mainTabs.size
            it.adapter = TabNewsFragmentFragmentStateAdapter(this, mainTabs)
            it.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {

                // Lets the first onPageSelected, which reports the starting page, update the tab
                // UI without triggering the float window, switch ad or tracking checks.
                private var viewpageInitFinish = false

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshTabUI(mainTabs, position)
                    this@DramaMainFragment.selectedPosition = position
                    if (viewpageInitFinish){
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish){
                        viewpageInitFinish = true
                    }
                }
            })
        }


    }

    /**
     * Shows or hides the tab mask with the event's colour and duration. A null path falls back to
     * a default target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(handler: MainPageHandler) {
        if (handler.show) {
            val currentClazzName = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)?.javaClass?.simpleName
                ?: ""
            val currentClazzNameLowerCase = currentClazzName.lowercase(Locale.ROOT)
            val target = handler.path ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // For the cash path or the me path, the mask appears only when the current page's
            // lowercase class name contains the matching marker. Otherwise the event is ignored.
            if (DramaRouterPath.getCashPath() == target && !currentClazzNameLowerCase.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                return
            }
            if (DramaRouterPath.getMePath() == target && !currentClazzNameLowerCase.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                return
            }
            showTabMask(handler.maskColor, handler.duration)
        } else {
            hideTabMask(handler.maskColor, handler.duration)
        }
    }

    /**
     * The award result goes to one of two screens: the double-it dialog for direct-reward user
     * types, or the success dialog with the loaded flag for all others.
     */
    override fun receiveAward(
        newUserRedPocketLoaded: Boolean,
        adResult: AdResult?
    ) {
        DataCenter.getInstance().getWithdrawGuide { userType ->
            if (UserUtil.isDirectRewardUser(userType)){
                showDoubleItSuccessRedEnvelopeViewDialog(adResult)
            }else {
                showStrongNetEarnNewUserRedPocketSuccessDialog(adResult, newUserRedPocketLoaded)
            }
        }
    }

    /** Every tab style (withdraw guide, lottery, mission) lives on the welfare tab. */
    override fun scrollToTab(style: Int) {
        // Returns early when the pager or its adapter is missing, and stays on the current page
        // when no tab holds a DramaFuliFragment.
        val tabs = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.tabs ?: return
        val index = tabs.indexOfFirst { it.getFragment() is DramaFuliFragment }
        if (index >= 0) viewPager?.setCurrentItem(index, false)
    }

    override fun showMainTab(sourceType: Int) {
        // Passes the withdraw-guide result to a RequestTabLambda built from the presenter and
        // sourceType.
        DataCenter.getInstance().getWithdrawGuide(RequestTabLambda(presenter, sourceType))
    }

    override fun removePrivilegeItem() {}

    /**
     * The argument is not used. This only feeds the guide handshake through checkShowGuide.
     */
    override fun showNewUserGuide(introApiResponse: Any?) {
        checkShowGuide()
    }

    override fun showReceiveMemberSuccessDialog(vipExpiredTime: Long, state: Int) {}

    /**
     * Pager adapter over the tab list. Both createFragment and getFragment get the fragment from
     * the tab item instead of the adapter's own fragment store, and an index out of range throws.
     */
    class TabNewsFragmentFragmentStateAdapter(fragment: Fragment, val tabs: List<MainTabItem>):
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            return tabs[position].getFragment()
        }

        fun getFragment(position: Int): Fragment{
            return tabs[position].getFragment()
        }
    }
}
