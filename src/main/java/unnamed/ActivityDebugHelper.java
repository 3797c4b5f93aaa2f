/*
 * Holds an Activity and uses it in two ways: mapping the current channel value to a label, and
 * registering a debug model with the ad SDK's debug tool once a permission is granted.
 * getBuildChannel is static and checks the channel from DeviceInfo3 against decoded candidates in
 * order, returning the label paired with the first match. requestPermissionAndShow relies on the
 * activity given to the constructor, which the callback reads back through getActivity.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class ActivityDebugHelper {
  private Activity activity;

  public ActivityDebugHelper(Activity activity) {
    this.activity = activity;
  }

  public static String getBuildChannel() {
    // The channel is read once and compared against each candidate in turn. If two candidates were
    // equal, the earlier branch would win.
    String channel = DeviceInfo3.getOrDefaultId(true);

    if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channel)) {
      return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    if (AdConfigKeys.channelKey.equals(channel)) {
      return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channel)) {
      return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(channel)) {
      return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    // Used when no candidate matches, so an unknown channel gets an empty label from this branch.
    return "";
  }


  public void requestPermissionAndShow() {
    // The rationale handler asks again at once through request.again(true) instead of showing an
    // explanation first. theme makes the permission screen full-screen.
    PermissionUtils.permission(StringDecoder.decode(new byte[] {}, new byte[] {}))
        .rationale((activity, request) -> request.again(true)).callback(new PermissionUtils.FullCallback() {
      @Override
      public void onDenied(List<String> deniedForever, List<String> denied) {
        // A permanent denial also shows an alert. The toast below appears for every denial,
        // whether permanent or not.
        if (!deniedForever.isEmpty()) {
          AppHelper.showAlertDialog(ActivityDebugHelper.getActivity(ActivityDebugHelper.this),
              StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        }
        ToastHelper.showToast(ActivityDebugHelper.getActivity(ActivityDebugHelper.this),
            StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      @Override
      public void onGranted(List<String> granted) {
        // On grant, a debug model holding one InformationEdit item built from the held activity is
        // added to the object returned by loadAdSdk. reset is then called after the model has been
        // added.
        ContextHelper.loadAdSdk(AppHelper.getApplication()).addModel(DebugModel.newDebugModel(AppHelper.getApplication(),
            StringDecoder.decode(new byte[] {}, new byte[] {}))
            .appendItem(InformationEdit.createItem(ActivityDebugHelper.getActivity(ActivityDebugHelper.this)))).reset();
      }
    }).theme(ScreenUtils::setFullScreen).request();
  }

  /**
   * Static accessor that lets the anonymous callback reach the outer instance's activity. It
   * throws NullPointerException when instance is null.
   */
  public static Activity getActivity(ActivityDebugHelper instance) {
    return instance.activity;
  }
}
