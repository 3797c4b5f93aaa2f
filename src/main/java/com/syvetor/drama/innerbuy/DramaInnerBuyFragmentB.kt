/*
 * Runs a membership purchase page: a carousel of dramas over a blurred cover, three fixed user
 * comments, a row of goods tiles and pay-method selectors. The chosen goods and pay method go to
 * DramaInnerBuyPresenter. The presenter answers through carouselDramasCallback, goodsListCallback
 * and orderWithCommodityCallback, which build the pager, build the goods row and auto-select its
 * first tile, and settle a payment attempt. selectedGoodsConfig and selectedPayType are set by
 * tile and pay-row clicks and read later by the confirm button, the stay dialog and the retention
 * dialog; isPaying keeps one order in flight until the result callback clears it. Leaving goes
 * through onCloseCallback, sometimes after a one-time stay dialog.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField
import unnamed.AdDisplayManager
import unnamed.AdEventListener2
import unnamed.AdRequest
import unnamed.AppHelper
import unnamed.BlurImageLoader
import unnamed.DelayedTaskScheduler
import unnamed.DecimalUtils
import unnamed.DensityUtils2
import unnamed.DimenUtils
import unnamed.DramaItem
import unnamed.InnerBuyView
import unnamed.RouteNavigator
import unnamed.StringDecoder
import unnamed.TextStyleUtils2
import unnamed.ToastHelper
import unnamed.TrackHelper
import unnamed.UsageTracker2
import unnamed.UserProfileData

/**
 * The fragment state below is shared by click listeners, presenter callbacks and dialogs, so most
 * of it is meant to be read between onViewCreated and onDestroy. Every outcome the host sees
 * leaves through onCloseCallback.
 */
@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    /**
     * Injected by ARouter from the route extras. It is passed as the page source to every
     * TrackHelper call here, so an empty value still reaches tracking.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry = ""

    /**
     * Injected from the route extras and read in one place only: a failed order, where it is one
     * of the conditions for opening the retention dialog with its ad option.
     */
    @Autowired(name = "isNewUser")
    @JvmField
    var isNewUser = false

    /**
     * Each view is looked up once, on first access, and cached by lazy, so the first read must
     * come after the fragment's view exists. A read while view is null caches null for good, and
     * every ?. call on it then does nothing.
     */
    private val backView by lazy { view?.findViewById<View?>(R.id.back_view) }
    private val customerServiceView by lazy { view?.findViewById<View?>(R.id.customer_service_view) }
    private val dramaCoverBgIv by lazy { view?.findViewById<ImageView?>(R.id.drama_cover_bg_iv) }
    private val viewPager by lazy { view?.findViewById<ViewPager2?>(R.id.view_pager) }
    private val dramaNameTv by lazy { view?.findViewById<TextView?>(R.id.drama_name_tv) }
    private val dramaDescTv by lazy { view?.findViewById<TextView?>(R.id.drama_desc_tv) }
    private val userCommentRecyclerView by lazy { view?.findViewById<RecyclerView?>(R.id.user_comment_rv) }
    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView?>(R.id.goods_recycler_view) }
    private val payWayOneAlipayCl by lazy { view?.findViewById<ConstraintLayout?>(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl by lazy { view?.findViewById<ConstraintLayout?>(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl by lazy { view?.findViewById<LinearLayout?>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl by lazy { view?.findViewById<ConstraintLayout?>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl by lazy { view?.findViewById<ConstraintLayout?>(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV by lazy { view?.findViewById<View?>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV by lazy { view?.findViewById<View?>(R.id.pay_way_two_wechat_select_v) }
    private val confirmTv by lazy { view?.findViewById<TextView?>(R.id.confirm_tv) }
    private val protocolTextTv by lazy { view?.findViewById<TextView?>(R.id.protocol_text_tv) }
    private val productDescTv by lazy { view?.findViewById<TextView?>(R.id.product_desc_tv) }
    private val productDescTv2 by lazy { view?.findViewById<TextView?>(R.id.product_desc_tv_2) }
    private val vProtocolSelect by lazy { view?.findViewById<View?>(R.id.v_protocol_select) }
    private val tvAlipay by lazy { view?.findViewById<TextView?>(R.id.tv_alipay) }
    private val tvWechat by lazy { view?.findViewById<TextView?>(R.id.tv_wechat) }
    private val tvAlipay1 by lazy { view?.findViewById<TextView?>(R.id.tv_alipay1) }
    private val tvWechat1 by lazy { view?.findViewById<TextView?>(R.id.tv_wechat1) }

    /**
     * A view inside the layout rather than a window dialog. onBackPressed asks it to hide first,
     * and onViewCreated binds its confirm action to onConfirmClick.
     */
    private val dramaCustomer1Dialog by lazy { view?.findViewById<DramaCustomer1Dialog?>(R.id.drama_customer_dialog) }

    /**
     * Carousel data, replaced wholesale by carouselDramasCallback. The pager adapter and
     * onPageSelected read it by index and both guard against positions past its size.
     */
    private var mDramaItemList = mutableListOf<DramaItem?>()
    /**
     * Written by the pager's scroll callback and read by the auto-scroll loop. touchTimeMillis
     * stays 0 until the first drag, and the loop treats 0 as never touched.
     */
    private var isDramaDragging = false
    private var touchTimeMillis = 0L
    /**
     * Last page reported by onPageSelected. The loop advances from it, and the idle-state wrap
     * logic compares it with the two ends of the list.
     */
    private var dramaCurPosition = 0
    /**
     * True until the first onPageSelected finishes. On that first call the page holders may not be
     * laid out yet, so the cover highlight has to be posted.
     */
    private var isInitSelected = true
    private var blurHelper: BlurImageLoader? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    /**
     * Starting page for setUpViewPager: 1 until carouselDramasCallback supplies a centerPosition.
     */
    private var dramaDefaultSelectedPosition = 1
    /**
     * Subscription of the three-second auto-scroll. It is disposed before each restart and in
     * onDestroy.
     */
    private var dramaLooper: Disposable? = null

    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null
    private var mCommentList = mutableListOf<InnerBuyCommentBean>()

    /**
     * Goods list and the index of the highlighted tile. -1 means nothing is picked yet; the tile
     * click handler reads the index to unhighlight the previous tile.
     */
    private var mGoodsList = mutableListOf<UserProfileData.MemberInfo.MemberGoods>()
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private var mGoodsSelectedPosition = -1

    /**
     * Set by compareAndSet in onConfirmClick and cleared only in orderWithCommodityCallback. While
     * an order is pending, further confirm taps start nothing.
     */
    private val isPaying = AtomicBoolean(false)
    /**
     * Goods last applied by goodsSelectedCallback. The confirm button returns early while it is
     * null.
     */
    private var selectedGoodsConfig: UserProfileData.MemberInfo.MemberGoods? = null

    /**
     * 选中的支付方式
     */
    private var selectedPayType = 0

    /**
     * 是否同意会员协议
     */
    private var isAgreeProtocol = false
    /**
     * Built on the first confirm that needs protocol consent, then reused.
     */
    private var dramaPlayTipDialog: DramaPlayTipDialog? = null

    /**
     * 是否本轮登录用户，已经出现过返回挽留弹窗
     */
    private var isHadShowStayDialog = false
    /**
     * Set when an order succeeds. After that, neither the back arrow nor onBackPressed offers the
     * stay dialog.
     */
    private var isPaySuccess = false
    /**
     * Pending check created by onResume after a WeChat payment. It is cancelled before each new
     * order, on each such resume, and when an order result arrives.
     */
    private var onResumesCheckPayRunnable: Runnable? = null
    /**
     * Built once by showStayDialog. A successful order dismisses it through hideStayDialog.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null
    private var paySuccessDialog: DramaPaySuccessDialog? = null
    /**
     * Retention dialog built on a qualifying failed order. A later successful order dismisses it
     * without animation.
     */
    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null
    private var dramaA: AdDisplayManager? = null

    /**
     * Text of the pay loading dialog. loadingPayV2DialogTitle adds one dot every 300 ms until the
     * text contains a marker text, then resets it.
     */
    private var loadingV2PayDialogTitleNew = ""
    /**
     * Created on first use with context!!, so the first access must happen while the fragment is
     * attached.
     */
    private val loadingPayV2Dialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false)
    }
    /**
     * Each Handler drives one chain of delayed posts. removeCallbacksAndMessages(null) on one of
     * them stops only that chain. The no-argument constructor binds each Handler to the looper of
     * the thread that first reads the lazy.
     */
    private val loadingPayV2DialogHandler by lazy {
        Handler()
    }

    private var loadingV2DialogTitleNew = ""
    private val loadingV2DialogHandler by lazy {
        Handler()
    }
    /**
     * Kept apart from loadingV2DialogHandler so the auto-hide timer of showLoadingAutoHide
     * survives the callback clearing done by hideLoading and showLoading.
     */
    private val loadingV2DialogNoADHandler by lazy {
        Handler()
    }
    /**
     * Loading dialog for the ad flow. It is not cancelable, and hideLoading is the only place that
     * dismisses it.
     */
    private val loadingV2Dialog by lazy {
        val color = ContextCompat.getColor(context!!, R.color.color_000000)
        val tipDialog = LoadingV2Dialog(context!!, color)
        tipDialog.setCancelable(false)
        tipDialog
    }

    /**
     * 支付方式，-1默认值，1是微信，2是支付宝。
     */
    private var payMode = -1

    /**
     * Attaches this fragment as the presenter's view, so presenter results come back through the
     * overridden InnerBuyView callbacks below.
     */
    override fun newBasePresenter() = DramaInnerBuyPresenter(this).apply {
        attachView(this@DramaInnerBuyFragmentB)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment_b
    }

    /**
     * Wires every control, then starts the presenter requests. The listeners must already be in
     * place by then, because goodsListCallback clicks the first goods tile, and that click runs
     * goodsSelectedCallback, which in turn clicks the pay-method rows set up here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UsageTracker2.instance.recordSession()
        // A click listener makes the root clickable, so taps on empty areas stop here instead of
        // reaching views underneath.
        view.setOnClickListener {
        }

        // Colours the host activity's navigation bar to match the page background.
        activity?.let { hostActivity ->
            BarUtils.setNavBarColor(
                hostActivity,
                ContextCompat.getColor(hostActivity, R.color.color_000000)
            )
        }
        val source = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        // Hands the page tracking call to the component task service instead of running it inline.
        ComponentManager.instance.taskService()
            .execute {
                TrackHelper.trackPageExit(activityPageEntry)
            }

        tvAlipay?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAlipay1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The protocol box starts unticked on every view creation. Each tap flips isAgreeProtocol
        // and its drawable, and only ticking is tracked.
        isAgreeProtocol = false
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        vProtocolSelect?.setOnClickListener(View.OnClickListener {
            isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(
                if (isAgreeProtocol) {
                    R.drawable.drama_inner_buy_protocol_select
                } else {
                    R.drawable.drama_inner_buy_protocol_unselect
                }
            )
            if (isAgreeProtocol) {
                TrackHelper.trackPageDisplay(activityPageEntry)
            }
        })

        // The back arrow and onBackPressed follow one rule. When the group check matches, no
        // payment has succeeded and this fragment instance has not shown it yet, the stay dialog
        // opens instead of closing the page.
        backView?.setOnClickListener {
            if (UserGroupTestManager.lazyInstance.resolveGroupMatch()
                && !isHadShowStayDialog && !isPaySuccess
            ) {
                isHadShowStayDialog = true
                showStayDialog()
                return@setOnClickListener
            }
            // 返回，和关闭按钮点击处理
            onCloseCallback(false)
        }
        customerServiceView?.setOnClickListener {
            // 跳转客服
            RouteNavigator.navigateWithParams(DramaRouterPath.customerServicePath(), null)
        }
        // The single-option rows only record the pay type; there are no selection marks to update.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY

        }
        // The two-option rows also swap the selected and unselected drawables, so exactly one of
        // the pair is marked.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)

        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_WECHAT
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_WECHAT
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)

        }
        // The order is tracked before the null check, so a tap with nothing selected is still
        // reported. For memberType 1 goods the path depends on UserGroupTestManager: disabled pays
        // at once, a token outside the group opens the customer panel, and inside the group a
        // ticked protocol pays while an unticked one opens a tip dialog. Other goods pay directly.
        confirmTv?.setOnClickListener {
            TrackHelper.trackGoodsOrder(activityPageEntry, selectedGoodsConfig)
            val goods = selectedGoodsConfig ?: return@setOnClickListener
            if (goods.memberType == 1) {
                // 点击开通提醒
                if (!UserGroupTestManager.lazyInstance.enabled) {
                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                } else if (!UserGroupTestManager.lazyInstance.isTokenInGroup()) {
                    dramaCustomer1Dialog?.show(selectedGoodsConfig, activityPageEntry)
                } else if (isAgreeProtocol) {
                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                } else {
                    // The tip dialog is created once when an activity is attached. Its runnables
                    // are set again on every tap that reaches this branch.
                    if (dramaPlayTipDialog == null) {
                        activity?.let { hostActivity ->
                            dramaPlayTipDialog = DramaPlayTipDialog(hostActivity)
                        }
                    }
                    dramaPlayTipDialog?.setCancelRunnable {
                        TrackHelper.trackPopupButtonClick(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                    dramaPlayTipDialog?.setAgreeRunnable {
                        TrackHelper.trackPopupButtonClick(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        // Agreeing in the tip dialog ticks the on-page box as well, so the next
                        // confirm goes straight to payment.
                        isAgreeProtocol = true
                        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)
                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                    }
                    TrackHelper.trackPopupShow(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    dramaPlayTipDialog?.show()
                }
                return@setOnClickListener
            }
            onConfirmClick(selectedPayType, goods)
        }
        // Binds a second click listener on the customer service view, which opens a page by URL
        // through DramaRouterPath.
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            // 跳转客服
            DramaRouterPath.openPageWithUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // One blur loader serves both the pager holders and the page background; onDestroy clears
        // its cache.
        blurHelper = BlurImageLoader(8f, 0.8f)
        // The results arrive later in carouselDramasCallback and goodsListCallback. The confirm
        // pulse starts whether or not goods have loaded.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
        startConfirmBtnAnimator()

        // Confirm inside the customer panel pays with the goods and pay type selected when it is
        // tapped, since the lambda reads the fields at that moment.
        activity?.let { hostActivity ->
            dramaCustomer1Dialog?.bindActivity(hostActivity) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        // 设置用户评论
        setUpUserCommentRecyclerView()
        UsageTracker2.instance.saveTodayDate()
    }

    /**
     * Handles a return from the WeChat app while an order is still pending. Any earlier check is
     * cancelled so repeated resumes do not stack. After 2000 ms, if the result callback has not
     * cleared isPaying, the presenter is asked to refresh the member state.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            if (null != onResumesCheckPayRunnable) {
                DelayedTaskScheduler.cancel(onResumesCheckPayRunnable!!)
            }
            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimer("")
                    }
                }
                DelayedTaskScheduler.schedule(onResumesCheckPayRunnable!!, 2000L)
            }
        }
    }

    /**
     * Chooses which pay rows are visible for the goods and selects one through performClick, so
     * the marks and selectedPayType are set by the same listeners a user tap uses. It reads
     * selectedGoodsConfig, which goodsSelectedCallback assigns before calling here. When neither
     * supports check holds, no row visibility changes.
     */
    private fun checkPayTypeViewShow(goods: UserProfileData.MemberInfo.MemberGoods) {
        if (goods.supportsPayTypeTwo() && goods.supportsPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE

            // A defaultPayType of 0 keeps the type from the previous goods. For example, Alipay
            // picked earlier plus new goods with default 0 that support both types stays on
            // Alipay. With a non-zero default, WeChat is swapped for Alipay when
            // AppHelper.isPermissionGranted is false and payTypes offers Alipay.
            if (null != selectedGoodsConfig) {
                if (selectedGoodsConfig!!.defaultPayType != 0) {
                    selectedPayType = selectedGoodsConfig!!.resolvePayType()
                    if (selectedPayType == UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_WECHAT && !AppHelper.isPermissionGranted(
                            context
                        )
                    ) {
                        if (selectedGoodsConfig!!.payTypes.contains(UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY)) {
                            selectedPayType = UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY
                        }
                    }
                }
            }

            // Any value other than the two known types, including the initial 0, becomes WeChat.
            if (selectedPayType != UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY &&
                selectedPayType != UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_WECHAT) {
                selectedPayType = UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_WECHAT
            }

            // performClick runs the two-option listeners above, which set selectedPayType and
            // update the marks together.
            if (selectedPayType == UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_WECHAT) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goods.supportsPayTypeTwo()) {
            // The Alipay single row is shown and clicked, and the WeChat single row and the
            // two-option row are hidden.
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goods.supportsPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * Pending show and dot-animation posts are removed before dismissing; otherwise a queued post
     * would call show again. Exceptions while dismissing are ignored.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Removing the handler's posts ends the self-rescheduling dot loop, which would otherwise show
     * the pay dialog again within 300 ms.
     */
    private fun hidePayLoading() {
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        loadingPayV2Dialog.dismiss()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Builds the ad manager for the retention dialog's watch-ad option. orderWithCommodityCallback
     * calls it when that dialog is first created.
     */
    private fun initDramaA() {
        val request = AdRequest()
        request.activity = activity
        request.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaA = AdDisplayManager(request)
    }

    /**
     * Posts itself every 300 ms until loadingPayV2DialogHandler is cleared. Each round adds a dot,
     * or resets the text once it contains the marker, then updates the description and calls show.
     * Every exit path therefore has to clear this handler: hidePayLoading does, and so does
     * onDestroy.
     */
    private fun loadingPayV2DialogTitle() {
        loadingPayV2DialogHandler.postDelayed({
            if (loadingV2PayDialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2PayDialogTitleNew += "."
            }
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2Dialog.show()
            loadingPayV2DialogTitle()
        }, 300)
    }

    /**
     * Same loop as loadingPayV2DialogTitle for the ad loading dialog. It is driven by
     * loadingV2DialogHandler and stopped by hideLoading.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * Single exit point. It tracks the close and reports to mInnerBuyCallback whether the page
     * ended in success: a paid order or a shown ad reports true.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        TrackHelper.trackPageClose(activityPageEntry)
        mInnerBuyCallback?.onInnerBuyResult(this, isPaySuccess)
    }

    /**
     * Starts one order. A pending resume check is cancelled first. WeChat without
     * AppHelper.isPermissionGranted shows a toast and stops, and a missing activity or goods stops
     * silently. Alipay maps to payMode 2 and WeChat to payMode 1; any other payStyle leaves
     * payMode unchanged, and nothing starts while it is still -1.
     */
    private fun onConfirmClick(
        payStyle: Int,
        goods: UserProfileData.MemberInfo.MemberGoods?,
    ) {
        if (null != onResumesCheckPayRunnable) {
            DelayedTaskScheduler.cancel(onResumesCheckPayRunnable!!)
        }
        if (payStyle == UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_WECHAT && !AppHelper.isPermissionGranted(
                context
            )
        ) {
            ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        val activity = activity
        if (activity == null || goods == null) {
            return
        }
        if (payStyle == UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY) {
            payMode = 2
        } else if (payStyle == UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_WECHAT) {
            payMode = 1
        }
        if (payMode != -1) {
            // compareAndSet lets only the first tap through until orderWithCommodityCallback
            // resets the flag. The loading dialog opens right after the presenter call.
            if (isPaying.compareAndSet(false, true)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.startPay(activity, goods.commodityId, payMode)
                showPayLoading()
            }
        }
    }

    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    /**
     * Sets the starting text and enters the 300 ms dot loop. The first show happens inside the
     * loop, so the dialog appears about 300 ms after this call.
     */
    private fun showLoadingPayWithAni() {
        try {
            loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Ad-flow counterpart of showLoadingWithAni. The dialog likewise appears on the first loop
     * round, about 300 ms later.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Attaches a fresh listener and loads an ad with the default timeout. On success it hides the
     * loading dialog, shows the ad on the host activity and closes the page reporting true. On
     * failure it swaps the loading dialog for a short auto-hiding hint. Nothing happens if
     * initDramaA has not run.
     */
    private fun showDramaA() {
        dramaA?.let { adManager ->
            adManager.setListener(object : AdEventListener2() {
                override fun onSuccess() {
                    super.onSuccess()
                    hideLoading()
                    val hostActivity = activity
                    adManager.show(hostActivity)
                    onCloseCallback(true)
                }

                override fun onShow() {
                    super.onShow()
                }

                override fun onFail(msg: String?) {
                    super.onFail(msg)
                    hideLoading()
                    showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onClose() {
                    super.onClose()
                }
            })
            adManager.loadWithDefaultTimeout()
        }
    }

    /**
     * Cancels any earlier pending show or dot round, then shows the hint after 300 ms. A
     * hideLoading inside that window keeps it from appearing at all.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * The hint appears at 300 ms through showLoading and is hidden at 1000 ms, so it stays visible
     * about 700 ms. A second call restarts both timers.
     */
    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Built once per fragment and nulled in onDestroy. Its close action reports success through
     * onCloseCallback. With no activity attached on first use, nothing is shown and the next call
     * tries again.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            val hostActivity = activity
            if (hostActivity != null) {
                paySuccessDialog = DramaPaySuccessDialog(hostActivity)
                paySuccessDialog!!.setCloseRunnable {
                    onCloseCallback(true)
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Builds the stay dialog once and reuses it, so the goods and price it offers are fixed from
     * mGoodsList as it was at first build. Its pay action orders that goods with Alipay whatever
     * pay row is selected, and leaving closes the page reporting false.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let { hostActivity ->
                stayDialog = DramaInnerBuyStayDialog(hostActivity)
                var element: UserProfileData.MemberInfo.MemberGoods? = null
                for (goods in mGoodsList) {
                    if (goods.memberType == 1) {
                        element = goods
                        break
                    }
                }
                // Picks the first memberType 1 goods, else the first goods. For example, types 2,
                // 1, 1 pick the second entry, and types 2, 3 pick the first. The price prefers a
                // non-empty firstPrice over unitPrice.
                if (element == null && mGoodsList.isNotEmpty()) {
                    element = mGoodsList[0]
                }
                element?.let {
                    stayDialog?.setOpenNowPrice(
                        if (!TextUtils.isEmpty(
                                it.firstPrice
                            )
                        ) {
                            it.firstPrice
                        } else {
                            it.unitPrice
                        } ?: "",
                    )
                }
                stayDialog?.setOnPayCallback {
                    TrackHelper.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    element?.let {
                        onConfirmClick(UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY, it)
                    }
                }
                stayDialog?.setOnLeaveCallback {
                    TrackHelper.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    onCloseCallback(false)
                }
                stayDialog?.setOnCloseCallback {
                    TrackHelper.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                stayDialog?.setOnShowCallback {
                    TrackHelper.trackPopupShow(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
        stayDialog?.show()
    }

    /**
     * Pulses the confirm button between 100% and 105% around its centre, 300 ms each way,
     * reversing without end. An animation that has already started is cancelled and restarted, not
     * duplicated.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let {
            if (it.animation == null) {
                it.animation = ScaleAnimation(
                    1.0f, 1.05f, 1.0f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                it.animation.duration = 300
                it.animation.repeatMode = Animation.REVERSE
                it.animation.repeatCount = Animation.INFINITE
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }
    }

    /**
     * Every 3000 ms, after a first wait of 3000 ms, advances the carousel one page with animation,
     * observed on the main thread. A tick is skipped while the user drags or within 3000 ms of the
     * last drag start, and never moves past the last item.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        this.dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (isDramaDragging || (touchTimeMillis > 0
                            && (System.currentTimeMillis() - touchTimeMillis) < 3000)
                ) {

                    val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging
                        .toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            (System.currentTimeMillis() - touchTimeMillis)

                } else {
                    // With six or more items the wrap in setUpViewPager keeps the loop cycling.
                    // For 10 items, page 7 animates to 8, and when scrolling settles 8 jumps to 2.
                    val curPosition = dramaCurPosition + 1
                    val itemCount = viewPagerAdapter?.itemCount ?: 0
                    if (curPosition < itemCount) {
                        viewPager?.setCurrentItem(curPosition, true)
                    }
                }
            }
    }

    /**
     * Lays out the goods tiles in a horizontal row that cannot be scrolled, spaced by
     * GridSpaceItemDecoration2 with 3 and two 12 dp values. It runs on each non-empty
     * goodsListCallback and installs a new adapter each time.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.let { recycler ->
            val context = recycler.context
            val lm = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            recycler.layoutManager = lm
            recycler.addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_12),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_12)
                )
            )

            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_inner_buy_goods_holder_b,
                        parent,
                        false
                    )
                    return InnerBuyGoodsHolder(view)
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // A tap highlights this tile, applies its goods through goodsSelectedCallback,
                    // and unhighlights the previous tile only if that tile is still laid out.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val holder =
                                recycler.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (holder is InnerBuyGoodsHolder) {
                                holder.setSelected(false)
                            }
                        }
                        // The stored index is bindingAdapterPosition at tap time, while the goods
                        // passed above come from the position captured at bind time.
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])

                    if (UserGroupTestManager.lazyInstance.resolveGroupMatch() && position == 0) {
                        holder.expireTimeCallback = { text ->
                        }
                    }
                    holder.expireTimeCallback = { text ->
                    }
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                // Countdowns run only while a tile is attached; detaching stops its timer.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            recycler.adapter = goodsAdapter
        }
    }

    /**
     * Clears and refills three fixed comments whose time text starts with yesterday's date,
     * formatted for the default locale. They are shown in a vertical list that cannot scroll by
     * itself, with a divider drawn between rows.
     */
    private fun setUpUserCommentRecyclerView() {
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, -1)
        val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
        val yesterdayText = sdf.format(c.time)
        mCommentList.clear()
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_1,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                yesterdayText + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_2,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                yesterdayText + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_3,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                yesterdayText + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        userCommentRecyclerView?.let { recycler ->
            val context = recycler.context
            recycler.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            recycler.addItemDecoration(
                RecycleViewDivider(
                    recycler.context,
                    RecyclerView.VERTICAL,
                    DensityUtils2.toPx2(1f),
                    DensityUtils2.toPx2(16f),
                    DensityUtils2.toPx2(16f),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )

            commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyCommentHolder {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_inner_buy_user_comment_holder,
                        parent,
                        false
                    )
                    return InnerBuyCommentHolder(view)
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList[position])
                }

                override fun getItemCount(): Int {
                    return mCommentList.size
                }
            }
            recycler.adapter = commentAdapter
        }
    }

    /**
     * Builds the carousel. getChildAt(0) is ViewPager2's inner RecyclerView. Giving it 92 dp side
     * padding with clipToPadding off lets neighbouring pages show at the edges, and
     * offscreenPageLimit 1 keeps one page bound on each side.
     */
    private fun setUpViewPager() {
        viewPager?.let { pager ->
            pager.offscreenPageLimit = 1
            val childView = pager.getChildAt(0) as RecyclerView
            val padding = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_92)
            childView.setPadding(padding, 0, padding, 0)
            childView.clipToPadding = false
            viewPagerRecyclerView = childView
            pager.setPageTransformer(InnerBuyViewPagerTransformerB())
            pager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Every state other than dragging clears the flag, including settling after a
                    // fling. touchTimeMillis keeps the drag start so the loop can wait 3000 ms.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }

                    // Wrap-around for six or more items: when scrolling settles on one of the
                    // first two or last two pages, the pager jumps without animation to the
                    // matching inner page. With 10 items, 0 goes to 6, 1 to 7, 8 to 2 and 9 to 3.
                    val itemCount = viewPagerAdapter?.itemCount ?: 0
                    if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                        when (dramaCurPosition) {
                            0 -> {
                                pager.setCurrentItem(itemCount - 4, false)
                            }
                            1 -> {
                                pager.setCurrentItem(itemCount - 3, false)
                            }
                            itemCount - 2 -> {
                                pager.setCurrentItem(2, false)
                            }
                            itemCount - 1 -> {
                                pager.setCurrentItem(3, false)
                            }
                        }
                    }
                }

                // Moves the cover highlight from the previous page's holder to the new one, then
                // refreshes the labels and the blurred page background from the new item.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val preDramaCurPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.let { recyclerView ->
                        val preHolder = recyclerView.findViewHolderForAdapterPosition(
                            preDramaCurPosition
                        )
                        if (preHolder is InnerBuyDramaHolder) {
                            preHolder.hideCoverBg()
                        }
                        // On the first selection the new holder may not exist yet, so the lookup
                        // waits for the next layout through post.
                        if (isInitSelected) {
                            recyclerView.post {
                                val curHolder = recyclerView.findViewHolderForAdapterPosition(
                                    dramaCurPosition
                                )
                                if (curHolder is InnerBuyDramaHolder) {
                                    curHolder.showCoverBg()
                                }
                            }
                        } else {
                            val curHolder = recyclerView.findViewHolderForAdapterPosition(
                                dramaCurPosition
                            )
                            if (curHolder is InnerBuyDramaHolder) {
                                curHolder.showCoverBg()
                            }
                        }
                    }

                    // dramaLink fills the name label and title the description. A null item clears
                    // both, and the background changes only for a non-empty coverUrl.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val item = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = item?.dramaLink ?: ""
                        dramaDescTv?.text = item?.title ?: ""
                        dramaCoverBgIv?.let { dramaCoverBgIv ->
                            if (!TextUtils.isEmpty(item?.coverUrl)) {
                                blurHelper?.showCached(dramaCoverBgIv, item?.coverUrl!!)
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            // Positions beyond mDramaItemList bind null, which leaves that holder's views as they
            // were.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_inner_buy_drama_holder,
                        parent,
                        false
                    )
                    return InnerBuyDramaHolder(view)
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }
            }
            pager.adapter = viewPagerAdapter
            // Places the carousel on the default page without animation.
            pager.setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * Applies picked goods. It stores them, sets up the pay rows, and writes the price (non-empty
     * firstPrice, else unitPrice) into the confirm button. For memberType 1 the protocol text and
     * tick box show unless the test is enabled with the token outside the group; then both hide
     * and subDesc moves to productDescTv. Other goods show the plain link text with no tick box.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: UserProfileData.MemberInfo.MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)
        val goodsPrice = if (!TextUtils.isEmpty(
                selectedGoodsConfig.firstPrice
            )
        ) selectedGoodsConfig.firstPrice else selectedGoodsConfig.unitPrice
        confirmTv?.text = "${goodsPrice ?: ""}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.lazyInstance.enabled) {
                if (UserGroupTestManager.lazyInstance.isTokenInGroup()) {
                    protocolTextTv?.visibility = View.VISIBLE
                    vProtocolSelect?.visibility = View.VISIBLE
                    // productDescTv2 is set INVISIBLE rather than GONE so its space stays
                    // reserved, while productDescTv is removed from layout.
                    productDescTv?.visibility = View.GONE
                    if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                        productDescTv2?.let {
                            it.text = selectedGoodsConfig.subDesc
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        productDescTv2?.visibility = View.INVISIBLE
                    }
                } else {
                    protocolTextTv?.visibility = View.GONE
                    vProtocolSelect?.visibility = View.GONE
                    if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                        productDescTv?.let {
                            it.text = selectedGoodsConfig.subDesc
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        productDescTv?.visibility = View.GONE
                    }
                    productDescTv2?.visibility = View.INVISIBLE

                }
            } else {
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE
                productDescTv?.visibility = View.GONE
                if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                    productDescTv2?.let {
                        it.text = selectedGoodsConfig.subDesc
                        it.visibility = View.VISIBLE
                    }
                } else {
                    productDescTv2?.visibility = View.INVISIBLE
                }
            }
            // The split link text needs LinkMovementMethod for its links to react to taps. The
            // transparent highlight removes the tap tint.
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildSplitLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.setHighlightColor(Color.TRANSPARENT)
            }
        } else {
            productDescTv?.visibility = View.GONE
            productDescTv2?.visibility = View.INVISIBLE
            protocolTextTv?.visibility = View.VISIBLE
            vProtocolSelect?.visibility = View.GONE
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.setHighlightColor(Color.TRANSPARENT)
            }
        }
        ComponentManager.instance.taskService()
            .execute {
                TrackHelper.trackGoodsSelected(activityPageEntry, selectedGoodsConfig)
            }
    }

    /**
     * An empty list leaves the carousel unbuilt and the loop not running. Otherwise the list is
     * replaced, the pager is built at centerPosition, and the auto-scroll starts through the task
     * service.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.instance.taskService()
                .execute {
                    startDramaLoop()
                }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * An empty list leaves the current goods as they are.
     */
    override fun goodsListCallback(goodsList: List<UserProfileData.MemberInfo.MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()

            // The first tile is clicked after the next layout pass, once its holder exists, so a
            // goods and pay type are selected by default.
            goodsRecyclerView?.let { recycler ->
                recycler.post {
                    val firstHolder = recycler.findViewHolderForAdapterPosition(0)
                    if (firstHolder is InnerBuyGoodsHolder) {
                        firstHolder.itemView.performClick()
                    }
                }
            }
        }
    }

    /**
     * Settles an order. It cancels the resume check and hides the pay loading. On success it marks
     * the page paid, closes the retention and stay dialogs, and shows the success dialog. On
     * failure it toasts errorInfo or a fallback, and may open the retention dialog. isPaying is
     * cleared and the outcome text tracked on both paths.
     */
    override fun orderWithCommodityCallback(success: Boolean, errorInfo: String?) {
        if (null != onResumesCheckPayRunnable) {
            DelayedTaskScheduler.cancel(onResumesCheckPayRunnable!!)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hidePayLoading()
        val result: String
        if (success) {
            isPaySuccess = true
            // The in-play stay dialog is dismissed without animation before the success dialog
            // opens.
            if (dramaInnerPlayStayDialog != null && dramaInnerPlayStayDialog!!.isShowing) {
                dramaInnerPlayStayDialog?.dismissNoAnimation()
            }
            hideStayDialog()
            showPaySuccessDialog()
            result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (!TextUtils.isEmpty(errorInfo)) {
                ToastHelper.showToast(context, errorInfo)
                result = errorInfo ?: ""
            } else {
                ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            val goodsConfig = selectedGoodsConfig
            // The retention dialog opens only for new users in the region group whose selected
            // goods have memberType 1.
            if (UserGroupTestManager.lazyInstance.isRegionInGroup() && isNewUser
                && goodsConfig != null && goodsConfig.memberType == 1
            ) {
                // The dialog and its ad manager are created together once. Later failures reuse
                // them, and the callbacks below are set again each time.
                if (dramaInnerPlayStayDialog == null) {
                    activity?.let { hostActivity ->
                        dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(hostActivity)
                    }
                    initDramaA()
                }
                var element: UserProfileData.MemberInfo.MemberGoods? = null
                for (goods in mGoodsList) {
                    if (goods.memberType == 1) {
                        element = goods
                        break
                    }
                }
                if (element == null && mGoodsList.isNotEmpty()) {
                    element = mGoodsList[0]
                }
                element?.let {
                    // The displayed price comes from the first memberType 1 goods, else the first
                    // goods, while setButtonDesc uses the selected goods. Both prefer a non-empty
                    // firstPrice over unitPrice.
                    dramaInnerPlayStayDialog!!.setOpenNowPrice(
                        if (!TextUtils.isEmpty(it.firstPrice)) {
                            it.firstPrice
                        } else {
                            it.unitPrice
                        } ?: ""
                    )
                }

                val goodsPrice = if (!TextUtils.isEmpty(
                        goodsConfig.firstPrice
                    )
                ) goodsConfig.firstPrice else goodsConfig.unitPrice
                dramaInnerPlayStayDialog?.setOnCloseCallback {
                    TrackHelper.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                dramaInnerPlayStayDialog?.setOnPayCallback {
                    TrackHelper.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // Retrying from the dialog uses Alipay with the goods selected at tap time.
                    onConfirmClick(UserProfileData.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY, selectedGoodsConfig)
                }
                // Watching an ad opens the animated loading dialog, then loads the ad. On success
                // showDramaA closes the page reporting true.
                dramaInnerPlayStayDialog?.setOnLookGGUseCallback {
                    TrackHelper.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    showLoadingWithAni()
                    showDramaA()
                }
                dramaInnerPlayStayDialog?.setOnShowCallback {
                    TrackHelper.trackPopupShow(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                dramaInnerPlayStayDialog?.setButtonDesc(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (goodsPrice ?: "")
                )
                dramaInnerPlayStayDialog?.show()
            }
        }
        // Resetting here lets onConfirmClick start the next attempt, including one made from the
        // retention dialog just shown.
        isPaying.set(false)
        TrackHelper.trackSupplierEvent(activityPageEntry, selectedGoodsConfig, result)
    }

    /**
     * Always consumes the back press. An open customer panel is hidden first; then the stay dialog
     * may be offered once; otherwise the page closes reporting false.
     */
    override fun onBackPressed(): Boolean {
        if ((dramaCustomer1Dialog?.hideWithAnimation()) == true) {
            return true
        }
        if (UserGroupTestManager.lazyInstance.resolveGroupMatch()
            && !isHadShowStayDialog && !isPaySuccess
        ) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)
        return true
    }

    /**
     * Releases what can outlive the view: the blur cache, the confirm pulse, the carousel loop,
     * the pay dialog's dot loop and the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * 剧集列表
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder finds its views once. The holder is an inner class so onBind can reach the
         * fragment's blurHelper, and onPageSelected toggles its cover highlight.
         */
        private val playCountTv by lazy { itemView.findViewById<TextView?>(R.id.play_count_tv) }
        private val coverRiv by lazy { itemView.findViewById<RoundImageView?>(R.id.cover_riv) }
        private val coverBgV by lazy { itemView.findViewById<View?>(R.id.cover_bg_v) }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        /**
         * A null item leaves the views as previously bound. Otherwise the cover is loaded blurred
         * when coverUrl is non-empty, and heatNum is formatted by DecimalUtils.formatCount.
         */
        fun onBind(item: DramaItem?) {
            item?.let {
                if (!TextUtils.isEmpty(item?.coverUrl)) {
                    coverRiv?.let { coverRiv ->
                        blurHelper?.loadBlurred(itemView.context, coverRiv, item?.coverUrl!!)
                    }
                }
                playCountTv?.text = DecimalUtils.formatCount(it.heatNum)
            }
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }
    }

    /**
     * Binder for the fixed comment rows; each InnerBuyCommentBean field fills one view.
     */
    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val userHeadIv by lazy {
            itemView.findViewById<ImageView?>(R.id.user_head_iv)
        }
        private val userNameTv by lazy {
            itemView.findViewById<TextView?>(R.id.user_name_tv)
        }
        private val userCommentTv by lazy {
            itemView.findViewById<TextView?>(R.id.user_comment_tv)
        }
        private val timeTv by lazy {
            itemView.findViewById<TextView?>(R.id.time_tv)
        }

        fun onBind(bean: InnerBuyCommentBean) {
            userHeadIv?.setImageResource(bean.headResId)
            userNameTv?.text = bean.name
            userCommentTv?.text = bean.comment
            timeTv?.text = bean.time
        }
    }

    /**
     * Goods tile whose original-price label shows either the price or a countdown. The adapter
     * starts the countdown on attach and stops it on detach. setSelected only recolours, so the
     * adapter tracks which tile is selected.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val goodsTagTv by lazy { itemView.findViewById<TextView?>(R.id.goods_tag_tv) }
        private val itemBgCl by lazy { itemView.findViewById<ConstraintLayout?>(R.id.item_bg_cl) }
        private val goodsNameTv by lazy { itemView.findViewById<TextView?>(R.id.goods_name_tv) }
        private val goodsPriceTv by lazy { itemView.findViewById<TextView?>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv by lazy { itemView.findViewById<TextView?>(R.id.goods_origin_price_tv) }
        private val goodsPriceSignTv by lazy { itemView.findViewById<TextView?>(R.id.goods_price_sign_tv) }

        /**
         * mBean is the goods last bound, read by both countdown checks. timberDisposable is the
         * running one-second ticker, if there is one.
         */
        private var timberDisposable: Disposable? = null
        private var mBean: UserProfileData.MemberInfo.MemberGoods? = null
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        /**
         * Receives each countdown text when either group check matches. The adapter sets it on
         * every bind.
         */
        var expireTimeCallback: ((String) -> Unit)? = null

        /**
         * Counts down to the goods' own expireTime. A missing or past time stops the ticker and
         * shows the original price struck through, or a fallback text without the strike when
         * there is no original price. A future time starts the countdown.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * For memberType 1 goods, counts down to UsageTracker2's next reset time, rescheduling it
         * first when 600,000 ms or less remain. For example, 4 minutes left is 240,000 ms, so
         * scheduleNextReset runs and the new time is used. Other goods show the original price as
         * checkExpireTimber does.
         */
        private fun checkExpireTimber2() {
            if (mBean != null && mBean!!.memberType == 1) {
                val tracker = UsageTracker2.instance
                var nextResetTime = tracker.getNextResetTime()
                // 剩余不足10分钟时重新计算重置时间
                val needUpdate = nextResetTime - System.currentTimeMillis() <= 600 * 1000L
                if (needUpdate) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tracker.scheduleNextReset()
                    nextResetTime = tracker.getNextResetTime()
                }
                startTimber(nextResetTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            }

        }

        /**
         * Ticks once a second, starting one second after the call, with results on the main
         * thread. Each tick recomputes the remaining time from the clock, so a late tick shows no
         * drift.
         */
        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    var hour = 0L
                    var minute = 0L
                    var second = 0L
                    // diff is split into days (hour), hours (minute), minutes (second) and seconds
                    // (mSec); the last three are shown zero-padded. For example, diff 3,725,000 ms
                    // gives 0, 1, 2 and 5, shown as 01:02:05.
                    val diff = expireTime - System.currentTimeMillis()
                    if (diff > 0) {
                        hour = diff / (24 * 3600 * 1000)
                        minute =
                            diff / (3600 * 1000) - hour * 24
                        second =
                            diff / (60 * 1000) - hour * 24 * 60 - minute * 60
                        val mSec =
                            diff / 1000 - hour * 24 * 60 * 60 - minute * 60 * 60 - second * 60

                        val expireText = "${
                            if (minute < 10)
                                "0$minute" else "$minute"
                        }:${
                            if (second < 10)
                                "0$second" else "$second"
                        }:${
                            if (mSec < 10)
                                "0$mSec" else "$mSec"
                        }"

                        // The countdown replaces the struck-through price, so the strike flag is
                        // cleared on every tick.
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = expireText

                        if (UserGroupTestManager.lazyInstance.resolveGroupMatch()) {
                            expireTimeCallback?.invoke(expireText)
                        } else if (UserGroupTestManager.lazyInstance.isRegionInGroup()) {
                            expireTimeCallback?.invoke(expireText)
                        }
                    } else {
                        // At or after the target time the label shows a fixed text, the callback
                        // gets a fixed text, and the ticker disposes itself.
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (UserGroupTestManager.lazyInstance.resolveGroupMatch()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else if (UserGroupTestManager.lazyInstance.isRegionInGroup()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        timberDisposable?.dispose()
                    }
                }
        }

        /**
         * Safe to call when no ticker is running, since the disposable may be null.
         */
        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Stores the goods for the countdown checks and fills the tile. A hot icon sits beside the
         * tag only when icon equals a given text, and the tag hides when tips is empty. The name
         * prefers showCommodityName, the price prefers a non-empty firstPrice, and the gradient is
         * applied after the price text is set.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(bean: UserProfileData.MemberInfo.MemberGoods) {
            mBean = bean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == bean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null,
                    null,
                    null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }

            if (TextUtils.isEmpty(bean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.let {
                    it.text = bean.tips
                    it.visibility = View.VISIBLE
                }
            }

            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            goodsNameTv?.text =
                if (!TextUtils.isEmpty(bean.showCommodityName)) bean.showCommodityName else bean.commodityName

            goodsPriceTv?.let {
                val goodsPrice =
                    if (!TextUtils.isEmpty(bean.firstPrice)) bean.firstPrice else bean.unitPrice
                it.text = "${goodsPrice ?: ""}"
            }
            TextStyleUtils2.applyGradientColor(
                goodsPriceTv,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * Picks the countdown target: the tracker's reset time when the group check matches,
         * otherwise the goods' expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.lazyInstance.resolveGroupMatch()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Changes only the background and the original-price colour. Both colours are parsed once,
         * when the holder is created.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }
}
