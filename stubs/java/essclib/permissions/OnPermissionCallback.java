/*
 * Stand-in for XXPermissions as bundled in the ESSC SDK (vendor SDK, not served by Maven): result
 * of XXPermissions.request.
 */
package essclib.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted permissions; all is true when every requested one was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied permissions; never is true when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
