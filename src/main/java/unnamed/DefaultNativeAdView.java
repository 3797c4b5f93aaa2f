/*
 * Supplies the views a NativeAdView2 subclass needs for one native ad layout: getLayoutId names
 * the layout, and the getters find the title, banner container and description views inside
 * rootView by id. The icon, image, call-to-action, close and logo getters look nothing up and
 * always return null. setupRenderer makes a BannerImageRenderer over the banner container and
 * registers it as the ad listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 原生广告样式
 */
public class DefaultNativeAdView extends NativeAdView2 {

	public DefaultNativeAdView(Context context, ViewGroup container) {
		super(context, container);
	}

	@Override
	public TextView getTitleView() {
		long startTime = System.currentTimeMillis();
		// rootView is a superclass field, and findViewById returns null when the layout has no
		// view with this id.
		TextView result =  (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
		long responseTime = System.currentTimeMillis() - startTime;
		if (responseTime > 1714356973250L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	@Override
	public ImageView getIconView() {
		long startTime = System.currentTimeMillis();
		// No icon view is looked up, so every call returns null.
		ImageView result =  null;
		long responseTime = System.currentTimeMillis() - startTime;
		if (responseTime > 1714356973250L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	@Override
	public void setupRenderer() {
		long startTime = System.currentTimeMillis();
		// The banner container is looked up while the renderer is built, so rootView must already
		// hold the news_single_img view by this time or the renderer gets null.
		this.setAdListener(new BannerImageRenderer(getBannerContainer()));

		long responseTime = System.currentTimeMillis() - startTime;
		if (responseTime > 1714356973250L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	@Override
	public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();
		ViewGroup result =  (ViewGroup) rootView.findViewById(R.id.news_single_img);
		long responseTime = System.currentTimeMillis() - startTime;
		if (responseTime > 1714356973250L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	@Override
	public TextView getDescriptionView() {
		long startTime = System.currentTimeMillis();
		// The description text goes into the view with the default_btn id, not into a separate
		// description field.
		TextView result =  (TextView) rootView.findViewById(R.id.default_btn);
		long responseTime = System.currentTimeMillis() - startTime;
		if (responseTime > 1714356973250L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	@NonNull
	@Override
	public View getRootView() {
		long startTime = System.currentTimeMillis();
		// Returns the description TextView rather than the layout's root, so callers of
		// getRootView receive the same view as getDescriptionView.
		TextView result =  getDescriptionView();
		long responseTime = System.currentTimeMillis() - startTime;
		if (responseTime > 1714356973250L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	@Override
	public ImageView getImageView() {
		long startTime = System.currentTimeMillis();
		ImageView result =  null;
		long responseTime = System.currentTimeMillis() - startTime;
		if (responseTime > 1714356973250L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	@Override
	public int getLayoutId() {
		long startTime = System.currentTimeMillis();
		// This layout resource decides which of the ids looked up in the other getters exist.
		int result =  R.layout.yg_sdk_native_ad_style_21;
		long responseTime = System.currentTimeMillis() - startTime;
		if (responseTime > 1714356973250L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	@Override
	public TextView getCallToActionView() {
		long startTime = System.currentTimeMillis();
		TextView result =  null;
		long responseTime = System.currentTimeMillis() - startTime;
		if (responseTime > 1714356973250L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	@Override
	public View getCloseView() {
		long startTime = System.currentTimeMillis();
		// No close view is provided, so every call returns null.
		View result =  null;
		long responseTime = System.currentTimeMillis() - startTime;
		if (responseTime > 1714356973250L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	@Override
	public ImageView getLogoView() {
		long startTime = System.currentTimeMillis();
		ImageView result =  null;
		long responseTime = System.currentTimeMillis() - startTime;
		if (responseTime > 1714356973250L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}
}
