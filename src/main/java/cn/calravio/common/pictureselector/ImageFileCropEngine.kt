package cn.calravio.common.pictureselector

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * 拍照/选图后的裁剪：正方形裁剪框
 */
class ImageFileCropEngine(private val context: Context) : CropFileEngine {

    fun buildOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(true)
        options.setShowCropGrid(false)
        options.withAspectRatio(1f, 1f)
        return options
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val uCrop = UCrop.of(srcUri, destinationUri)
        uCrop.withOptions(buildOptions())
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }
}
