/*
 * UserSession under another name, with no added methods.
 */
package unnamed;

public interface UserService extends UserSession {
}
