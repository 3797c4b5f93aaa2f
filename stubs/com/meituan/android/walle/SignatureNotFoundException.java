// Stand-in for Walle's exception (com.meituan.android.walle, not served): an APK without a v2 signing block.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
