/*
 * Shared result codes and a label; PRIMARY_CODE and SECONDARY_CODE are equal.
 */
package unnamed;

public interface ResultCodes2 {
    int PRIMARY_CODE = 1090;
    int SECONDARY_CODE = 1090;
    int TERTIARY_CODE = 1080;
    String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
}
