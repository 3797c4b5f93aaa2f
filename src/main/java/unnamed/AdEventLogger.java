/*
 * Receives ad lifecycle and status callbacks, and each of its thirteen overrides does the same
 * thing. It reads the wall clock twice back to back and writes the difference, followed by a
 * decoded suffix, to standard output only when that difference exceeds a fixed threshold. No
 * override reads its argument or touches a field, so one instance can be shared and the callbacks
 * may arrive in any order.
 */
package unnamed;

public class AdEventLogger implements TaskEventHandler {

    @Override
    public void onAdLoaded() {
        // Nothing runs between the two readings, so the difference covers only the clock calls
        // themselves. Because currentTimeMillis follows the wall clock, the difference can even be
        // negative if system time moves back in between, which also leaves the branch untaken.
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        // Left-to-right evaluation subtracts first and then concatenates, so a difference of 5
        // would print as "5" followed by the decoded text. The decode call sits inside the branch,
        // so when the test fails nothing is decoded or printed.
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onAdShown() {
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onAdClicked() {
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * The reason is never read, so a null or empty reason is handled like any other.
     */
    @Override
    public void onAdFailed(String reason) {
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onAdClosed() {
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onAdRequested() {
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onAdExpired() {
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onAdPreloaded() {
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * The progress object is ignored, and passing null leads to no dereference here.
     */
    @Override
    public void onProgress(AdRewardInfo progress) {
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onAdCompleted() {
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onSkippedVideo() {
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onRangeUpdate(StatusMessage sm) {
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Like onRangeUpdate, this drops the StatusMessage without inspecting it, so failures reported
     * here leave no trace beyond the timing check.
     */
    @Override
    public void onFailure(StatusMessage sm) {
        long thisStartTime = System.currentTimeMillis();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973055L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));


    }
}
