package com.syvetor.drama.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PermissionCallback;

/**
 * The main business service asks for the app's needed permissions: none granted and no denial within the last day,
 * it reports that a request is needed and opens the permission page. The page itself stops in onCreate: its statement
 * text is hidden (empty here) and it sets a bold span over the first characters (DramaCheckPermissionActivity:70).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaCheckPermissionTest {

    @Test
    public void serviceOpensThePermissionPageWhenPermissionsAreMissing() {
        IMainBusinessService service =
                (IMainBusinessService) ARouter.getInstance().build("/main_business/service/main").navigation();
        List<String> answers = new ArrayList<>();
        service.requestPermission(new PermissionCallback() {
            @Override
            public void onRequired() {
                answers.add("required");
            }

            @Override
            public void onGranted() {
                answers.add("granted");
            }

            @Override
            public void onDenied() {
                answers.add("denied");
            }
        });

        assertEquals(Collections.singletonList("required"), answers);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DramaCheckPermissionActivity.class.getName(), started.getComponent().getClassName());
    }
}
