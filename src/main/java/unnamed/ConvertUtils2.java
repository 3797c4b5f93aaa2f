/*
 * Guards the aEn1 and aDe1 string transforms of Convert against empty input and times each call
 * using the same threshold-print pattern as the other helpers.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class ConvertUtils2 {

    public static String encrypt(String string) throws Exception {

        long start = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and an empty string alike, so both return an empty result
        // without calling Convert.
        if (TextUtils.isEmpty(string)) {
            String result = "";


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
        // Any exception from Convert propagates through the throws clause, which skips the timing
        // check.
        String encrypted = Convert.aEn1(string);


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return encrypted;
    }

    public static String decrypt(String string) throws Exception {

        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(string)) {
            String result = "";


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
        // Only non-empty input reaches Convert, so from here aDe1 is never called with null.
        String decrypted = Convert.aDe1(string);


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return decrypted;
    }

}
