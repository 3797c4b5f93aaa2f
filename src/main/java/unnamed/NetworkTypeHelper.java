package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {


    public static String getNetworkTypeName(Context context) {
        String rst;

        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_ETHERNET: {
                rst = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
            case NETWORK_WIFI: {
                rst = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
            case NETWORK_4G: {
                rst = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
            case NETWORK_3G: {
                rst = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
            case NETWORK_2G: {
                rst = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
            case NETWORK_UNKNOWN: {
                rst = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
            case NETWORK_NO: {
                rst = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
            default: {
                rst = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
        }

        return rst;

    }

}
