/*
 * Receives the outcome of a permission request: granted or denied.
 */
package cn.calravio.common.permission;

public interface PermissionResultCallback {

    void onGranted();

    void onDenied();
}
