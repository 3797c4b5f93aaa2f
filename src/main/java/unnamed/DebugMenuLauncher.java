/*
 * Opens a debug menu once a runtime permission is granted. When a rationale is due, the request
 * simply asks again, and the request screen is shown in full-screen mode. On grant it builds
 * models from InformationDisplay, DebugCreateRoute, DebugCreateJump, DebugCreateJumpAd,
 * InformationEdit and FunctionSwitch, chains them onto the DebugManager returned by
 * ContextHelper.loadAdSdk, adds a component-supplied model if there is one, and calls reset(). On
 * denial it shows a toast, preceded by an alert dialog when a permission was denied forever.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {

    public static void showDebugMenu(Activity hostActivity) {

        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity, shouldRequest) -> {
            // No explanation step is shown; the request is simply repeated.
            shouldRequest.again(true);
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                DebugModel displayModel = InformationDisplay.createDebugModel(hostActivity);
                DebugModel routeModel = new DebugCreateRoute().getDebugModel(hostActivity);
                DebugModel jumpModel = new DebugCreateJump().createDebugModel(hostActivity);
                DebugModel jumpAdModel = new DebugCreateJumpAd().createDebugModel(hostActivity);
                DebugModel editModel = InformationEdit.createDebugModel(hostActivity);
                // addModel returns the manager, so the calls chain; a new model holding only
                // InformationEdit's edit item is added first, then the jump-ad, display, route,
                // jump and edit models, and FunctionSwitch's model last, in that order.
                DebugManager first = ContextHelper.loadAdSdk(AppHelper.getApplication()).addModel(
                        DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.createEditItem(hostActivity))
                ).addModel(jumpAdModel).addModel(displayModel).addModel(routeModel).addModel(jumpModel).addModel(editModel).addModel(FunctionSwitch.createDebugModel());
                DebugModel debugModel = ComponentManager.Companion.getInstance().getDebugComponent().getDebugModel();
                // The debug component may supply no model, and only a non-null one is added.
                if (debugModel != null) {
                    first.addModel(debugModel);
                }
                // reset() is called only after every model, including the optional component
                // model, has been added.
                first.reset();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The dialog appears only for permanent denials, while the toast follows every
                // denial.
                if (!permissionsDeniedForever.isEmpty()) {
                    AppHelper.showAlertDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastHelper.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }

}
