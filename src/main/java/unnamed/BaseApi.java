package unnamed;

import android.content.Context;

public abstract class BaseApi {

    protected final Context mContext;

    public BaseApi(Context context) {
        this.mContext = context;
    }

    public abstract String getFunName();

    public String getHost() {
        return DeviceInfoHelper.getUniqueId();
    }

    public String getUrl(String action) {
        return DeviceInfoHelper.buildSignature(getHost(), getFunName(), action);
    }
}
