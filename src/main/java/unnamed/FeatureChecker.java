/*
 * Uses reflection to report whether an optional platform feature is available. Below Lollipop it
 * answers false at once. Otherwise it loads a class by a decoded name and calls a decoded static
 * no-argument method to get an instance. It then calls a second decoded no-argument method on that
 * instance and returns the result only if it is a Boolean.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class FeatureChecker {

    public static boolean isSupported() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            final Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Method getInstanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null == getInstanceMethod) {
                return false;
            }
            Object instance = getInstanceMethod.invoke(null);
            if (null == instance) {
                return false;
            }
            final Method isSupportedMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null == isSupportedMethod) {
                return false;
            }
            Object supported = isSupportedMethod.invoke(instance);
            if (supported instanceof Boolean) {
                return (boolean) supported;
            }
        } catch (Throwable error) {
            if (AdUserInfo.isDebug()) {
                error.printStackTrace();
            }
        }
        return false;
    }


}
