/*
 * Fills the router's atlas with the Drama group's routes. Each route is keyed by its path and
 * built as a RouteMeta holding its type, target class, path and group. loadInto registers two
 * activity routes and twelve fragment routes through the static put helper. That helper takes the
 * group from the path's first segment, and the main_business and thridAd group classes use it too.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity;
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment;
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;
import com.syvetor.drama.review.CSJVideoFragment;
import com.syvetor.drama.review.MyVideoFragment;
import com.syvetor.drama.review.ReviewFragment;
import com.syvetor.drama.review.ReviewFragment2;
import com.syvetor.drama.review.ReviewFragment3;
import com.syvetor.drama.review.ReviewFragment4;

import java.util.Map;

/** Routes of group "Drama", from the @Route paths of the classes below. */
public class ARouter$$Group$$Drama implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Every path here starts with "/Drama/", so put derives the group "Drama", the key the
        // root index maps to this class.
        put(atlas, RouteType.ACTIVITY, DramaPlayActivity.class, "/Drama/DramaPlayActivity");
        put(atlas, RouteType.ACTIVITY, DramaInnerBuyActivity.class, "/Drama/DramaInnerBuyActivity");
        put(atlas, RouteType.FRAGMENT, DramaMainFragment.class, "/Drama/DramaMainFragment");
        put(atlas, RouteType.FRAGMENT, DramaInnerBuyFragment.class, "/Drama/DramaInnerBuyFragment");
        put(atlas, RouteType.FRAGMENT, DramaInnerBuyFragmentB.class, "/Drama/DramaInnerBuyFragmentB");
        put(atlas, RouteType.FRAGMENT, CSJDramaPlayFragment.class, "/Drama/CSJDramaPlayFragment");
        put(atlas, RouteType.FRAGMENT, KSDramaPlayFragment.class, "/Drama/KSDramaPlayFragment");
        put(atlas, RouteType.FRAGMENT, InnerDramaPlayFragment.class, "/Drama/InnerDramaPlayFragment");
        put(atlas, RouteType.FRAGMENT, ReviewFragment.class, "/Drama/ReviewFragment");
        put(atlas, RouteType.FRAGMENT, ReviewFragment2.class, "/Drama/ReviewFragment2");
        put(atlas, RouteType.FRAGMENT, ReviewFragment3.class, "/Drama/ReviewFragment3");
        put(atlas, RouteType.FRAGMENT, ReviewFragment4.class, "/Drama/ReviewFragment4");
        put(atlas, RouteType.FRAGMENT, CSJVideoFragment.class, "/Drama/CSJVideoFragment");
        put(atlas, RouteType.FRAGMENT, MyVideoFragment.class, "/Drama/MyVideoFragment");
    }

    /**
     * A second put with the same path replaces the earlier entry in the map.
     */
    static void put(Map<String, RouteMeta> atlas, RouteType type, Class<?> destination, String path) {
        // The group is the text after the leading character up to the next slash: for
        // "/Drama/ReviewFragment", indexOf('/', 1) is 6 and substring(1, 6) gives "Drama". A path
        // with no second slash makes indexOf return -1, and substring then throws.
        String group = path.substring(1, path.indexOf('/', 1));
        // The route carries no parameter-type map, priority -1 and Integer.MIN_VALUE as its extra
        // flags.
        atlas.put(path, RouteMeta.build(type, destination, path, group, null, -1, Integer.MIN_VALUE));
    }
}
