/*
 * Requests Android runtime permissions for an activity and reports the outcome through a
 * PermissionResultCallback, posting 1002 on LiveDataBus along most paths. The audio, camera and
 * album entry points ask PermissionUtil which permissions are still missing. They then either
 * report granted at once or hand the missing ones to requestPermissionsIfNecessary. That method
 * filters out permissions already held, stores the callback on the BaseActivity and calls
 * ActivityCompat.requestPermissions; onRequestPermissionsResult then turns the system's results
 * into onGranted or onDenied. The showNecessaryAuthorizePermissionDialog overloads show an
 * OpenPermissionsDialog whose confirm button opens the app's system settings page.
 */
package cn.calravio.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;

import cn.calravio.common.R;
import cn.calravio.common.base.BaseActivity;
import cn.calravio.common.notify.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager implements LifecycleObserver {

    /**
     * Request code passed to ActivityCompat.requestPermissions for every request this class makes,
     * so the system reports results under it.
     */
    private static final int PERMISSION_REQUEST_CODE = 9999;
    /**
     * Request code for the app settings screen opened by either dialog's confirm button; the
     * activity's onActivityResult receives the result under this code.
     */
    public static final int AUTHORIZE_SETTING_REQUEST = 1001;
    private static PermissionManager mInstance;
    public static boolean showPermissionLayer = false;

    /**
     * Creates one shared instance on the first call and returns that same instance afterwards.
     */
    public static PermissionManager getInstance() {
        if (mInstance == null) {
            synchronized (PermissionManager.class) {
                if (mInstance == null) {
                    mInstance = new PermissionManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * An empty grantResults array counts as denied, because isAllGranted returns false for it.
     * 1002 is posted before the callback in both branches.
     */
    public void onRequestPermissionsResult(int[] grantResults, PermissionResultCallback permissionResultAction) {
        if (PermissionUtil.isAllGranted(grantResults)) {
            LiveDataBus.INSTANCE.post(1002);
            permissionResultAction.onGranted();
        } else {
            LiveDataBus.INSTANCE.post(1002);
            permissionResultAction.onDenied();
        }
    }

    /**
     * PermissionUtil returns null below Android M and an empty list when RECORD_AUDIO is already
     * held. In both cases this posts 1002 and reports onGranted without asking the system.
     */
    public void requestAudioPermission(Activity act, PermissionResultCallback resultCallback) {
        List<String> audioPermission = PermissionUtil.getAudioPermission(act);
        if (audioPermission == null || audioPermission.isEmpty()) {
            LiveDataBus.INSTANCE.post(1002);
            resultCallback.onGranted();
        } else {
            String[] requestPermission = new String[audioPermission.size()];
            audioPermission.toArray(requestPermission);
            requestPermissionsIfNecessary(act, requestPermission, resultCallback);
        }
    }

    /**
     * Same flow as requestAudioPermission, but for the CAMERA permission alone.
     */
    public void requestOnlyCameraPermission(Activity act, PermissionResultCallback resultCallback) {
        List<String> audioPermission = PermissionUtil.getOnlyCameraPermission(act);
        if (audioPermission == null || audioPermission.isEmpty()) {
            LiveDataBus.INSTANCE.post(1002);
            resultCallback.onGranted();
        } else {
            String[] requestPermission = new String[audioPermission.size()];
            audioPermission.toArray(requestPermission);
            requestPermissionsIfNecessary(act, requestPermission, resultCallback);
        }
    }

    public void requestRadStoragePermission(Activity act, PermissionResultCallback resultCallback) {
        // Same flow as requestAudioPermission, for reading the photo album.
        List<String> storagePermission = PermissionUtil.getRadStoragePermission(act);
        if (storagePermission == null || storagePermission.isEmpty()) {
            LiveDataBus.INSTANCE.post(1002);
            resultCallback.onGranted();
        } else {
            String[] requestPermission = new String[storagePermission.size()];
            storagePermission.toArray(requestPermission);
            requestPermissionsIfNecessary(act, requestPermission, resultCallback);
        }
    }

    /**
     * Wraps the array as a single group and uses PERMISSION_REQUEST_CODE for the system request.
     */
    public void requestPermissionsIfNecessary(Activity activity, final String[] permissions,
                                              PermissionResultCallback permissionResultAction) {
        List<String[]> permissionGroupList = new ArrayList<>();
        permissionGroupList.add(permissions);
        requestPermissionsIfNecessary(activity, permissionGroupList, PERMISSION_REQUEST_CODE, permissionResultAction);
    }

    /**
     * Both buttons dismiss the dialog and post 1002; confirm also opens the settings page for this
     * app.
     */
    public void showNecessaryAuthorizePermissionDialog(Activity activity, String denyPermission) {
        final OpenPermissionsDialog dialog = new OpenPermissionsDialog(activity, R.style.WeslyDialog, denyPermission);
        dialog.setCallBack(new OpenPermissionsDialog.Callback() {

            @Override
            public void cancel() {
                dialog.dismiss();
                LiveDataBus.INSTANCE.post(1002);
            }

            @Override
            public void confirm() {
                dialog.dismiss();
                PermissionUtil.goIntentSetting(activity, AUTHORIZE_SETTING_REQUEST);
                LiveDataBus.INSTANCE.post(1002);
            }
        });
        dialog.show();
    }

    /**
     * Works like the two-argument overload, but after dismissing it also forwards each button tap
     * to callback, so a null callback makes any tap throw. Cancel here posts 1002 before
     * dismissing, whereas confirm posts it last, after opening settings and calling
     * callback.confirm.
     */
    public void showNecessaryAuthorizePermissionDialog(Activity activity, String denyPermission, OpenPermissionsDialog.Callback callback) {
        final OpenPermissionsDialog dialog = new OpenPermissionsDialog(activity, R.style.WeslyDialog, denyPermission);
        dialog.setCallBack(new OpenPermissionsDialog.Callback() {
            @Override
            public void confirm() {
                dialog.dismiss();
                PermissionUtil.goIntentSetting(activity, AUTHORIZE_SETTING_REQUEST);
                callback.confirm();
                LiveDataBus.INSTANCE.post(1002);
            }

            @Override
            public void cancel() {
                LiveDataBus.INSTANCE.post(1002);
                dialog.dismiss();
                callback.cancel();
            }
        });
        dialog.show();
    }

    private void requestPermissionsIfNecessary(Activity activity, List<String[]> permissionGroupList, int code, PermissionResultCallback permissionResultAction) {
        // An activity that is not a BaseActivity gets no request and no callback at all, because
        // the whole body is skipped.
        if (activity instanceof BaseActivity) {
            // Below Android M, permissions are granted at install time, so onGranted is reported
            // here without posting 1002.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (permissionResultAction != null) {
                    permissionResultAction.onGranted();
                }
                return;
            }
            List<String> requestPermissionsList = new ArrayList<>();
            boolean isNeedRequestPermission = false;
            // Collects only the permissions not yet granted. For example, with [CAMERA,
            // RECORD_AUDIO] and CAMERA already held, only RECORD_AUDIO is requested.
            for (String[] permissionArr : permissionGroupList) {
                for (String permission : permissionArr) {
                    int checkPermission = ContextCompat.checkSelfPermission(activity, permission);
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        isNeedRequestPermission = true;
                        requestPermissionsList.add(permission);
                    }
                }
            }
            if (isNeedRequestPermission) {
                BaseActivity permissionActivity = ((BaseActivity) activity);
                // The callback is handed to the activity before the system prompt appears; this
                // class keeps no reference to it.
                permissionActivity.setPermissionsResultAction(permissionResultAction);
                String[] requestPermissions = new String[requestPermissionsList.size()];
                requestPermissionsList.toArray(requestPermissions);
                ActivityCompat.requestPermissions(activity, requestPermissions, code);
            } else {
                // Everything is already held here; with a null callback, nothing is posted either.
                if (permissionResultAction != null) {
                    LiveDataBus.INSTANCE.post(1002);
                    permissionResultAction.onGranted();
                }
            }

        }
    }


}
