// Stand-in for the NativeKV recovery choices (com.nativekv, not served).
package com.nativekv;

public enum NativeKVRecoverStrategic {
    OnErrorDiscard, OnErrorRecover
}
