/*
 * Interface combining ApplicationProvider and PermissionGate, with one decoded string constant.
 */
package unnamed;

public interface ModuleLifecycle extends ApplicationProvider, PermissionGate {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
