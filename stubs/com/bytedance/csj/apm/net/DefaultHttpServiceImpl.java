// Stand-in for the CSJ APM default HTTP service (com.bytedance.csj.apm, not served); the app only holds one.
package com.bytedance.csj.apm.net;

import com.bytedance.services.apm.api.IHttpService;

public class DefaultHttpServiceImpl implements IHttpService {
}
