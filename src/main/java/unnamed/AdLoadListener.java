/*
 * Declares one callback that receives a non-null Context and AdRequest2 when a load happens.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdLoadListener {
	/**
	 * @param adRequest 广告请求信息
	 */
	void onLoad(@NonNull Context context, @NonNull AdRequest2 adRequest);
}
