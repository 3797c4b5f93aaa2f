/*
 * Adds a close control to a native ad renderer. After the base renderer binds the presenter, the
 * close view is shown, and a tap on it detaches the ad's views, tells the presenter's listener
 * that the ad closed, and reports the click to the analytics helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdView2 extends NativeAdRenderer {

   public NativeAdView2(Context context, ViewGroup viewGroup) {
      super(context, viewGroup);
   }

   @Override
   public void setNativeDate(final BaseAdPresenter<?> presenter) {
      long startTime = System.currentTimeMillis();
      // The base binding always runs first; nothing more is wired when the presenter is null or
      // the subclass returns no close view.
      super.setNativeDate(presenter);
      View closeView = getCloseView();
      if (presenter == null || closeView == null)
         return;
      closeView.setVisibility(View.VISIBLE);
      // The lambda captures the presenter so that the later tap reaches its listener.
      closeView.setOnClickListener((v) -> onAdClicked(presenter, v));

      long costTime = System.currentTimeMillis() - startTime;
      if (costTime > 1714356973238L) {
         System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @SensorsDataInstrumented
   private void onAdClicked(BaseAdPresenter<?> presenter, View v) {
      long startTime = System.currentTimeMillis();
      // The parent is detached as well, but only when its class name equals one of four fixed
      // names; any exception in that check is ignored.
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (null != parent) {
         try {
            String ClassName = parent.getClass().getName();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ClassName)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ClassName)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ClassName)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ClassName)) {
               ViewUtils2.removeFromParent(parent);
            }
         } catch (Exception ignored) {
         }
      }

      try {
         // Errors here are swallowed so that the listener still receives onAdClosed and the click
         // is still reported.
         ViewUtils2.removeFromParent(this.rootView);
      } catch (Exception e) {
      }
      AdListener listener = presenter.getListener();
      if (listener != null) {
         listener.onAdClosed();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);

      long costTime = System.currentTimeMillis() - startTime;
      if (costTime > 1714356973238L) {
         System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
