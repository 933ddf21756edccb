/*
 * Runs the voice input panel. On creation it sizes the bottom area to the soft keyboard's height
 * and registers a handler on imgRecord. Record status codes show, adjust or close a loading popup.
 * A finished recording is uploaded through AliOSSUpload, and the result goes to
 * mKeyBoardShowListener.onVoiceSned. The popup reference is shared by the handler, the dismiss
 * helper and onDestroyView, which also detaches the handler.
 */
package com.bralazo.chat.input

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.kpswitch.util.KeyboardUtil
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ChatFragmentVoiceBinding
import com.bralazo.chat.listenter.ChatInputHandler
import com.bralazo.chat.utils.DialogManager
import com.bralazo.chat.view.UploadAudioLoadingPopupView

class ChatVoiceFragment @JvmOverloads constructor(
    private val mLayoutId: Int = R.layout.chat_fragment_voice,
) : DataBindingFragment<ChatFragmentVoiceBinding>() {

    private var mKeyBoardShowListener: InputLayout.OnKeyBoardShowListener? = null

    // 增加上传弹框
    private var uploadAudioDialog: UploadAudioLoadingPopupView? = null

    private fun initView() {
        // Width becomes the app screen width and height the stored keyboard height, so the panel
        // fills the space the keyboard would take.
        val layoutParams = binding?.llBottomAttr?.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ScreenUtils.getAppScreenWidth()
        layoutParams.height = KeyboardUtil.getKeyboardHeight(context)
        binding?.llBottomAttr?.layoutParams = layoutParams

        binding?.imgRecord?.setChatInputHandler( object : ChatInputHandler {
            override fun onInputAreaClick() {
            }
            override fun onRecordStatusChanged( status: Int) {
                // Status 1 creates the popup once and turns cancel mode off. 2 and 3 just close
                // it, 4 and 5 show a toast and close it, and 6 turns cancel mode on. Any other
                // value is ignored.
                when (status) {
                    1 -> {
                        // Creating the popup only when none is held keeps repeated status 1 events
                        // from stacking popups; the dismiss helper nulls the field so the next
                        // recording gets a new one.
                        if (uploadAudioDialog == null) {
                            uploadAudioDialog = DialogManager.showChatAudioLoading(requireContext())
                        }
                        uploadAudioDialog?.setCancelMode(false)
                    }

                    2,3 -> uploadAudioDialogDismiss()
                    4 -> {
                        ToastUtils.show(getString(R.string.record_duration_too_short))
                        uploadAudioDialogDismiss()

                    }
                    5 -> {
                        ToastUtils.show(getString(R.string.module_chat_record_failed))
                        uploadAudioDialogDismiss()
                    }

                    6 -> uploadAudioDialog?.setCancelMode(true)
                }

            }
            override fun onRecordSuccess( path: String, time: Int) {
                // When the UI is no longer active the recording is dropped without uploading.
                if (!isAlbumUiActive()) return
                val cloudFilename = System.currentTimeMillis().toString()
                // The popup is closed before the upload starts, so nothing is shown while it runs.
                uploadAudioDialogDismiss()
                AliOSSUpload.updaload(cloudFilename, path, {
                    // Both upload callbacks check again, because the fragment may have lost its
                    // view or activity while the upload ran.
                    if (isAlbumUiActive()) {
                        // Integer division truncates, so a time of 2500 is passed as 2.
                        mKeyBoardShowListener?.onVoiceSned(it, (time / 1000).toLong())
                    }
                }, {
                    if (isAlbumUiActive()) {
                        ToastUtils.show(getString(R.string.upload_fail))
                    }
                })
            }
        })

    }

    /**
     * True only when the fragment is attached, its activity is neither finishing nor destroyed,
     * and a view lifecycle exists at least in STARTED state. With no view, the owner is null and
     * the result is false.
     */
    private fun isAlbumUiActive(): Boolean {
        val act = activity ?: return false
        if (!isAdded || context == null || act.isFinishing || act.isDestroyed) {
            return false
        }
        val lo = viewLifecycleOwnerLiveData.value ?: return false
        return lo.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun getMLayoutId(): Int = mLayoutId

    override fun onCreated() {
        initView()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Closing the popup and clearing the handler keeps record callbacks from touching a
        // fragment whose view is gone.
        uploadAudioDialogDismiss()
        binding?.imgRecord?.setChatInputHandler(null)
    }
    private fun uploadAudioDialogDismiss() {
        uploadAudioDialog?.dismiss()
        uploadAudioDialog = null
    }

    /**
     * A null or unset listener means upload results are silently discarded.
     */
    fun setKeyBoardShowListener(listener: InputLayout.OnKeyBoardShowListener?) {
        this.mKeyBoardShowListener =listener
    }
}
