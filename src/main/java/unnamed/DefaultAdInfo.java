/*
 * Fallback ad info: duration AdConstants.NO_VALUE, empty source name.
 */
package unnamed;

public class DefaultAdInfo implements AdInfoProvider {

    @Override
    public long getValidDuration() {
        return AdConstants.NO_VALUE;
    }

    @Override
    public String getSourceName() {
        return "";
    }
}
