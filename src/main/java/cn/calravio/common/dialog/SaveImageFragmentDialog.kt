/*
 * Bottom dialog that saves the image at a URL to the gallery. newInstance puts the URL into the
 * arguments under KEY_URL, and onViewCreated reads it back and wires the cancel and save buttons.
 * Saving loads a bitmap with Glide, passes it to FileUtils.saveImageToGallery1 and shows a result
 * toast. The dialog closes as soon as the load starts, not when it ends.
 */
package cn.calravio.common.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.calravio.common.R
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.databinding.DialogSaveImageBinding
import cn.calravio.common.utils.FileUtils
import cn.calravio.common.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 查看大图时的“保存图片”底部弹窗
 */
class SaveImageFragmentDialog : DataBindingDialogFragment<DialogSaveImageBinding>() {

    override val mlayoutId: Int
        get() = R.layout.dialog_save_image

    override fun onStart() {
        super.onStart()
        // Sets the window to full width with wrapped height, pinned to the bottom. The transparent
        // window background lets the layout's own background show.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(KEY_URL)
        binding?.tvCancel?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.tvSave?.setOnClickListener {
            val appContext = requireContext().applicationContext
            // The application context ties the load to the app rather than to this fragment, so
            // the dismiss below does not cancel it.
            Glide.with(appContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val saved = FileUtils.saveImageToGallery1(appContext, resource)
                    ToastUtils.show(if (saved) "已保存到相册" else "保存失败")
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    ToastUtils.show("保存失败")
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once state has
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun newInstance(url: String?): SaveImageFragmentDialog = SaveImageFragmentDialog().apply {
            arguments = Bundle().apply { putString(KEY_URL, url) }
        }
    }
}
