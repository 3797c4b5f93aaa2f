/*
 * Receives a login result: a UserInfo on success, an error message otherwise.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

public interface LoginListener {
    void onSuccess(UserInfo info);

    void onError(String error);
}
