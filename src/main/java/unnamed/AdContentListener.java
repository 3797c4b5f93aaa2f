/*
 * Callbacks for load failures and for impressions and clicks on content and ads.
 */
package unnamed;

public interface AdContentListener {

	void loadDataError(String msg);

	void onContentImpression(String requestId);

	void onContentClick();

	void onAdImpression(String id);

	void onAdClick();

}
