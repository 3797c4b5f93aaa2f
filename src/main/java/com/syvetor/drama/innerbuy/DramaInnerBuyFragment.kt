/*
 * Renders an in-app membership purchase screen: a looping drama carousel with a blurred backdrop,
 * a three-column grid of member goods, payment-method pickers and a pulsing confirm button that
 * starts a payment through the presenter. In onViewCreated the presenter is asked for carousel
 * dramas and goods; its callbacks fill the lists, build the adapters and auto-select the first
 * goods item. That selection drives goodsSelectedCallback, which sets the price text, the protocol
 * links and the payment-method UI. Confirm leads to onConfirmClick, which guards against a second
 * concurrent payment with isPaying. orderWithCommodityCallback ends the payment, and onResume
 * re-checks a WeChat payment that is still pending.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AppHelper
import unnamed.BlurImageLoader
import unnamed.DecimalUtils
import unnamed.DimenUtils
import unnamed.DramaItem
import unnamed.InnerBuyView
import unnamed.MainThreadPoster
import unnamed.UserProfileData.MemberInfo.MemberGoods
import unnamed.RouteNavigator
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.TrackHelper
import unnamed.UsageTracker2

/**
 * Registered under an ARouter path; implements InnerBuyView so the presenter can report goods,
 * carousel items and order results back to it.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    /**
     * Page-entry tag injected from the route arguments; it is passed to every TrackHelper call so
     * each event carries the entry that opened this page.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""


    var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * Ensures the retention dialog is offered at most once per fragment instance, whether back is
     * reached by the back view or the system back key.
     */
    private var isHadShowStayDialog: Boolean = false
    /**
     * Set only on a successful order; once true, the retention dialog is never offered again.
     */
    private var isPaySuccess: Boolean = false

    /**
     * Each view is looked up on first access against the current root view; these must not be read
     * before onViewCreated, because view is null until then and the lazy value would stay null.
     */
    private val backView by lazy { view?.findViewById<View>(R.id.back_view) }
    private val customerServiceView by lazy { view?.findViewById<View>(R.id.customer_service_view) }
    private val dramaCoverBgIv by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val dramaNameTv by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }
    private val dramaDescTv by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }
    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }
    private val payWayOneAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }
    private val confirmTv by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }
    private val protocolTextTv by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }
    private val productDescTv by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }

    private val tvZfb1 by lazy { view?.findViewById<TextView>(R.id.tv_zfb1) }
    private val tvZfb2 by lazy { view?.findViewById<TextView>(R.id.tv_zfb2) }
    private val tvWx1 by lazy { view?.findViewById<TextView>(R.id.tv_wx1) }
    private val tvWx2 by lazy { view?.findViewById<TextView>(R.id.tv_wx2) }

    /**
     * Embedded view rather than a popup: it is shown on confirm for member type 1 goods and hidden
     * first on back press.
     */
    private val dramaCustomer1Dialog by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }

    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    /**
     * Backing list for the carousel adapter; the adapter reads it directly, so it is replaced in
     * place and never reassigned.
     */
    private val mDramaItemList = mutableListOf<DramaItem>()

    /**
     * True until the first onPageSelected has run, when holders may not yet be laid out.
     */
    private var isInitSelected: Boolean = true
    /**
     * Start page of the carousel; defaults to 1 and is replaced by the presenter's value before
     * setUpViewPager runs.
     */
    private var dramaDefaultSelectedPosition: Int = 1
    private var blurHelper: BlurImageLoader? = null
    /**
     * Auto-advance subscription; disposed before restarting and in onDestroy.
     */
    private var dramaLooper: Disposable? = null
    /**
     * Adapter index of the page last reported by onPageSelected; read by the auto-advance loop and
     * by the edge wrap-around.
     */
    private var dramaCurPosition: Int = 0
    private val mGoodsList = mutableListOf<MemberGoods>()
    /**
     * Adapter index of the highlighted goods cell, -1 before any selection; used to clear the old
     * highlight.
     */
    private var mGoodsSelectedPosition: Int = -1
    private var selectedGoodsConfig: MemberGoods? = null
    /**
     * Holds MemberGoods.PAY_TYPE_ALIPAY or PAY_TYPE_WECHAT once a method is picked; 0 means none
     * has been chosen yet.
     */
    private var selectedPayType: Int = 0
    private var isDramaDragging: Boolean = false
    /**
     * Time of the last drag start in ms; 0 means the user has never dragged, which lets
     * auto-advance run right away.
     */
    private var touchTimeMillis: Long = 0L
    /**
     * Pending delayed pay-status check from onResume; every payment entry and result removes it
     * first, so a stale check does not fire.
     */
    private var onResumesCheckPayRunnable: Runnable? = null
    private var paySuccessDialog: DramaPaySuccessDialog? = null


    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    /**
     * Single exit path: records the page close and hands the result to the host callback; both
     * back handling and the success dialog close end here.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        TrackHelper.trackPageClose(activityPageEntry)
        mInnerBuyCallback?.onInnerBuyResult(this, isPaySuccess)
    }

    /**
     * Wires all click handlers, then starts the two presenter loads and the button animation; the
     * dialog binding comes after, because its callback reads the current selection at click time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UsageTracker2.recordSession()
        // An empty listener makes the root clickable, so touches on empty areas are consumed here
        // instead of reaching views behind the fragment.
        view.setOnClickListener { /* nothing */
        }
        activity?.run {
            // 设置底部虚拟导航栏
            val navBarColor = ContextCompat.getColor(this, R.color.color_000000)
            BarUtils.setNavBarColor(this, navBarColor)
        }

        // The tracking call runs on the shared task executor rather than on the main thread.
        ComponentManager.getInstance().getTaskExecutor().execute {
            TrackHelper.trackPageExit(activityPageEntry)
        }

        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The first back tap may be turned into the retention dialog; any later tap, or a tap
        // after payment succeeded, closes with failure.
        backView?.setOnClickListener {
            if (UserGroupTestManager.getLazyInstance().resolveGroupMatch() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                return@setOnClickListener
            }

            onCloseCallback(false)
        }

        customerServiceView?.setOnClickListener {
            RouteNavigator.navigateWithParams(DramaRouterPath.getWithdrawPath(), null)
        }

        // The single-option layouts only record the type; they have no selection indicator to
        // update.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_ALIPAY
        }
        // The two-option layout keeps exactly one indicator selected; checkPayTypeViewShow
        // triggers these handlers with performClick to sync the UI.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_ALIPAY
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_WECHAT
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_WECHAT
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }

        // The order attempt is tracked even when nothing is selected; with no selected goods the
        // run block is skipped and nothing else happens.
        confirmTv?.setOnClickListener {
            TrackHelper.trackGoodsOrder(activityPageEntry, selectedGoodsConfig)

            // Member type 1 goes through the customer dialog when the user-group test is
            // available; the dialog's bound callback later calls onConfirmClick with whatever is
            // selected at that moment.
            selectedGoodsConfig?.run {
                if (memberType == 1 && UserGroupTestManager.getLazyInstance().isAvailable()) {
                    dramaCustomer1Dialog?.show(selectedGoodsConfig, activityPageEntry)
                } else {
                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                }
            }
        }

        // setOnClickListener replaces the listener set above on the same view id, so a tap on the
        // customer-service view opens this URL page.
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.openPageWithUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // Created before the presenter loads start, because the carousel callbacks use it to load
        // blurred covers.
        blurHelper = BlurImageLoader(8f, 0.8f)
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
        startConfirmBtnAnimator()

        activity?.run {
            dramaCustomer1Dialog?.bindActivity(this) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }

        UsageTracker2.saveTodayDate()
    }

    /**
     * Always consumes back. An open customer dialog is hidden first; otherwise the back-view rules
     * apply: the retention dialog is shown once, then the page closes.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.hideWithAnimation() == true) {
            return true
        }

        if (UserGroupTestManager.getLazyInstance().resolveGroupMatch() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
        } else {
            onCloseCallback(false)
        }

        return true
    }

    /**
     * Maps the chosen type to payMode (Alipay 2, WeChat 1), then starts the order only if no
     * payment is in flight.
     */
    private fun onConfirmClick(payType: Int, goodsConfig: MemberGoods?) {
        // A new attempt cancels any status check left over from resuming after an earlier one.
        onResumesCheckPayRunnable?.run {
            MainThreadPoster.removeCallbacks(this)
        }

        // WeChat is refused with a toast when AppHelper.isPermissionGranted is false; this check
        // comes before the null checks.
        if (payType == MemberGoods.PAY_TYPE_WECHAT) {
            if (!AppHelper.isPermissionGranted(context)) {
                ToastHelper.showToast(
                    context, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                return
            }
        }

        val fragmentActivity = activity
        // Without a host activity or selected goods nothing is started and no loading is shown.
        if (fragmentActivity == null || goodsConfig == null) {
            return
        }

        // Any other payType leaves payMode at its previous value, so a type other than these two
        // only proceeds if an earlier call already set a mode.
        when (payType) {
            MemberGoods.PAY_TYPE_ALIPAY -> {
                // 支付宝支付
                payMode = 2
            }

            MemberGoods.PAY_TYPE_WECHAT -> {
                // 微信支付
                payMode = 1
            }
        }

        if (payMode != -1) {
            // compareAndSet lets one payment start at a time; repeated taps while paying are
            // ignored until orderWithCommodityCallback resets the flag.
            if (isPaying.compareAndSet(false, true)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val commodityId = goodsConfig.commodityId
                presenter.startPay(fragmentActivity, commodityId, payMode)
                showLoading()
            }
        }
    }

    /**
     * Re-checks a WeChat payment still pending when the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()

        if (payMode == 1) {
            onResumesCheckPayRunnable?.run {
                MainThreadPoster.removeCallbacks(this)
            }

            if (isPaying.get()) {
                // The flag is read again when the runnable fires, so a result that arrives within
                // the 2000 ms delay cancels the refresh.
                val runnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimer("")
                    }
                }
                onResumesCheckPayRunnable = runnable
                MainThreadPoster.postDelayed(runnable, 2000L)
            }
        }
    }

    /**
     * Called from a goods cell click. selectedGoodsConfig is stored before checkPayTypeViewShow
     * because that method reads it to apply the default pay type.
     */
    fun goodsSelectedCallback(goodsConfig: MemberGoods) {
        selectedGoodsConfig = goodsConfig
        checkPayTypeViewShow(goodsConfig)

        // 设置确认按钮价格
        val price = if (!TextUtils.isEmpty(goodsConfig.firstPrice)) {
            goodsConfig.firstPrice
        } else {
            goodsConfig.unitPrice
        } ?: ""
        // Price priority is firstPrice, then unitPrice, then empty; for example firstPrice "" and
        // unitPrice "30" shows 30 followed by the decoded suffix.
        confirmTv?.text = "" + price + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 设置协议链接低部文字
        if (goodsConfig.memberType == 1) {
            // For member type 1 the protocol text is hidden while the user-group test is
            // available, since confirm then goes through the customer dialog.
            if (UserGroupTestManager.getLazyInstance().isAvailable()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.text = DramaStringUtil.buildTwoLinkText()
            protocolTextTv?.movementMethod = LinkMovementMethod.getInstance()
            protocolTextTv?.highlightColor = Color.TRANSPARENT
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.text = DramaStringUtil.buildLinkText()
            protocolTextTv?.movementMethod = LinkMovementMethod.getInstance()
            protocolTextTv?.highlightColor = Color.TRANSPARENT
        }

        // 设置副标题
        if (!TextUtils.isEmpty(goodsConfig.subDesc)) {
            // Subtitle is shown only when subDesc is non-empty; otherwise its space is removed
            // with GONE.
            productDescTv?.text = goodsConfig.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }

        ComponentManager.getInstance().getTaskExecutor().execute {
            TrackHelper.trackGoodsSelected(activityPageEntry, goodsConfig)
        }
    }

    /**
     * Picks one of three payment layouts from what the goods support; when it supports neither
     * type, the layouts keep their previous visibility.
     */
    private fun checkPayTypeViewShow(goods: MemberGoods) {
        // 支付方式试验
        if (goods.supportsPayTypeTwo() && goods.supportsPayTypeOne()) {
            // 内购，支持微信和支付宝支付，显示第二种支付方式试验UI
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            // Runs on the goods just stored by goodsSelectedCallback; when defaultPayType is 0,
            // the type chosen for earlier goods carries over.
            selectedGoodsConfig?.run {
                if (defaultPayType != 0) { // 默认支付方式不为空，以默认为准
                    selectedPayType = resolvePayType()
                    // If the default is WeChat but the WeChat check fails and the goods also lists
                    // Alipay, the default falls back to Alipay.
                    if (selectedPayType == MemberGoods.PAY_TYPE_WECHAT && !AppHelper.isPermissionGranted(context)
                        && selectedGoodsConfig!!.payTypes.contains(MemberGoods.PAY_TYPE_ALIPAY)) { // 微信不可用且存在支付宝时，切换为支付宝
                        selectedPayType = MemberGoods.PAY_TYPE_ALIPAY
                    }
                }
            }
            // Anything still unset or unknown, such as the initial 0, becomes WeChat.
            when (selectedPayType) {
                MemberGoods.PAY_TYPE_ALIPAY, MemberGoods.PAY_TYPE_WECHAT -> {
                    // nothing
                }

                else -> {
                    selectedPayType = MemberGoods.PAY_TYPE_WECHAT
                }
            }
            // performClick runs the two-option handlers so the stored type and both indicators
            // agree.
            if (selectedPayType == MemberGoods.PAY_TYPE_WECHAT) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goods.supportsPayTypeTwo()) {
            // 内购，只支持支付宝支付，显示第一种支付方式试验UI，默认选中支付宝
            payWayOneAlipayCl?.visibility = View.VISIBLE
            // With one option, clicking it is the only way selectedPayType gets set to that
            // option.
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goods.supportsPayTypeOne()) {
            // 内购，只支持微信支付，显示第一种支付方式试验UI，默认选中微信支付
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * An empty list is ignored, so a previous list stays on screen.
     */
    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        // setUpGoodsRecyclerView runs on every non-empty list, so each call installs a new adapter
        // and adds another item decoration.
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()

            // 默认选中第一个商品
            goodsRecyclerView?.post {
                val firstGoodsItemHolder = goodsRecyclerView?.findViewHolderForAdapterPosition(0)
                (firstGoodsItemHolder as? InnerBuyGoodsHolder)?.itemView?.performClick()
            }
        }
    }

    /**
     * An empty list leaves the carousel unset and starts no auto-advance.
     */
    override fun carouselDramasCallback(list: List<DramaItem>, defaultCentraPosition: Int) {
        if (list.isNotEmpty()) {
            dramaDefaultSelectedPosition = defaultCentraPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(list)
            setUpViewPager()

            // The loop is subscribed from the task executor; its ticks still arrive on the main
            // thread through observeOn.
            ComponentManager.getInstance().getTaskExecutor().execute {
                startDramaLoop()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Configures the ViewPager2 as a peeking carousel, registers page handling, then installs the
     * adapter and jumps to the default page without animation.
     */
    private fun setUpViewPager() {
        viewPager?.run {
            offscreenPageLimit = 1
            // ViewPager2's first child is its internal RecyclerView; padding it on both sides with
            // clipToPadding false lets neighbouring pages show at the edges.
            val recyclerView = getChildAt(0) as RecyclerView
            val padding = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_85)
            recyclerView.setPadding(padding, 0, padding, 0)
            recyclerView.clipToPadding = false
            viewPagerRecyclerView = recyclerView
            setPageTransformer(InnerBuyViewPagerTransformer())
            // Each call registers another page callback on the same pager.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Any state other than dragging clears the flag, so settling after a fling
                    // counts as not dragging.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true

                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }

                    val itemCount: Int = viewPagerAdapter?.itemCount ?: 0
                    // Once scrolling stops on an edge page, it jumps without animation to an inner
                    // index. With 10 items: 0 goes to 6, 1 to 7, 8 to 2 and 9 to 3. Lists of fewer
                    // than 6 items are left alone.
                    if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                        if (dramaCurPosition == 0) {
                            setCurrentItem(itemCount - 4, false)
                        } else if (dramaCurPosition == 1) {
                            setCurrentItem(itemCount - 3, false)
                        } else if (dramaCurPosition == itemCount - 2) {
                            setCurrentItem(2, false)
                        } else if (dramaCurPosition == itemCount - 1) {
                            setCurrentItem(3, false)
                        }
                    }
                }

                // Moves the cover highlight from the previous holder to the new one and updates
                // the title, description and blurred backdrop from that item.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val lastPosition = dramaCurPosition
                    dramaCurPosition = position

                    viewPagerRecyclerView?.run {
                        (findViewHolderForAdapterPosition(lastPosition) as? InnerBuyDramaHolder)?.hideCoverBg()

                        // On the first selection the holder may not be laid out yet, so the lookup
                        // is posted to run after layout.
                        if (isInitSelected) {
                            post {
                                (findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                            }
                        } else {
                            (findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                        }
                    }

                    // Bounds-checked because the pager index is compared against the list size;
                    // with an out-of-range index the texts and backdrop are kept.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val dramaItem = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = dramaItem.dramaLink ?: ""
                        dramaDescTv?.text = dramaItem.title ?: ""
                        dramaCoverBgIv?.run {
                            if (!TextUtils.isEmpty(dramaItem.coverUrl)) {
                                blurHelper?.showCached(this, dramaItem.coverUrl!!)
                            }
                        }
                    }

                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    )
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    // Positions beyond the list bind null, and the holder then leaves its views
                    // unchanged.
                    val dramaItem: DramaItem? = if (position < mDramaItemList.size) {
                        mDramaItemList[position]
                    } else {
                        null
                    }

                    holder.onBind(dramaItem)
                }
            }

            adapter = viewPagerAdapter
            // Runs after the adapter is set, because setCurrentItem has no effect on an empty
            // adapter.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * Every 3000 ms, after an initial 3000 ms delay, advances one page with animation. Ticks are
     * skipped while dragging or within 3000 ms of the last drag start.
     */
    private fun startDramaLoop() {
        // Disposing first keeps a single loop running when the carousel is refilled.
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(
            3000, 3000,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 拖动中或刚拖动过时不自动翻页
                if (isDramaDragging || touchTimeMillis > 0L && System.currentTimeMillis() - touchTimeMillis < 3000L) {
                    return@subscribe
                }

                val nextPosition: Int = dramaCurPosition + 1
                // The loop never steps past the last index; the edge jump in
                // onPageScrollStateChanged moves the pager away from the ends.
                if (nextPosition < (viewPagerAdapter?.itemCount ?: 0)) {
                    viewPager?.setCurrentItem(nextPosition, true)
                }
            }
    }

    /**
     * Lays out goods in a fixed three-column grid that does not scroll on its own, with 12 dp
     * gaps.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.run {
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // Each call adds another decoration to the same RecyclerView.
            addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_12),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_12)
                )
            )

            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_goods_holder, parent, false
                        )
                    )
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // Highlights this cell, applies its goods, then un-highlights the previous
                    // cell if it differs and is still attached; clicking the same cell again keeps
                    // it highlighted.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])

                        // findViewHolderForAdapterPosition returns null for a cell that is not
                        // laid out; then no un-highlight happens here.
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val lastGoodsItemHolder =
                                goodsRecyclerView?.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (lastGoodsItemHolder is InnerBuyGoodsHolder) {
                                lastGoodsItemHolder.setSelected(false)
                            }
                        }
                        // Stores the live adapter position rather than the captured bind position.
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }

                    val memberGoods = mGoodsList[position]
                        holder.onBind(memberGoods)

                    // Only the first cell gets the countdown callback, and only for the matched
                    // user group; the callback just logs each tick.
                    if (UserGroupTestManager.getLazyInstance().resolveGroupMatch() && position == 0) {
                        holder.expireTimeCallback = {
                            Log.i(
                                TAG,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
                            )
                        }
                    }
                }

                // Forwarded so countdown timers run only while a cell is on screen and stop when
                // it leaves.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }

            adapter = goodsAdapter

        }
    }

    interface InnerBuyCallback {
        fun onClose(fragment: Fragment, isPaySuccess: Boolean)
    }

    /**
     * Pulses the confirm button from 1.0 to 1.05 scale around its centre; one 300 ms pass each way
     * gives a 600 ms cycle, repeated forever.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.run {
            // Reuses an animation already attached to the view and cancels it if started, so
            // repeated calls restart one animation.
            if (animation == null) {
                animation = ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                animation.duration = 300
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = ScaleAnimation.INFINITE
            }
            if (animation.hasStarted()) {
                animation.cancel()
            }
            animation.start()
        }
    }

    /**
     * Inner class, so holders share the fragment's blurHelper for cover loading.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val playCountTv by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }
        private val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }

        /**
         * Cover background is shown only on the selected page; INVISIBLE on hide keeps the layout
         * size unchanged.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        /**
         * A null item or empty cover URL leaves the old image in place; the play count is
         * formatted from heatNum.
         */
        fun onBind(dramaItem: DramaItem?) {
            dramaItem?.run {
                if (!TextUtils.isEmpty(coverUrl)) {
                    coverRiv?.let { coverView ->
                        blurHelper?.loadBlurred(itemView.context, coverView, coverUrl!!)
                    }
                }
                playCountTv?.text = DecimalUtils.formatCount(heatNum)
            }
        }

    }

    /**
     * Shows one goods cell: tag, name, price, and either the original price or a countdown in the
     * same text view.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val goodsPriceSignTv by lazy { itemView.findViewById<TextView>(R.id.draman_goods_price_sign_tv) }
        private val goodsTagTv by lazy { itemView.findViewById<TextView?>(R.id.goods_tag_tv) }
        private val itemBgCl by lazy { itemView.findViewById<ConstraintLayout>(R.id.drama_item_bg_cl) }
        private val goodsNameTv by lazy { itemView.findViewById<TextView>(R.id.goods_name_tv) }
        private val goodsPriceTv by lazy { itemView.findViewById<TextView>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv by lazy { itemView.findViewById<TextView>(R.id.goods_origin_price_tv) }

        /**
         * Text colours of the original-price or countdown view for the selected and unselected
         * states.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * Goods last passed to onBind; the timer checks read its expiry and original price.
         */
        private var mBean: MemberGoods? = null
        /**
         * Current per-second countdown subscription.
         */
        private var timberDisposable: Disposable? = null
        var expireTimeCallback: ((String) -> Unit)? = null

        /**
         * The matched user group counts down to UsageTracker2's reset time; others count down to
         * the goods' own expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getLazyInstance().resolveGroupMatch()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        private fun checkExpireTimber() {
            // A missing expireTime counts as 0, so it is treated as expired and the original price
            // is shown instead of a countdown.
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.run {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.run {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                // Not expired: the countdown replaces the original-price text until expireTime.
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        private fun checkExpireTimber2() {
            // Only member type 1 gets the reset-time countdown; every other goods shows its
            // original price.
            if (mBean != null && mBean!!.memberType == 1) {
                val tracker = UsageTracker2
                // When at most 10 minutes (600000 ms) remain, the reset is rescheduled and the new
                // time is read, so the countdown does not run down to near zero.
                var expireTime = tracker.getNextResetTime()
                // 剩余不足10分钟时重新计算重置时间
                if (expireTime - System.currentTimeMillis() <= 10 * 60 * 1000) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tracker.scheduleNextReset()
                    expireTime = tracker.getNextResetTime()
                }
                startTimber(expireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.run {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.run {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }
        }

        /**
         * Stops the countdown when the cell scrolls off or is recycled.
         */
        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            // Ticks each second, first after 1 s, and writes the remaining time as hh:mm:ss into
            // the original-price view with strike-through cleared.
            timberDisposable = Observable.interval(
                1, TimeUnit.SECONDS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val days: Long
                    val hours: Long
                    val minutes: Long
                    val seconds: Long
                    val timeText: String

                    // Remaining time is taken from the clock at each tick, so missed ticks do not
                    // cause drift.
                    val remain = expireTime - System.currentTimeMillis()
                    if (remain > 0L) {
                        // Days are split out but not shown. For example 3723000 ms gives 01:02:03;
                        // 90000000 ms (25 h) gives days 1 and shows 01:00:00.
                        days = remain / (1000 * 60 * 60 * 24)
                        hours = remain / (60 * 60 * 1000) - days * 24
                        minutes = remain / (60 * 1000) - days * 24 * 60 - hours * 60
                        seconds = remain / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60

                        // Each part is zero-padded to two digits.
                        timeText = (if (hours < 10) "0$hours" else hours.toString()) + ":" +
                            (if (minutes < 10) "0$minutes" else minutes.toString()) + ":" +
                            (if (seconds < 10) "0$seconds" else seconds.toString())
                        goodsOriginPriceTv?.run {
                            paint.flags = 0
                            text = timeText
                        }

                        // The callback is forwarded only for the matched user group; it is null on
                        // cells other than the first.
                        if (UserGroupTestManager.getLazyInstance().resolveGroupMatch()) {
                            expireTimeCallback?.invoke(timeText)
                        }
                    } else {
                        goodsOriginPriceTv?.run {
                            paint.flags = 0
                            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }

                        if (UserGroupTestManager.getLazyInstance().resolveGroupMatch()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }

                        // At zero, the text is replaced once and the timer disposes itself.
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Fills the cell from the goods and stores it for the timers; it does not start a timer,
         * which begins on attach.
         */
        @SuppressLint(value = ["UseCompatLoadingForDrawables"])
        fun onBind(goods: MemberGoods) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            mBean = goods

            // The hot drawable is shown only when the goods icon equals the decoded marker;
            // otherwise drawables are cleared, which matters for recycled cells.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == goods.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null)
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            if (TextUtils.isEmpty(goods.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.run {
                    text = goods.tips
                    visibility = View.VISIBLE
                }
            }
            // Display name prefers showCommodityName and falls back to commodityName.
            goodsNameTv?.text = if (!TextUtils.isEmpty(goods.showCommodityName)) {
                goods.showCommodityName
            } else {
                goods.commodityName
            }

            // Same price priority as the confirm button: firstPrice, then unitPrice, then empty.
            val price = if (!TextUtils.isEmpty(goods.firstPrice)) {
                goods.firstPrice
            } else {
                goods.unitPrice
            } ?: ""
            goodsPriceTv?.text = price
        }

        /**
         * Switches background and original-price colour; the caller un-highlights the previous
         * cell.
         */
        fun setSelected(selected: Boolean) {
            if (selected) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * Releases the blur cache, button animation, carousel loop, loading dots and success dialog;
     * cell countdowns are stopped on detach.
     */
    override fun onDestroy() {
        super.onDestroy()

        blurHelper?.clearCache()
        confirmTv?.run {
            clearAnimation()
        }

        dramaLooper?.dispose()

        // Removing all callbacks stops the self-reposting loading animation.
        loadingV2DialogHandler.removeCallbacksAndMessages(null)

        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * The presenter gets this fragment both in its constructor and through attachView.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).apply {
            attachView(this@DramaInnerBuyFragment)
        }
    }

    /**
     * True from payment start until orderWithCommodityCallback; compareAndSet in onConfirmClick
     * lets only one payment start at a time.
     */
    private val isPaying = AtomicBoolean(false)
    /**
     * -1 until a payment is started; 1 for WeChat, 2 for Alipay. Only WeChat (1) triggers the
     * resume check.
     */
    private var payMode = -1
    /**
     * Current loading text; the animation appends dots to it or resets it.
     */
    private var loadingV2DialogTitleNew: String = ""
    /**
     * Built on first use with the fragment's context.
     */
    private val loadingV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(
            context!!,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false,
            false
        )
    }
    /**
     * Main-looper handler used only by the loading animation, so hideLoading can clear it in one
     * call.
     */
    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Builds the retention dialog once, priced from the first member type 1 goods, or the first
     * goods if there is none, then shows it.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.run {
                stayDialog = DramaInnerBuyStayDialog(this)
                // The goods and price are chosen when the dialog is built; later goods list
                // changes are not reflected in it.
                var tempDefaultPriceGoods: MemberGoods? = null
                for (goods in mGoodsList) {
                    if (goods.memberType == 1) {
                        tempDefaultPriceGoods = goods
                        break
                    }
                }
                if (tempDefaultPriceGoods == null && mGoodsList.isNotEmpty()) {
                    tempDefaultPriceGoods = mGoodsList[0]
                }

                tempDefaultPriceGoods?.run {
                    val openNowPrice = if (!TextUtils.isEmpty(firstPrice)) {
                        firstPrice
                    } else {
                        unitPrice
                    } ?: ""

                    stayDialog?.setOpenNowPrice(openNowPrice)
                }
                stayDialog?.setOnPayCallback {
                    TrackHelper.trackPopupButtonClick(
                        activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // The dialog's pay button always uses Alipay with the chosen goods, regardless
                    // of selectedPayType.
                    tempDefaultPriceGoods?.run { onConfirmClick(MemberGoods.PAY_TYPE_ALIPAY, this) }
                }
                // Leaving from the dialog closes the page as not paid.
                stayDialog?.setOnLeaveCallback {
                    TrackHelper.trackPopupButtonClick(
                        activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    onCloseCallback(false)
                }
                // Closing the dialog is only tracked; the user stays on the purchase page.
                stayDialog?.setOnCloseCallback {
                    TrackHelper.trackPopupButtonClick(
                        activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                stayDialog?.setOnShowCallback {
                    TrackHelper.trackPopupShow(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }

        stayDialog?.show()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Called right after the payment request is sent.
     */
    private fun showLoading() {
        showLoadingWithAni()
    }

    private fun hideLoading() {
        // Callbacks are removed before dismiss, otherwise a pending tick would call show again and
        // reopen the dialog.
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    /**
     * Sets the starting text and starts the dot loop; any exception here is caught and dropped,
     * and the payment already requested goes on.
     */
    private fun showLoadingWithAni() {
        try {
            //设置加载框文字
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)

            //开启动画
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    //加载框动画
    private fun loadingV2DialogTitle() {
        // Reposts itself every 300 ms until hideLoading clears the handler; each tick appends a
        // dot, or resets the text when it contains the decoded marker, then shows the dialog. The
        // dialog first appears 300 ms after start.
        val handler = loadingV2DialogHandler
        handler.postDelayed(
            {
                if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew += "."
                }

                loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
                //显示
                loadingV2Dialog.show()

                loadingV2DialogTitle()
            },
            300
        )
    }

    /**
     * Handles the order result: cancels any pending resume check, hides loading, shows success or
     * a toast, then frees isPaying for another attempt.
     */
    override fun orderWithCommodityCallback(
        success: Boolean, reason : String?
    ) {
        onResumesCheckPayRunnable?.run {
            MainThreadPoster.removeCallbacks(this)
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        hideLoading()
        val payResultStr: String
        if (success) {
            // Marking success before showing the dialog keeps the back key from offering the
            // retention dialog again.
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            payResultStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (TextUtils.isEmpty(reason)) {
            ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            payResultStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // A non-empty reason is shown as-is and also used as the tracked result.
            ToastHelper.showToast(context, reason!!)
            payResultStr = reason ?: ""
        }

        // Reset after both success and failure, so another payment can start either way.
        isPaying.set(false)
        TrackHelper.trackSupplierEvent(activityPageEntry, selectedGoodsConfig, payResultStr)
    }

    /**
     * The success dialog is created once; closing it ends the page with a success result.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.run {
                paySuccessDialog = DramaPaySuccessDialog(this)
                paySuccessDialog?.setCloseRunnable {
                    onCloseCallback(true)
                }
            }
        }
        paySuccessDialog?.show()
    }
}
