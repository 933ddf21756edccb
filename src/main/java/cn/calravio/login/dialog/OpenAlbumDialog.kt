/*
 * Presents a bottom dialog with pick-from-album, take-photo and cancel buttons, and reports the
 * choice to one registered listener as an integer code. onStart restyles the window each time the
 * dialog starts, and onViewCreated wires the buttons to call whatever listener is set at click
 * time.
 */
package cn.calravio.login.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.login.R
import cn.calravio.login.databinding.ModuleLoginOpenAlbumDialogBinding

import com.blankj.utilcode.util.ScreenUtils

class OpenAlbumDialog : DataBindingDialogFragment<ModuleLoginOpenAlbumDialogBinding>() {
    override val mlayoutId: Int get() {
        return R.layout.module_login_open_album_dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 设置圆角背景
            setBackgroundDrawableResource(R.drawable.bg_ffffff_top_16)
            // The attributes are read, changed and assigned back so the window applies the new
            // gravity and width.
            val params = attributes
            // 底部弹出
            params.gravity = Gravity.BOTTOM
            // 全屏宽度
            params.width = ScreenUtils.getAppScreenWidth()
            attributes = params
        }
    }

    /**
     * Only one listener is kept, so setting it again replaces the old one and null silences the
     * buttons.
     */
    private var listener: ((Int) -> Unit)? = null

    fun setListener(l: ((Int) -> Unit)?) {
        listener = l
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons only report their code and do not dismiss the dialog themselves.
        binding?.btnOpenAlbum?.setOnClickListener {
            listener?.invoke(0)  // 0 = 选图
        }
        binding?.btnTake?.setOnClickListener {
            listener?.invoke(1)  // 1 = 拍照
        }
        binding?.btnCancel?.setOnClickListener {
            listener?.invoke(2)  // 2 = 取消
        }
    }
}
