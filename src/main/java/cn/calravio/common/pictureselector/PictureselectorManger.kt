/*
 * Opens an image picker or the camera and reports the chosen LocalMedia through caller lambdas.
 * openAlbum walks the context chain to a live FragmentActivity, packs the options and both lambdas
 * into a SystemPhotoPickerFragment.Request and hands it to launch. takePhoto first asks for the
 * camera permission through XXPermissions, and only when every requested permission is granted
 * does it open PictureSelector's camera. That camera uses an ImageFileCropEngine, is locked to
 * portrait, and forwards its cancel and result to the caller.
 */
package cn.calravio.common.pictureselector

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList

class PictureselectorManger {

    /**
     * Follows baseContext until it reaches a FragmentActivity. It stops if a wrapper returns
     * itself, so a self-referencing chain cannot loop, and it returns null when the chain ends at
     * a context that is not an activity.
     */
    private fun findFragmentActivity(context: Context): FragmentActivity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is FragmentActivity) {
                return current
            }
            val next = current.baseContext
            if (next == current) {
                break
            }
            current = next
        }
        return current as? FragmentActivity
    }

    /**
     * 方法描述: 相册选图
     */
    fun openAlbum(
        context: Context,
        onResult: (ArrayList<LocalMedia>?) -> Unit,
        onCancel: () -> Unit,
        selectionMode: Int = 1,
        maxSelectNum: Int = 1,
        isCrop: Boolean = true,
        supportDynamicImage: Boolean = false,
    ) {
        // onCancel is the only failure signal here: no FragmentActivity, a finishing or destroyed
        // activity, or a failed launch each end up calling it.
        val activity = findFragmentActivity(context) ?: return run { onCancel.invoke() }
        if (activity.isFinishing || activity.isDestroyed) {
            onCancel.invoke()
            return
        }

        // With the defaults, one item is picked, cropping is on and dynamic images are off.
        val request = SystemPhotoPickerFragment.Request(
            selectionMode = selectionMode,
            maxSelectNum = maxSelectNum,
            isCrop = isCrop,
            supportDynamicImage = supportDynamicImage,
            callback = SystemPhotoPickerFragment.Callback(
                onResult = onResult,
                onCancel = onCancel,
            ),
        )

        // launch returns whether the picker started; on false the caller hears about it through
        // onCancel.
        if (!SystemPhotoPickerFragment.launch(activity, request)) {
            onCancel.invoke()
        }
    }

    /**
     * 方法描述: 拍照
     */
    fun takePhoto(context: Context, onResult: (ArrayList<LocalMedia>?) -> Unit, onCancel: () -> Unit) {
        XXPermissions.with(context)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean,
                ) {
                    // A partial grant returns here without opening the camera.
                    if (!allGranted) {
                        return
                    }
                    PictureSelector.create(context)
                        .openCamera(SelectMimeType.ofImage())
                        .setCropEngine(ImageFileCropEngine(context))
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onCancel() {
                                onCancel.invoke()
                            }

                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                onResult.invoke(result)
                            }
                        })
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean,
                ) {
                    // startPermissionActivity is called only when doNotAskAgain is true. Neither
                    // takePhoto callback runs on denial.
                    if (doNotAskAgain) {
                        // Sends the user to the permission settings for the denied permissions,
                        // because the request dialog will not be shown again.
                        XXPermissions.startPermissionActivity(context, permissions)
                    }
                }
            })
    }

}
