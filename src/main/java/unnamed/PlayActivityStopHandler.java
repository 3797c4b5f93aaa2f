/*
 * Declares no members, so only its type carries meaning.
 */
package unnamed;

public class PlayActivityStopHandler {
}
