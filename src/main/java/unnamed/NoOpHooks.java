/*
 * Static hooks whose bodies are empty, so each call has no effect and its argument is ignored.
 */
package unnamed;

public class NoOpHooks {
    public static void doNothing() {
    }

    public static void skipIndex(int index) {
    }

    public static void skipLevel(int level) {
    }

    public static void skipCode(int code) {
    }

    public static void skipMessage(String msg) {
    }

    public static void doNothingVoid() {
    }
}
