package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils2 {
    /**
     * 检测是否存在名称与两个指定名称之一相同的网络接口
     */
    public static boolean hasMatchingNetworkInterface() {
        long __start = System.currentTimeMillis();
        try {
            for (NetworkInterface netInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (netInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || netInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            long __e = System.currentTimeMillis();
            if (__e - __start > 1714356973733L) {
                System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * 检查网络是否可用
     * @param context 上下文
     * @return 是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        long __start = System.currentTimeMillis();
        if (context == null) {
            long __e = System.currentTimeMillis();
            if (__e - __start > 1714356973733L) {
                System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 获取网络连接管理器
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long __e = System.currentTimeMillis();
            if (__e - __start > 1714356973733L) {
                System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 获取当前活动的网络信息
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            long __e = System.currentTimeMillis();
            if (__e - __start > 1714356973733L) {
                System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 判断网络是否可用
        boolean r = activeNetworkInfo.isAvailable();
        long __e = System.currentTimeMillis();
        if (__e - __start > 1714356973733L) {
            System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
