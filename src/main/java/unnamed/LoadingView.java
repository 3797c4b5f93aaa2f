/*
 * Single-method contract for handing a LoadingStateListener to a view.
 */
package unnamed;

public interface LoadingView {
   
    void setLoading(LoadingStateListener loadingStateListener);
}
