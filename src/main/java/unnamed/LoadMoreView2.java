/*
 * A load-more footer for BaseQuickAdapter lists that uses its own layout and view ids. On each
 * bind, convert writes default labels for the end, failure and loading states. It then replaces
 * the end label with any non-empty custom text and builds the failure label from any non-empty
 * custom text plus a fixed suffix. Finally it lets the base class pick which state is visible.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class LoadMoreView2 extends SimpleLoadMoreView {

    @Override public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    private String noMoreDataText;

    @Override public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    private String failText;

    @Override public void setFailText(String failText) {
        this.failText = failText;
    }

    @Override public void convert(BaseViewHolder holder) {
        // The default label is set first and replaced only when custom text is non-empty, so null
        // or "" keeps the default.
        holder.setText(R.id.tv_no_more_data, StringEncryptor.getString(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }

        holder.setText(R.id.tv_fail_prompt, StringEncryptor.getString(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(failText)) {
            // Custom failure text gets a fixed suffix appended rather than replacing the whole
            // prompt.
            holder.setText(R.id.tv_fail_prompt, failText + StringEncryptor.getString(new byte[]{}, new byte[]{}));
        }

        holder.setText(R.id.loading_text, StringEncryptor.getString(new byte[]{}, new byte[]{}));
        // Texts are written before the base call, which handles the state display.
        super.convert(holder);
    }
}
