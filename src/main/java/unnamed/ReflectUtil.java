/*
 * Reads one field declared directly on the given class (not inherited ones) from an object via
 * reflection, bypassing access checks, and returns null when the class is null or the lookup or
 * read throws.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtil {

    /**
     * Pass a null object for a static field. A null result cannot tell a missing or unreadable
     * field apart from a field whose value is null.
     */
    public static Object getFieldValue(Object object, Class<?> clz, String fieldName) {
        long st = System.currentTimeMillis();
        if (clz == null) {
            long et = System.currentTimeMillis();
            if (et - st > 1714356973415L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object result;
        try {
            Field field = clz.getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(object);
        } catch (Throwable t) {
            long et = System.currentTimeMillis();
            if (et - st > 1714356973415L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long et = System.currentTimeMillis();
        if (et - st > 1714356973415L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
