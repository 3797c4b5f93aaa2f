package unnamed;

import android.content.Context;

/** The app's server API base under the name its newer callers use: {@link BaseHttpApi}'s hosts, URLs and request builder. */
public abstract class BaseApi extends BaseHttpApi {

    public BaseApi(Context context) {
        super(context);
    }
}
