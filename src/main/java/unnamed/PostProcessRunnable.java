/*
 * Runs the post-processor from displayConfig's callback on an already loaded bitmap. The result is
 * wrapped in a DisplayBitmapTask tagged as coming from the memory cache. That task goes to
 * LoadAndDisplayImageTask.runTask, which receives the callback's sync-loading flag, the handler
 * and loadingInfo to carry out the display step.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Displays image from memory cache after it was post-processed. Posts the display task
 * through {@linkplain LoadAndDisplayImageTask}.
 *
 */
public final class PostProcessRunnable implements Runnable {

	private static final String	POST_PROCESS_LOG_FORMAT		= "PostProcess image before displaying [%s]";

	private final ImageLoadEngine 		loadingInfo;
	private final Bitmap				bitmap;
	private final AdSlotRecord 	displayConfig;
	private final Handler 				handler;

	public PostProcessRunnable(ImageLoadEngine loadingInfo, Bitmap bitmap, AdSlotRecord displayConfig, Handler handler) {
		this.loadingInfo = loadingInfo;
		this.bitmap = bitmap;
		this.displayConfig = displayConfig;
		this.handler = handler;
	}

	@Override
	public void run() {
		LogUtil.debug(POST_PROCESS_LOG_FORMAT, displayConfig.title);
		// The post-processor runs on whichever thread executes this runnable. The bitmap it
		// returns, not the original, is the one displayed.
		Bitmap processedBitmap = displayConfig.callback.getPostProcessor().process(bitmap);
		DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, displayConfig, loadingInfo, LoadedFrom.MEMORY_CACHE);
		LoadAndDisplayImageTask.runTask(displayBitmapTask, displayConfig.callback.isSyncLoading(), handler, loadingInfo);
	}
}
