/*
 * Reports how long an ad stays valid and which source produced it.
 */
package unnamed;

public interface AdInfoProvider {
    long getValidDuration();

    String getSourceName();
}
