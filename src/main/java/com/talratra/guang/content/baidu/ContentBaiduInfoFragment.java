/*
 * Shows a list of content entries from a content provider, with a StringHolder ad entry inserted
 * after every third content entry. initView finds the load view and its ListView and shows the
 * loading state. initData reads a ContentConfig from the arguments, creates the adapter and the
 * backing list, then runs initSetup. initSetup asks ContentSdk to show with this fragment as the
 * layout, and wires refresh, load-more and item clicks. onLoaded stores the provider and channels,
 * then loads the first channel with this fragment as the listener. onLoadedContent turns each
 * result into list entries and pushes them to the adapter. The error callbacks update the footer.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.Layout;
import unnamed.ContentInfo2;
import unnamed.ContentInfoDelegate;
import unnamed.ContentItem;
import unnamed.ContentLoadListener;
import unnamed.ContentProvider;
import unnamed.ContentSdk;
import unnamed.LoadingStateListener;
import unnamed.LoadingView;
import unnamed.ReaderSettings;
import unnamed.StringDecoder;
import unnamed.StringHolder;
import unnamed.ToastUtils3;
import unnamed.ViewUtils2;

public final class ContentBaiduInfoFragment extends BaseFragment implements LoadingView, Layout, ContentLoadListener {

    /**
     * Ad position ids handed out in turn, one per inserted ad entry; mAdIdIndex points at the next
     * one to use.
     */
    private static final String[] XM_AD_POSITION = {};

    /**
     * Number of content entries between ad entries: with 3 the list reads content, content,
     * content, ad, content, and so on.
     */
    private static final int BAIDU_COUNT = 3;

    /**
     * Content entries added since the last ad entry; reset to 0 after each ad and on refresh, and
     * carried across load-more batches so spacing stays even.
     */
    private int mCount = 0;
    /**
     * Next slot in XM_AD_POSITION; reset to 0 when a ContentConfig is read and post-incremented
     * after each ad entry.
     */
    private int mAdIdIndex;

    private ListView mRecyclerView;
    private ContentBaiduInfoLoadView mLoadView;

    private String mContentId;
    private List<String> mChannels;
    /**
     * Backing list handed to the adapter through setData; holds ContentInfoDelegate content
     * entries and StringHolder ad entries in display order.
     */
    private List<ContentItem> mInfoData;
    /**
     * Provider from the last onLoaded call; refresh and load-more pass it back into onLoaded to
     * fetch again.
     */
    private ContentProvider mLoader;
    /**
     * May stay null; every use checks for null first.
     */
    private LoadingStateListener mPluginViewState;
    private ContentBaiduInfoAdapter mAdapter;

    /**
     * Reads mLoadView, mRecyclerView and mAdapter, so initView and the adapter creation in
     * initData must already have run.
     */
    private void initSetup() {
        long timeInMillis1714356973468L = System.currentTimeMillis();
        loadData();
        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadListener() {
            @Override
            public void onLoadMore() {
                long timeInMillis1714356973467L = System.currentTimeMillis();
                // Load-more re-requests the first stored channel; the new entries are appended
                // because mInfoData is cleared only while refreshing.
                onLoaded(mLoader, mChannels);
                long time = System.currentTimeMillis() - timeInMillis1714356973467L;
                if (time > 1714356973467L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRefresh() {
                long timeInMillis1714356973467L = System.currentTimeMillis();
                // Resets the spacing count so the refreshed list places its first ad after
                // BAIDU_COUNT content entries instead of continuing the old count.
                mCount = 0;
                onLoaded(mLoader, mChannels);
                long time = System.currentTimeMillis() - timeInMillis1714356973467L;
                if (time > 1714356973467L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                long timeInMillis1714356973467L = System.currentTimeMillis();
                // Positions at or past the data size have no backing entry; the click is still
                // tracked but nothing else happens.
                if (i >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                    long time = System.currentTimeMillis() - timeInMillis1714356973467L;
                    if (time > 1714356973467L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                ContentItem item = mInfoData.get(i);
                // Only content entries react to clicks; StringHolder ad entries get tracking only.
                if (item instanceof ContentInfoDelegate) {
                    ((ContentInfoDelegate) item).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                long time = System.currentTimeMillis() - timeInMillis1714356973467L;
                if (time > 1714356973467L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time = System.currentTimeMillis() - timeInMillis1714356973468L;
        if (time > 1714356973468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadData() {
        long timeInMillis1714356973468L = System.currentTimeMillis();
        // Without a content position id nothing is requested, and the loading state shown in
        // initView stays up.
        if (TextUtils.isEmpty(mContentId)) {
            long time = System.currentTimeMillis() - timeInMillis1714356973468L;
            if (time > 1714356973468L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Builds reader settings for the stored id, with this fragment set as the layout.
        ReaderSettings build = ReaderSettings.create(mContentId)
                .setLayout(this)
                .build();
        ContentSdk.getInstance().showAdLegacy(requireActivity(), build);
        long time = System.currentTimeMillis() - timeInMillis1714356973468L;
        if (time > 1714356973468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long timeInMillis1714356973467L = System.currentTimeMillis();
        int i = R.layout.content_sdk_fragment_content_baidu;
        long time = System.currentTimeMillis() - timeInMillis1714356973467L;
        if (time > 1714356973467L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void initData() {
        long timeInMillis1714356973468L = System.currentTimeMillis();
        // Arguments may be missing or hold another type; then mContentId stays null and loadData
        // returns early.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable contentConfigSerializable = bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (contentConfigSerializable instanceof ContentConfig) {
                ContentConfig contentConfig = (ContentConfig) contentConfigSerializable;
                mContentId = contentConfig.contentPosId;
                mAdIdIndex = 0;
            }
        }
        // Both must exist before initSetup, which attaches the adapter and lets the click handler
        // read the list.
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
        long time = System.currentTimeMillis() - timeInMillis1714356973468L;
        if (time > 1714356973468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initView() {
        long timeInMillis1714356973467L = System.currentTimeMillis();
        mLoadView = findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        ViewUtils2.showLoading(mLoadView);
        long time = System.currentTimeMillis() - timeInMillis1714356973467L;
        if (time > 1714356973467L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long timeInMillis1714356973467L = System.currentTimeMillis();
        // Visits only children currently attached to the list and releases the ad loaders held by
        // each ad item view before the fragment is torn down.
        if (mRecyclerView != null) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View view = mRecyclerView.getChildAt(i);
                if (view instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) view).release();
                }
            }
        }
        super.onDestroy();
        long time = System.currentTimeMillis() - timeInMillis1714356973467L;
        if (time > 1714356973468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaded(@NonNull ContentProvider contentProvider, List<String> channels) {
        long timeInMillis1714356973467L = System.currentTimeMillis();
        // Keeps the latest provider and channels so refresh and load-more can call this method
        // again with the stored values.
        if (channels != mChannels) {
            mChannels = channels;
        }
        if (contentProvider != mLoader) {
            mLoader = contentProvider;
        }
        // With no channels nothing is requested.
        if (channels == null || channels.isEmpty()) {
            long time = System.currentTimeMillis() - timeInMillis1714356973467L;
            if (time > 1714356973468L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only the first channel is loaded, with this fragment passed as the listener for the
        // result.
        mLoader.loadContent(channels.get(0), this);
        long time = System.currentTimeMillis() - timeInMillis1714356973467L;
        if (time > 1714356973468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContent(String channelId, List<ContentInfo2> content) {
        long timeInMillis1714356973467L = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }

        if (mAdapter != null) {
            // Reached only once the adapter exists, which initData guarantees.
            ViewUtils2.hideLoading(mLoadView);

            if (mLoadView.isRefreshing()) { // clear old data
                mInfoData.clear();
            }

            // The adapter is updated only for a non-empty batch.
            if (content != null && !content.isEmpty()) { // add new data to old infos
                for (int i = 0; i < content.size(); i++) {
                    ContentInfoDelegate infoWrapper = new ContentInfoDelegate(content.get(i));
                    mInfoData.add(infoWrapper);

                    // Example: with mCount at 1 and three entries arriving, the count goes to 2,
                    // then 3, which appends an ad and resets it to 0, then 1.
                    ++mCount;
                    if (mCount == BAIDU_COUNT) {
                        // The index is reduced modulo the array length before use, then
                        // post-incremented for the next ad.
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }
                        StringHolder adWrapper = new StringHolder(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(adWrapper);
                        mCount = 0;
                    }
                }

                // A new listener is set on each non-empty batch. It removes only StringHolder ad
                // entries reported as removed, and redraws when the removal succeeded.
                mAdapter.setItemRemoveListener(new ContentBaiduInfoItemXmView.ItemRemoveListener() {
                    @Override
                    public void onItemRemoved(ContentItem item) {
                        long timeInMillis1714356973467L = System.currentTimeMillis();
                        // Inside this anonymous class, this is the listener object, not the
                        // fragment.
                        synchronized (this) {
                            if (item instanceof StringHolder) {
                                boolean success = mInfoData.remove(item);
                                if (success) {
                                    mAdapter.setData(mInfoData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        long time = System.currentTimeMillis() - timeInMillis1714356973467L;
                        if (time > 1714356973467L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Passes the same list object to the adapter and redraws.
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }

        mLoadView.finishLoading(); // finish loading anyway

        long time = System.currentTimeMillis() - timeInMillis1714356973467L;
        if (time > 1714356973468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContentError(String errorMsg) {
        long timeInMillis1714356973467L = System.currentTimeMillis();
        // The message is toasted only for a failing refresh; a failing load-more just updates the
        // footer.
        if (mLoadView.isRefreshing()) {
            ToastUtils3.showToast(requireContext(), errorMsg);
        }
        mLoadView.updateFooter();
        long time = System.currentTimeMillis() - timeInMillis1714356973467L;
        if (time > 1714356973468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String errorMsg) {
        long timeInMillis1714356973468L = System.currentTimeMillis();
        if (mPluginViewState != null) {
            // Unlike onLoadedContentError, this reports to the loading-state listener and shows no
            // toast.
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooter();
        long time = System.currentTimeMillis() - timeInMillis1714356973468L;
        if (time > 1714356973468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // LoadingView

    @Override
    public void setLoading(LoadingStateListener listener) {
        long timeInMillis1714356973468L = System.currentTimeMillis();
        // The stored listener is notified in onLoadedContent and onLoadedError.
        mPluginViewState = listener;
        long time = System.currentTimeMillis() - timeInMillis1714356973468L;
        if (time > 1714356973468L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
