/*
 * Implements TaskCallback's four callbacks for failure, progress, success and completion. Each one
 * ignores its argument and only measures the time between two back-to-back clock reads, printing
 * that difference with a decoded suffix when it exceeds a fixed constant. Callers that need a
 * TaskCallback but want nothing done on any event can pass this class.
 */
package unnamed;

// Callback that does no work beyond timing each call.
public class TimedCallbackImpl implements TaskCallback {

    @Override
    public void onFailure(String error) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973179L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onProgress(int progress) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973179L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(String data) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973179L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973179L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
