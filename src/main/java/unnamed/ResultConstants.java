/*
 * Groups five consecutive negative error codes, -11110001 through -11110005, with a label and a
 * message string, both built by StringDecoder.
 */
package unnamed;

public interface ResultConstants {

    interface ErrorCodes {

        int ERROR_CODE_1 = -11110001;

        int ERROR_CODE_2 = -11110002;

        int ERROR_CODE_3 = -11110003;

        int ERROR_CODE_4 = -11110004;

        int ERROR_CODE_5 = -11110005;
    }

    interface Labels {

        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
}
