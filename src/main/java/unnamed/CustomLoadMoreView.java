/*
 * Subclasses of the adapter library's load-more footer must supply setters for both the
 * no-more-data text and the failure text.
 */
package unnamed;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 可设置“没有更多”与加载失败文案的加载更多 footer
 */
public abstract class CustomLoadMoreView extends LoadMoreView {

    public abstract void setNoMoreDataText(String noMoreDataText);

    public abstract void setFailText(String text);
}
