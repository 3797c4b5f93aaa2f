// Stand-in for UpdatePlugin's HTTP error (org.lzh.framework.updatepluginlib, not served): a non-2xx answer.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {
    public HttpException(int code, String errorMsg) {
        super(code + ": " + errorMsg);
    }
}
