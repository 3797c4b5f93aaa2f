/*
 * Exposes the values AuthInfo parses from a result map under other names; each getter here returns
 * one AuthInfo getter's value unchanged.
 */
package unnamed;

import java.util.Map;

/**
 * 授权结果：状态、结果码、授权码与用户标识
 */
public class AuthResult extends AuthInfo {

    public AuthResult(Map<String, String> result, boolean removeBrackets) {
        super(result, removeBrackets);
    }

    public String getMainId() {
        return getAppId();
    }

    public String getAppUrl() {
        return getExtra();
    }

    public String getVideoUrl() {
        return getHost();
    }

    public String getImageUrl() {
        return getSignature();
    }
}
