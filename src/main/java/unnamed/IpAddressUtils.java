/*
 * Reports the device's IPv4 address as a string for the active connected network, or null.
 * getIpAddress2 checks the connection type. For mobile it delegates to getMobileIpAddress, which
 * scans the network interfaces. For Wi-Fi it formats the integer address from WifiManager with
 * formatIpAddress. Both methods get their system services from AppHelper's application.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class IpAddressUtils {

    /**
     * 获取当前手机网络的ip地址,使用{@link InetAddress}获取
     */
    public static String getMobileIpAddress() {
        String address = null;
        ConnectivityManager cm = (ConnectivityManager) AppHelper.getApplication().getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A missing or disconnected network, or any type other than mobile, gives null here.
        if (info != null && info.isConnected()) {
            int networkType = info.getType();
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                try {
                    Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                    // Returns the first non-loopback IPv4 address across all interfaces in
                    // enumeration order, which need not belong to the mobile interface. A
                    // SocketException is printed and null is returned.
                    while (en.hasMoreElements()) {
                        NetworkInterface nif = en.nextElement();
                        Enumeration<InetAddress> inet = nif.getInetAddresses();
                        while (inet.hasMoreElements()) {
                            InetAddress ip = inet.nextElement();
                            if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                                address = ip.getHostAddress();
                                return address;
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 将Wi-Fi的网络IP地址转换成字符串地址
     * @param ipAddress Wi-Fi IP地址 int 类型的本地IP地址
     */
    public static String formatIpAddress(int ipAddress) {
        // The int holds the address low byte first, so it is printed in that order. For example,
        // 0x0100A8C0 gives 192, 168, 0 and 1, joined by the decoded separators. Masking each
        // shifted value with 0xff makes the sign of >> irrelevant.
        final int mask = 0xff;
        return (ipAddress & mask) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (ipAddress >> 8 & mask) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (ipAddress >> 16 & mask) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (ipAddress >> 24 & mask);
    }

    public static String getIpAddress2() {
        String address = null;
        ConnectivityManager cm = (ConnectivityManager) AppHelper.getApplication().getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            int networkType = info.getType();
            // Network types other than mobile and Wi-Fi fall through to null.
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                address = getMobileIpAddress();
                return address;
            } else if (networkType == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) AppHelper.getApplication().getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
                address = formatIpAddress(ipAddress);
                return address;
            }
        }

        return null;
    }
}
