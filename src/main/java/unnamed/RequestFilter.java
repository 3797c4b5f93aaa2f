/*
 * Decides for each CloudMessage whether it passes, returning true to accept it.
 */
package unnamed;

public interface RequestFilter {
    boolean accept(CloudMessage message);
}
