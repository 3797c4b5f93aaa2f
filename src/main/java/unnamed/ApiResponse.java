/*
 * Adds no members to RequestCallbacks, so its nested callback types can also be named through this
 * class.
 */
package unnamed;

public class ApiResponse extends RequestCallbacks {
}
