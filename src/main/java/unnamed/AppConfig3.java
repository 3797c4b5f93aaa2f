/*
 * Holds build-wide constants: a fixed debug switch, an integer version code and three strings
 * produced once, at class initialisation, by StringDecoder.decode.
 */
package unnamed;

/**
 * 各参数表示含义：
 * {@link #DEBUG} 调试模式
 * {@link #VERSION_CODE} 版本信息
 */
public final class AppConfig3 {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3020000;
    public static final String CONST_STRING_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_STRING_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONST_STRING_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
