/*
 * Registers the one provider route of the main_business group through the Drama group's put, which
 * takes the group name from the path's first segment, "main_business".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.drama.router.DramaMainBusinessService;

import java.util.Map;

/** Routes of group "main_business". */
public class ARouter$$Group$$main_business implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        ARouter$$Group$$Drama.put(atlas, RouteType.PROVIDER, DramaMainBusinessService.class, "/main_business/service/main");
    }
}
