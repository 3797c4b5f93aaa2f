/*
 * Gives AdBaseController fixed answers: it always reports itself paused, reports itself neither
 * available nor showable for any interstitial count, loads nothing, and returns a decoded constant
 * as its channel name. No state is kept, so the methods may be called in any order.
 */
package unnamed;

import android.content.Context;

public class TimingChecker extends AdBaseController {
    @Override
    public boolean isPaused() {
        final long start =System.currentTimeMillis(); 
		final boolean result = true;
		final long end =System.currentTimeMillis(); 
		if((end - start)>1714356973124L){
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public void performLoad(Context context, AdSdk2 adSdk2) {
        // Both the context and the SDK argument are ignored; only the timing check runs.
        final long start =System.currentTimeMillis(); 
		final long end =System.currentTimeMillis(); 
		if((end - start)>1714356973124L){
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    @Override
    public boolean isAvailable(int interstitialCount) {
        // The interstitial count is not consulted, so the result is false for zero, negative or
        // any other value.
        final long start =System.currentTimeMillis(); 
		final boolean result = false;
		final long end =System.currentTimeMillis(); 
		if((end - start)>1714356973124L){
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public String fetchChannelName() {
        final long start =System.currentTimeMillis(); 
		// The name is decoded again on each call rather than cached.
		String result = StringDecoder.decode(new byte[]{}, new byte[]{});
		final long end =System.currentTimeMillis(); 
		if((end - start)>1714356973124L){
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

    @Override
    public boolean canShow(int interstitialCount) {
        final long start =System.currentTimeMillis(); 
		final boolean result = false;
		final long end =System.currentTimeMillis(); 
		if((end - start)>1714356973124L){
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }
}
