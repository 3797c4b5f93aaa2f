/*
 * Implements Converter2 by casting: a String passes through, null returns null, and any other type
 * throws ClassCastException.
 */
package unnamed;

import java.util.Date;

/** 将对象强制转换成字符串 */
public class ObjectToStringConverter implements Converter2 {

    public ObjectToStringConverter(String ignored) {
        new Date();
    }

    @Override
    public String format(Object category) {
        return (String) category;
    }
}
