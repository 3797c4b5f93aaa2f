// Stand-in for the MSA OAID SDK's result codes (com.bun.miitmdid, not served): the code InitSdk returns when the
// answer comes later, on the listener. This stand-in always answers at once.
package com.bun.miitmdid.core;

public class ErrorCode {
    public static final int INIT_ERROR_RESULT_DELAY = 1;
}
