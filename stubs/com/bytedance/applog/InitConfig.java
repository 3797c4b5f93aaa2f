// Stand-in for RangersAppLog's start-up settings (com.bytedance.applog, not served); the app only keys on it.
package com.bytedance.applog;

public class InitConfig {
}
