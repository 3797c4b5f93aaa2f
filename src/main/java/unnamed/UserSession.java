/*
 * Declares the contract for the signed-in user: login and guest state, token and expiry, cached
 * user info, last sync time, logout, and network calls for login, refreshing user info, fetching
 * and posting data.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * Extends ApplicationProvider, so implementers must supply that interface too. Request methods
 * report through a success listener and an error listener instead of return values.
 */
public interface UserSession extends ApplicationProvider {

    /**
     * 是否已登录
     */
    public boolean isLoggedIn();

    /**
     * 是否是游客模式
     */
    boolean isGuest();

    /**
     * 存储 Token
     */
    void setToken(String token);

    /**
     * 获取过期时间
     */
    long getExpireTime();

    /**
     * 请求登录接口
     * @param selfInfo 用户信息
     * @param listener 成功回调
     * @param errorListener 失败回调
     */
    void requestLogin(LoginRequest selfInfo, RequestCallbacks.SuccessListener<UserInfo> listener,
                      RequestCallbacks.ErrorListener errorListener);

    /**
     * 请求用户信息
     * @param listener 成功回调
     * @param errorListener 失败回调
     */
    void refreshUserInfo(RequestCallbacks.SuccessListener<UserInfo> listener,
                         RequestCallbacks.ErrorListener errorListener);

    /**
     * 获取数据接口
     */
    void fetchData(String path, RequestCallbacks.SuccessListener<JSONObject> successListener,
                   RequestCallbacks.ErrorListener errorListener);

    /**
     * 上传数据接口
     */
    void postData(String url, RequestCallbacks.SuccessListener<JSONObject> successListener,
                  RequestCallbacks.ErrorListener errorListener);

    /**
     * 获取上次同步时间
     */
    long getLastSyncTime();

    /**
     * 保存上次同步时间
     */
    void setLastSyncTime(long time);

    /**
     * 获取用户数据
     */
    UserInfo getUserInfo();

    /**
     * 保存用户数据
     */
    void saveCredentials(String uid, String ticket, String vipLevel, String homeCode);

    /**
     * 注销
     */
    void logout();

    /**
     * 设置用户的数据来源
     */
    void setSource(LoginListener source);
}
