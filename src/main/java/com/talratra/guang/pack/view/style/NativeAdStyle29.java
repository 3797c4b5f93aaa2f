/*
 * An ad view holder that inflates its style 29 layout and fills four optional info rows through
 * setInfo. Version and developer rows get text; the privacy policy and permissions rows get a
 * link.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.AdViewHolder;

/**
 * Native ad style 29: the app ad with the app's version, developer, privacy policy and permissions shown.
 */
public class NativeAdStyle29 extends AdViewHolder {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    public void setAppVersion(String version) {
        setInfo(R.id.app_version, version, null);
    }

    public void setDeveloperName(String developerName) {
        setInfo(R.id.developer_name, developerName, null);
    }

    public void setPrivacyAgreement(String privacyUrl) {
        setInfo(R.id.privacy_agreement, null, privacyUrl);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        setInfo(R.id.permissions_url, null, permissionsUrl);
    }

    private void setInfo(int viewId, String text, String url) {
        TextView view = rootView.findViewById(viewId);
        if (view == null) return;
        if (text != null) view.setText(text);
        // An empty URL removes any old listener, so a reused row stops opening an earlier link.
        // FLAG_ACTIVITY_NEW_TASK lets the view's context start the viewer even when that context
        // is not an activity.
        if (TextUtils.isEmpty(url)) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(v -> v.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
        // A row is visible when it has text or a link. The link rows pass null text, so they show
        // only with a non-empty URL and keep the layout's own text.
        view.setVisibility(text != null || !TextUtils.isEmpty(url) ? View.VISIBLE : View.GONE);
    }
}
