/*
 * Holds process-wide settings as mutable static fields with preset defaults: an event listener,
 * the application context, request headers, an HTTP service, extra JSON, and debug and
 * initialization flags. isInitialized only reads the flag, which stays false until some caller
 * assigns it.
 */
package unnamed;

import android.content.Context;

import com.bytedance.csj.apm.net.DefaultHttpServiceImpl;
import com.bytedance.services.apm.api.IHttpService;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

/**
 * 全局配置类
 */
public class ApmGlobalConfig {

    public static AdEventListener3 eventLogger = new PlaceholderAdListener();

    /**
     * 上下文对象
     */
    public static Context appContext;

    public static Map<String, String> headers = Collections.emptyMap();

    public static IHttpService httpService = new DefaultHttpServiceImpl();

    public static JSONObject extraJson = new JSONObject();
    /**
     * 是否已初始化
     */
    public static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean debugMode = false;

}
