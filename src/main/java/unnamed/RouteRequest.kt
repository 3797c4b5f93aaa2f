/*
 * Holds a route path and a url, both null until set.
 */
package unnamed

/**
 * 打开页面的请求：路由路径或网页地址
 */
class RouteRequest {
    var path: String? = null
    var url: String? = null
}
