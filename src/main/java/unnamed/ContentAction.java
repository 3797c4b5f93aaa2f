/*
 * Adds nothing to BaseContentCallback; its nested default implementation inherits all behavior
 * from BaseContentCallbackImpl.
 */
package unnamed;

public interface ContentAction extends BaseContentCallback {

    final class DefaultContentAction extends BaseContentCallback.BaseContentCallbackImpl implements ContentAction {

    }

}
