package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;
import unnamed.DramaItem;
import unnamed.UserProfileData;

/**
 * The new user's tip lists the recommended dramas in their own order once both drama sources have answered
 * (RequestDataHandler.checkDone); a recommendation that neither source found leaves its place empty.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserTipViewTest {

    @Test
    public void foundDramasKeepTheirPlacesWhenOneIsMissing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewUserTipView view = new NewUserTipView(activity);
        List<UserProfileData.ConfigInfo.RecommendDrama> recommended = new ArrayList<>();
        for (String id : new String[] {"1", "2", "3"}) {
            UserProfileData.ConfigInfo.RecommendDrama each = new UserProfileData.ConfigInfo.RecommendDrama();
            each.id = id;
            recommended.add(each);
        }
        // The list comes from the app's server config, which can't be had here.
        Field field = NewUserTipView.class.getDeclaredField("recommendDramas");
        field.setAccessible(true);
        field.set(view, recommended);
        DramaItem first = drama("1");
        DramaItem third = drama("3");
        Ref.BooleanRef done = new Ref.BooleanRef();
        done.element = true;

        // Both sources hold the found dramas, as the source that a recommendation's id names is a hidden string.
        RequestDataHandler.Companion.checkDone(done, done, view, 1,
                new ArrayList<>(Arrays.asList(first, third)), new ArrayList<>(Arrays.asList(first, third)));

        assertEquals(Arrays.asList(first, null, third), NewUserTipView.Companion.getDramaList(view));
    }

    private static DramaItem drama(String id) {
        DramaItem item = new DramaItem();
        item.gzZpDrama = new UserProfileData.ConfigInfo.TopDramaConfig();
        item.gzZpDrama.dramaId = id;
        return item;
    }
}
