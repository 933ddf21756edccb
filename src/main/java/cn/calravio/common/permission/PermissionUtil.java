/*
 * Static helpers that check Android runtime permissions against the application context or a given
 * context, list which permissions still need requesting, and open the app's system settings page.
 * The getXxxPermission methods return null below Android M; otherwise they return a list of the
 * missing permissions, which is empty when everything is held. canUseMicrophone goes further than
 * the permission check by also consulting the microphone mute state and the RECORD_AUDIO app-op.
 */
package cn.calravio.common.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.content.ContextCompat;

import cn.calravio.common.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * Returns false if RECORD_AUDIO is not held, if the microphone is muted, or if the app-op mode
     * is anything other than allowed, default, or (from Android P) foreground. A missing
     * AppOpsManager or any thrown error yields true, so a failed lookup never makes the result
     * false.
     */
    public static boolean canUseMicrophone() {
        Context context = AppUtils.getContext();
        boolean hasPermission = hasPermissions(context, Manifest.permission.RECORD_AUDIO);
        if (!hasPermission) return false;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null && audioManager.isMicrophoneMute()) {
                return false;
            }
            final int sdkInt = Build.VERSION.SDK_INT;
            AppOpsManager op = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (op == null) return true;
            int status;
            // From Android Q, unsafeCheckOpNoThrow is used, since it replaces checkOpNoThrow
            // there.
            if (sdkInt >= Build.VERSION_CODES.Q) {
                status = op.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_RECORD_AUDIO, Process.myUid(), context.getPackageName());
            } else {
                status = op.checkOpNoThrow(AppOpsManager.OPSTR_RECORD_AUDIO, Process.myUid(), context.getPackageName());
            }
            if (status == AppOpsManager.MODE_ALLOWED || status == AppOpsManager.MODE_DEFAULT) return true;
            if (sdkInt >= Build.VERSION_CODES.P && status == AppOpsManager.MODE_FOREGROUND) return true;
            return false;

        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * 是否有麦克风权限
     */
    public static boolean hasAudioPermission() {
        return hasPermissions(AppUtils.getContext(), Manifest.permission.RECORD_AUDIO);
    }

    /**
     *  是否有相机权限
     */
    public static boolean hasCameraPermission() {
        return hasPermissions(AppUtils.getContext(), Manifest.permission.CAMERA);
    }

    /**
     * 是否有读取相册权限（Android 13 起为 READ_MEDIA_IMAGES）
     */
    public static boolean hasRadStoragePermission() {
        return hasPermissions(AppUtils.getContext(), radStoragePermission());
    }

    /**
     * Same contract as getAudioPermission, for reading the photo album.
     */
    public static List<String> getRadStoragePermission(Context context) {
        // Below Android M this returns null. Otherwise the list holds the album permission only
        // while it is missing, and is empty once it is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, radStoragePermission()) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(radStoragePermission());
        }
        return permissionList;
    }

    /**
     * Both the check and the list call this, so they always name the same permission for the
     * running API level.
     */
    private static String radStoragePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * Returns null below Android M; otherwise RECORD_AUDIO in a one-element list if it is not yet
     * granted, or an empty list.
     */
    public static List<String> getAudioPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        List<String> permissionList = new ArrayList<>();
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        for (String permission : permissions) {
            int checkPermission = ContextCompat.checkSelfPermission(context, permission);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        return permissionList;
    }

    /**
     * Same shape as getAudioPermission, for CAMERA alone.
     */
    public static List<String> getOnlyCameraPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        List<String> permissionList = new ArrayList<>();
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        for (String permission : permissions) {
            int checkPermission = ContextCompat.checkSelfPermission(context, permission);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        return permissionList;
    }

    /**
     * Below Android M this returns true unconditionally. Otherwise it stops at the first
     * permission not granted; an empty perms array skips the loop and returns true.
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull @Size(min = 1L) String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        for (String perm : perms) {
            boolean hasPerm = (ContextCompat.checkSelfPermission(context, perm) ==
                    PackageManager.PERMISSION_GRANTED);
            if (!hasPerm) {
                return false;
            }
        }

        return true;
    }

    /**
     * An empty array counts as not granted. For example, {PERMISSION_GRANTED, PERMISSION_DENIED}
     * returns false at the second entry.
     */
    public static boolean isAllGranted(int[] grantResults) {
        if (grantResults.length > 0) {
            for (int singleResult : grantResults) {
                if (singleResult != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Opens this app's details page in system settings through a package URI, passing requestCode
     * for the result. Any exception is printed and swallowed, which leaves the caller with no
     * result and no signal.
     */
    public static void goIntentSetting(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
