/*
 * Runs the drama search screen, where one of three panels is visible at a time: recommendations
 * with search history, live input tips, or search results. switchShow swaps the panels and records
 * the choice in curShowType. Typing in inputEt passes through the TextWatcher to setSearchKey and
 * presenter.searchTips, and the tips come back in searchDramaTipCallback. The confirm button and
 * history tags call presenter.searchDrama with mSearchKey, and searchDramaResultCallback then
 * sizes and shows the result list. The presenter reports every list through the DramaListCallback2
 * overrides at the bottom, and onResume and the scroll listeners forward lifecycle and scroll-stop
 * events to the DramaSearchAdapter of each list.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DimenUtils
import unnamed.DramaItem
import unnamed.DramaListCallback2
import unnamed.MainThreadPoster
import unnamed.SensorsTracker
import unnamed.StringChecks
import unnamed.StringDecoder
import unnamed.TitleBarOptions

/**
 * The presenter made in newBasePresenter receives this activity and hands its results back through
 * the callback overrides, so every list update arrives in this class.
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaListCallback2 {
    private val TAG = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Each view is looked up on first access only, so none of these may be read before the layout
     * from layoutResID has been inflated.
     */
    private val backV by lazy { findViewById<View>(R.id.back_v) }
    private val inputEt by lazy { findViewById<EditText>(R.id.input_et) }
    private val clearSearchKeyV by lazy { findViewById<View>(R.id.clear_search_key_v) }
    private val searchConfirmTv by lazy { findViewById<TextView>(R.id.search_confirm_tv) }
    private val searchRecordTextTv by lazy { findViewById<TextView>(R.id.search_record_text_tv) }
    private val recommendScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view) }
    private val deleteRecordV by lazy { findViewById<View>(R.id.delete_record_v) }
    private val searchRecordEmptyTextTv by lazy { findViewById<TextView>(R.id.search_record_empty_text_tv) }
    private val guestYouLikeTextTv by lazy { findViewById<TextView>(R.id.guest_you_like_text_tv) }
    private val searchResultTextTv by lazy { findViewById<TextView>(R.id.search_result_text_tv) }
    private val searchRecordCfl by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl) }
    private val guestYouLikeRecyclerView by lazy { findViewById<RecyclerView>(R.id.guest_you_like_recycler_view) }
    private val inputtingRecyclerView by lazy { findViewById<RecyclerView>(R.id.inputting_recycler_view) }
    private val searchResultScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.search_result_scrollView) }
    private val searchResultNumberTv by lazy { findViewById<TextView>(R.id.search_result_number_tv) }
    private val searchResultRecyclerView by lazy { findViewById<RecyclerView>(R.id.search_result_recycler_view) }
    private val allSeeRecyclerView by lazy { findViewById<RecyclerView>(R.id.all_see_recycler_view) }
    private val noResultTv by lazy { findViewById<TextView>(R.id.no_result_tv) }
    private val allSeeTextTv by lazy { findViewById<TextView>(R.id.all_see_text_tv) }

    /**
     * This key is changed only through setSearchKey, from onTextChanged. Every searchDrama call
     * reads it right after a setText, and it still holds the last non-blank text after the field
     * is cleared.
     */
    private var mSearchKey: String = ""
    /**
     * It starts at 0, which matches none of the SHOW_TYPE constants, so the first switchShow call
     * always passes the equality guard and sets up the panels.
     */
    private var curShowType = 0

    /**
     * It is true only while code is writing into inputEt, so onTextChanged still updates the key
     * but skips the tip request.
     */
    private val isIgnoreInputChange = AtomicBoolean(false)
    /**
     * The dialog is built on the first showLoading call and cannot be cancelled by the user. Only
     * hideLoading in searchDramaResultCallback closes it.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(
            this,
            ContextCompat.getColor(this, R.color.color_000000)
        ).apply { setCancelable(false) }
    }

    override fun initView() {
        BarUtils.setNavBarColor(this, android.graphics.Color.parseColor(StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        )))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(android.graphics.Color.parseColor(StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )))

        backV.setOnClickListener {
            finish()
        }

        initInputEditText()

        // setText("") already fires the watcher, which switches to recommendations on blank text.
        // The explicit switchShow is then a no-op because of the curShowType guard.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }
        searchConfirmTv.text = StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        )
        searchRecordTextTv.text = StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        )
        searchRecordEmptyTextTv.text = StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        )
        guestYouLikeTextTv.text = StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        )
        searchResultTextTv.text = StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        )
        noResultTv.text = StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        )
        allSeeTextTv.text = StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        )

        // Empty or blank input falls back to the hint, which initInputEditText fills from
        // DramaUtil.source. If the hint is empty too, the click does nothing. Only the branch with
        // typed text adds the key to history.
        searchConfirmTv.setOnClickListener {
            if (inputEt.text.isNullOrEmpty() || StringChecks.isBlank(inputEt.text)) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    // setText calls onTextChanged synchronously, so the flag must be set first.
                    // For example, with hint "X" and an empty field, the watcher sets mSearchKey
                    // to "X", returns before searchTips, and searchDrama then runs with "X".
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    presenter.searchDrama(mSearchKey,StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
            } else {
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                presenter.searchDrama(mSearchKey,StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ))

                // addTag is deferred to the main-thread queue. Only when it returns true is the
                // whole current tag list passed to addSearchHistory, so a false result sends
                // nothing.
                MainThreadPoster.post {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.addSearchHistory(searchRecordCfl.tags)
                    }
                }
            }
        }

        // The placeholder, the presenter and the local tags are all cleared, so a later switchShow
        // to recommendations also sees an empty history.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearSearchHistory()
            searchRecordCfl.tags = emptyList()
        }

        // This follows the same sequence as the hint branch of the confirm button: fill the field
        // with the ignore flag set, so mSearchKey becomes the tag, then search without adding a
        // history entry.
        searchRecordCfl.setOnTagClickListener { tag ->
            KeyboardUtils.hideSoftInput(this)
            isIgnoreInputChange.set(true)
            inputEt.setText(tag)
            presenter.searchDrama(mSearchKey,StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()

        // The recommendation panel is shown before any data arrives. History and recommended lists
        // fill in later through searchRecordListCallback and the list callbacks.
        switchShow(SHOW_TYPE_RECOMMEND)

        presenter.loadSearchHistory()
        presenter.loadRecommendDramaList()
    }

    private fun initInputEditText() {
        inputEt.hint = DramaUtil.source
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // This handles both user typing and programmatic setText. The clear button follows
            // emptiness, and blank text returns to recommendations before the key is touched.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }

                if (StringChecks.isBlank(s)) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                }

                // The key is stored before the ignore check, so programmatic text such as a hint
                // or tag still becomes the key that searchDrama reads.
                setSearchKey(s.toString())

                if (isIgnoreInputChange.get()) {
                    return
                }
                val message = StringDecoder.decode(
                    byteArrayOf(

                    ), byteArrayOf(

                    )
                ) + s
                if (TextUtils.isEmpty(s)) {
                    //界面上设置空数据
                    (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                    inputEt.post {
                        switchShow(SHOW_TYPE_RECOMMEND)
                    }
                } else {
                    // Each non-blank user edit requests tips. Typing "ab" sends "a" and then "ab",
                    // and each reply switches the screen to the inputting panel.
                    SensorsTracker.trackShareClick()
                    presenter.searchTips(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * Vertical scrolling is turned off because these lists sit inside scroll views. Their scroll
     * stops therefore come from initScrollView, not from a RecyclerView listener.
     */
    private fun initRecommendRecyclerView() {
        guestYouLikeRecyclerView.layoutManager =
            object : LinearLayoutManager(this@DramaSearchActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        val adapter = DramaSearchAdapter()
        adapter.setRecyclerView(guestYouLikeRecyclerView)
        adapter.adapterModuleName = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        guestYouLikeRecyclerView.adapter = adapter
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this@DramaSearchActivity,
                LinearLayoutManager.VERTICAL,
                DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_0_5),
                android.graphics.Color.parseColor(
                    StringDecoder.decode(

                        byteArrayOf(), byteArrayOf()

                    )
                )
            )
        )

        allSeeRecyclerView.layoutManager =
            object : LinearLayoutManager(this@DramaSearchActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        val allSeeAdapter = DramaSearchAdapter()
        allSeeAdapter.setRecyclerView(allSeeRecyclerView)
        allSeeAdapter.adapterModuleName = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        allSeeRecyclerView.adapter = allSeeAdapter
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this@DramaSearchActivity,
                LinearLayoutManager.VERTICAL,
                DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_0_5),
                android.graphics.Color.parseColor(
                    StringDecoder.decode(

                        byteArrayOf(

                        ), byteArrayOf(

                        )
                    )
                )
            )
        )
    }

    /**
     * Unlike the other lists, this one scrolls by itself, so it keeps the default layout manager
     * and its own scroll listener. Spannable text is turned on here, matching the key pushed in
     * setSearchKey.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = DramaSearchAdapter()
        adapter.setRecyclerView(inputtingRecyclerView)
        adapter.adapterModuleName = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        adapter.setNeedSpannableString(true)
        inputtingRecyclerView.adapter = adapter
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this@DramaSearchActivity,
                LinearLayoutManager.VERTICAL,
                DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_0_5),
                android.graphics.Color.parseColor(
                    StringDecoder.decode(

                        byteArrayOf(

                        ), byteArrayOf(

                        )
                    )
                )
            )
        )
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter is DramaSearchAdapter) {
                    val recyclerViewOnScrollStateChangedLastState =
                        (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                    // onScrollStop fires only when the state enters IDLE from a non-idle state,
                    // with the previous state kept on the adapter. For example, DRAGGING,
                    // SETTLING, IDLE gives one call, and a repeated IDLE gives none.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }

                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState =
                        newState
                }
            }
        })
    }

    /**
     * Because this list cannot scroll, its height must cover every row. searchDramaResultCallback
     * sets that height by hand.
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.layoutManager =
            object : LinearLayoutManager(this@DramaSearchActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        val adapter = DramaSearchAdapter()
        adapter.setRecyclerView(searchResultRecyclerView)
        adapter.adapterModuleName = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        adapter.setNeedSpannableString(true)
        searchResultRecyclerView.adapter = adapter
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this@DramaSearchActivity,
                LinearLayoutManager.VERTICAL,
                DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_0_5),
                android.graphics.Color.parseColor(
                    StringDecoder.decode(

                        byteArrayOf(), byteArrayOf()

                    )
                )
            )
        )
    }

    /**
     * The outer scroll views stand in for the non-scrolling lists inside them. A stop on the
     * result scroll view reaches both the result adapter and the all-see adapter.
     */
    private fun initScrollView() {
        recommendScrollView.setOnScrollStateListener(object :
            ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStart() {

            }

            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })

        searchResultScrollView.setOnScrollStateListener(object :
            ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStart() {

            }

            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }

                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })
    }

    /**
     * A repeated target returns at once, and a value that is not a SHOW_TYPE constant changes
     * nothing. Entering recommendations re-checks the history tags, so the empty placeholder
     * matches the current history.
     */
    private fun switchShow(targetType: Int) {
        if (curShowType == targetType) {
            return
        }

        when (targetType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE

                if (searchRecordCfl.tags.isEmpty()) {
                    showSearchRecordNoDataView(true)
                } else {
                    showSearchRecordNoDataView(false)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }

            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    /**
     * true shows the empty-history text and hides both the tag layout and the delete button. false
     * does the reverse.
     */
    private fun showSearchRecordNoDataView(isShow: Boolean) {
        if (isShow) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    /**
     * Only the adapters of the panel that is currently visible get onResume, because curShowType
     * says which lists are on screen.
     */
    override fun onResume() {
        super.onResume()
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }

            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }

                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
        }
    }

    companion object {
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3

        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            // A context that is not an Activity has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK before startActivity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        ) + list.size
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        ) + list.size
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * An empty list only shows the placeholder and leaves searchRecordCfl.tags as they were. A
     * non-empty list replaces the tags completely.
     */
    override fun searchRecordListCallback(list: List<String>) {
        val message = StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        ) + list
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.tags = list
        }
    }

    /**
     * Every result reply closes the loading dialog and writes the count text. An empty list shows
     * noResultTv instead of the list, and the panel switch comes last.
     */
    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        ) + list.size
        hideLoading()
        searchResultNumberTv.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    list.size +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)

            val lp = searchResultRecyclerView.layoutParams
            // Rows are gz_dp_101 high with one gz_dp_0_5 divider between neighbours. For 3 items
            // the height is 2 × divider + 3 × row. max(…, 0) keeps the divider count from going
            // negative, so a single item has no divider.
            lp.height =
                (Math.max(list.size - 1, 0) * DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_0_5)) + list.size * DimenUtils.getDimensionPixelSize2(
                    R.dimen.gz_dp_101
                )
            searchResultRecyclerView.requestLayout()
        }

        // The switch is posted to run after the height change and requestLayout are queued, so the
        // result panel appears with the new list.
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    /**
     * The inputting panel is posted to appear after the adapter has the new tips.
     */
    override fun searchDramaTipCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(
            byteArrayOf(

            ), byteArrayOf(

            )
        ) + list.size
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    /**
     * Any exception from showing the dialog is swallowed, so a failed dialog cannot stop the
     * search that was just started.
     */
    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (ex: Exception) {

        }
    }

    /**
     * hideLoading swallows exceptions in the same way, so a failed dismiss does not stop the
     * result list from being shown.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (ex: Exception) {

        }
    }

    /**
     * Only a changed key is pushed into the tip and result adapters, whose spannable text uses it.
     * The recommendation and all-see adapters never receive it.
     */
    private fun setSearchKey(searchKey: String) {
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setMSearchKey(searchKey)
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setMSearchKey(searchKey)
        }
    }
}
