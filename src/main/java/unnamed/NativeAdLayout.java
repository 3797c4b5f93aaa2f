/*
 * Binds a native ad template to its views: getLayoutId names the layout resource, and each getter
 * looks up one child of the inherited rootView by id. Some getter names differ from the ids they
 * read; the call-to-action getter reads tv_ad_icon_name, and the description getter reads
 * tv_ad_btn. getLogoView returns null, so this template supplies no logo view. setupRenderer wraps
 * the banner container in a BannerImageRenderer and installs it through setAdListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdLayout extends NativeAdView2 {
	public NativeAdLayout(Context ctx, ViewGroup container) {
		super(ctx, container);
	}

	@Override
	public int getLayoutId() {
		// This is the same timing block as in the other getters: the measured time is compared
		// with a constant and printed only above it, and the returned value is untouched.
		long xmlUtils = System.currentTimeMillis();
		int width = R.layout.yg_sdk_native_ad_style_7;
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973254L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return width;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long xmlUtils = System.currentTimeMillis();
		// findViewById on rootView needs rootView to be assigned first, or it throws
		// NullPointerException; an id missing from the layout yields null instead of an exception.
		ViewGroup flAdImg = rootView.findViewById(R.id.fl_ad_img);
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973254L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return flAdImg;
	}

	@Nullable
	@Override
	public ViewGroup getShakeContainer() {
		long xmlUtils = System.currentTimeMillis();
		ViewGroup flShakeGroup = rootView.findViewById(R.id.fl_shake_group);
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973254L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return flShakeGroup;
	}

	@Override
	public TextView getTitleView() {
		long xmlUtils = System.currentTimeMillis();
		TextView tvAdTitle = rootView.findViewById(R.id.tv_ad_title);
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973254L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return tvAdTitle;
	}

	@Override
	public TextView getCallToActionView() {
		long xmlUtils = System.currentTimeMillis();
		// The call-to-action text comes from tv_ad_icon_name, not from a button id.
		TextView tvAdIconName = rootView.findViewById(R.id.tv_ad_icon_name);
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973254L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return tvAdIconName;
	}

	@Override
	public TextView getDescriptionView() {
		long xmlUtils = System.currentTimeMillis();
		// The description is bound to tv_ad_btn, the same view getRootView returns.
		TextView tvAdBtn = rootView.findViewById(R.id.tv_ad_btn);
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973254L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return tvAdBtn;
	}

	@NonNull
	@Override
	public View getRootView() {
		long xmlUtils = System.currentTimeMillis();
		// Returns the tv_ad_btn child found inside rootView, the same view as getDescriptionView,
		// not rootView itself.
		View tvAdBtn = rootView.findViewById(R.id.tv_ad_btn);
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973254L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return tvAdBtn;
	}

	@Override
	public ImageView getIconView() {
		long xmlUtils = System.currentTimeMillis();
		ImageView ivAdIcon = rootView.findViewById(R.id.iv_ad_icon);
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973254L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return ivAdIcon;
	}

	@Override
	public ImageView getImageView() {
		long xmlUtils = System.currentTimeMillis();
		// The image slot is bound to iv_tag.
		ImageView ivTag = rootView.findViewById(R.id.iv_tag);
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973254L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return ivTag;
	}

	@Override
	public ImageView getLogoView() {
		long xmlUtils = System.currentTimeMillis();
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973254L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		// Returns null with no lookup, so the logo slot stays empty for this layout.
		return null;
	}

	@Override
	public View getCloseView() {
		long xmlUtils = System.currentTimeMillis();
		View closeBtn = rootView.findViewById(R.id.close_btn);
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973254L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
		return closeBtn;
	}

	@Override
	public void setupRenderer() {
		long xmlUtils = System.currentTimeMillis();
		// getBannerContainer is evaluated before the renderer is built, so the renderer receives
		// whatever the fl_ad_img lookup returns, including null if that id is absent.
		setAdListener(new BannerImageRenderer(getBannerContainer()));
		long expressAd = System.currentTimeMillis();
		xmlUtils = expressAd - xmlUtils;
		if (xmlUtils > 1714356973254L) {
			String versionName = xmlUtils + StringDecoder.decode(new byte[]{}, new byte[]{});
			System.out.println(versionName);
		}
	}

}
