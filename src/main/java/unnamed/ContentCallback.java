/*
 * Callback pair that receives either a loaded ContentItem2 or an error message.
 */
package unnamed;

public interface ContentCallback {
    void onSuccess(ContentItem2 item);

    void onError(String errorMessage);
}
