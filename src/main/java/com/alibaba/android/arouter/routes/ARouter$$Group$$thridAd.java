/*
 * Registers the one provider route of the thridAd group through the Drama group's put, so its
 * group comes from the path's first segment, "thridAd".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hh.pangle.provider.ThirdGGSdkService;

import java.util.Map;

/** Routes of group "thridAd". */
public class ARouter$$Group$$thridAd implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        ARouter$$Group$$Drama.put(atlas, RouteType.PROVIDER, ThirdGGSdkService.class, "/thridAd/provider/thridAdSdk");
    }
}
