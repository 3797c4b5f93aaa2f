/*
 * Fills the providers index, keyed by a service interface's fully qualified name, so a lookup by
 * interface type finds its implementation's RouteMeta without a path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.hh.pangle.provider.ThirdGGSdkService;
import com.syvetor.drama.router.DramaMainBusinessService;

import java.util.Map;

/** The app's providers by the service interface they are looked up with. */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // Path and group repeat what the main_business group class registers; the group is written
        // out here, so it must stay equal to the path's first segment.
        providers.put("com.syvetor.basis.componentprovider.main.IMainBusinessService", RouteMeta.build(RouteType.PROVIDER,
                DramaMainBusinessService.class, "/main_business/service/main", "main_business", null, -1, Integer.MIN_VALUE));
        // The key must match the interface's qualified name exactly, because a by-type lookup
        // searches with that name; moving or renaming the interface breaks the lookup.
        providers.put("com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService", RouteMeta.build(RouteType.PROVIDER,
                ThirdGGSdkService.class, "/thridAd/provider/thridAdSdk", "thridAd", null, -1, Integer.MIN_VALUE));
    }
}
