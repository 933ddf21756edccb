/*
 * Presents a full-screen menu that cannot be cancelled by outside touch or back, for choosing the
 * auction's paiping value from six labels on the shared AuctionUtils.auctionMenuData holder. On
 * view creation it clears any staged paiping2 and highlights the label matching the current
 * paiping. It then wires the rows: the first five write their label text straight into paiping,
 * and the sixth opens AuctionMenuZidingyiDialog. OK commits a staged paiping2, and every exit
 * posts ShowAuctionMenuEvent before dismissing.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogAuctionMemuPaipingBinding
import cn.calravio.chatroom.event.ShowAuctionMenuEvent
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.common.base.DataBindingDialogFragment

import com.blankj.utilcode.util.ScreenUtils

import org.greenrobot.eventbus.EventBus

class AuctionMenuPaiPingDialog : DataBindingDialogFragment<DialogAuctionMemuPaipingBinding>() {

    override val mlayoutId: Int
        get() = R.layout.dialog_auction_memu_paiping

    /**
     * Both are false, so only the cancel icon, OK or a row closes this dialog.
     */
    override val touchOutSideDismiss: Boolean
        get() = false
    override val cancelAble: Boolean
        get() = false

    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // 设置对话框的大小为全屏
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            params.dimAmount = 0f // 设置背景的透明度(0.0-1.0) 0表示不变暗 1表示全部变暗
            // FLAG_DIM_BEHIND is set but dimAmount is 0, so nothing behind the window is darkened.
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.gravity = Gravity.BOTTOM
            params.width = ScreenUtils.getAppScreenWidth()
            params.height = ScreenUtils.getAppScreenHeight()
            window.attributes = params
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 清除上次未确认的自定义关系
        AuctionUtils.auctionMenuData.value?.paiping2=null
        super.onViewCreated(view, savedInstanceState)
        binding?.cancelIcon?.setOnClickListener {
            EventBus.getDefault().post(ShowAuctionMenuEvent())
            dismiss()
        }
        binding?.okText?.setOnClickListener {
            if (AuctionUtils.auctionMenuData.value?.paiping2!=null){
                // Reassigning the same object through also is what notifies LiveData observers,
                // including the one below; changing the field alone would not.
                AuctionUtils.auctionMenuData.value = AuctionUtils.auctionMenuData.value?.also{
                    it.paiping=AuctionUtils.auctionMenuData.value?.paiping2
                }
            }
            EventBus.getDefault().post(ShowAuctionMenuEvent())
            dismiss()
        }

        // This observer fires once the fragment is started and after each later assignment. It
        // shows the staged custom text on the sixth label, panelText6.
        AuctionUtils.auctionMenuData.observe(this){
            if (AuctionUtils.auctionMenuData.value?.paiping2!=null){
                binding?.panelText6?.text = AuctionUtils.auctionMenuData.value?.paiping2
            }
        }


        val list = listOf(
            binding?.panelText1,
            binding?.panelText2,
            binding?.panelText3,
            binding?.panelText4,
            binding?.panelText5,
            binding?.panelText6
        )
        val list2 = listOf(
            binding?.panelLayout1,
            binding?.panelLayout2,
            binding?.panelLayout3,
            binding?.panelLayout4,
            binding?.panelLayout5,
            binding?.panelLayout6
        )
        // Only the label whose text equals paiping exactly gets alpha 1, and the rest get 0.6. If
        // paiping is null, all six are dimmed.
        val selected: String? = AuctionUtils.auctionMenuData.value?.paiping
        list.forEachIndexed { index, textView ->
            val text = textView?.text
            // The !! requires every label in the binding to be present with text.
            if (text!! == selected) {
                textView?.alpha = 1f
            } else {
                textView?.alpha = 0.6f
            }
            // 最后一项打开自定义关系对话框
            if (index==5){
                // The sixth row stores nothing itself; it passes indexvalue 1 to the custom dialog
                // and closes this one.
                list2[index]?.setOnClickListener {
                    val zidingyiDialog =AuctionMenuZidingyiDialog()
                    zidingyiDialog.indexvalue=1
                    zidingyiDialog.titlename="自定义关系"
                    zidingyiDialog.showNow(requireActivity().supportFragmentManager,"AuctionMenuZidingyiDialog")
                    dismiss()
                }
            }else{
                list2[index]?.setOnClickListener {
                    AuctionUtils.auctionMenuData.value = AuctionUtils.auctionMenuData.value?.also{
                        // Stores the label text as shown, so reopening the dialog highlights this
                        // row again.
                        it.paiping = text.toString()
                    }
                    EventBus.getDefault().post(ShowAuctionMenuEvent())
                    dismiss()
                }
            }
        }



    }
}
