/*
 * Static variant of the debug flow in ActivityDebugHelper. It requests a permission with the same
 * rationale and full-screen theme, shows an alert for a permanent denial and a toast for any
 * denial. On grant it registers two debug models with the ad SDK's debug tool. The first model
 * comes from InformationDisplay, and the second is a named model whose items SdkInformationDisplay
 * builds through a supplier.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {
  public static void showDebugPanel(Activity activity) {
    PermissionUtils.permission(StringDecoder.decode(new byte[] {}, new byte[] {}))
        .rationale((activity1, request) -> request.again(true)).callback(new PermissionUtils.FullCallback() {
      @Override
      public void onDenied(List<String> deniedForever, List<String> denied) {
        if (!deniedForever.isEmpty()) {
          AppHelper.showAlertDialog(activity, StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        }
        ToastHelper.showToast(activity, StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      @Override
      public void onGranted(List<String> granted) {
        DebugModel yaoDebugModel = InformationDisplay.createDebugModel(activity);
        // Items are passed as a lambda, so SdkInformationDisplay.createItems runs only when the
        // model invokes the supplier, not at this point.
        DebugModel sdkDebugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[] {}, new byte[] {}),
            () -> SdkInformationDisplay.createItems(activity));

        // Both models are added, in this order, before reset is called.
        ContextHelper.loadAdSdk(AppHelper.getApplication()).addModel(yaoDebugModel).addModel(sdkDebugModel).reset();
      }
    }).theme(ScreenUtils::setFullScreen).request();
  }

}
