/*
 * Declares one test of whether a given CloudMessage meets some condition.
 */
package unnamed;

public interface ConditionChecker {
    boolean matches(CloudMessage cloudMessage);
}
