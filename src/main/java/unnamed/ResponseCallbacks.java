/*
 * Adds nothing, so RequestCallbacks' static helpers can also be reached through this name.
 */
package unnamed;

public class ResponseCallbacks extends RequestCallbacks {
}
