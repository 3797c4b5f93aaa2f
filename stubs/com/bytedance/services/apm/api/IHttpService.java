// Stand-in for the APM HTTP service type (com.bytedance.services.apm, not served); the app only holds one.
package com.bytedance.services.apm.api;

public interface IHttpService {
}
