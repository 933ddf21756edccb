// Stand-in for XXPermissions (com.hjq.permissions), which the Maven registry here does not serve: the result of a request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {
    /** Called with the permissions granted; allGranted tells whether that is every one requested. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** Called with the permissions denied; doNotAskAgain tells whether the system will no longer ask for one of them. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
