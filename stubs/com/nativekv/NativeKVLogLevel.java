// Stand-in for the NativeKV log levels (com.nativekv, not served).
package com.nativekv;

public enum NativeKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
