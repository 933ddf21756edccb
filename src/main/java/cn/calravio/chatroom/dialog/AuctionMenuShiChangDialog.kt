/*
 * Presents a full-screen menu that cannot be cancelled by outside touch or back, for choosing the
 * auction duration shichang from five labels on the shared AuctionUtils.auctionMenuData holder.
 * After view creation it clears any staged shichang2 and highlights the label matching the current
 * duration. The first four rows store their number without the "天" suffix, and the fifth opens
 * AuctionMenuZidingyiDialog. OK commits a staged shichang2, and every exit posts
 * ShowAuctionMenuEvent before dismissing.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogAuctionMemuShichangBinding
import cn.calravio.chatroom.event.ShowAuctionMenuEvent
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.common.base.DataBindingDialogFragment

import com.blankj.utilcode.util.ScreenUtils

import org.greenrobot.eventbus.EventBus

class AuctionMenuShiChangDialog : DataBindingDialogFragment<DialogAuctionMemuShichangBinding>() {

    override val mlayoutId: Int
        get() = R.layout.dialog_auction_memu_shichang

    override val touchOutSideDismiss: Boolean
        get() = false
    /**
     * With both flags false, the dialog closes only through its cancel icon, OK or a row.
     */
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
            // The dim flag is set with dimAmount 0, so the screen behind keeps its brightness.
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
        super.onViewCreated(view, savedInstanceState)
        // 清除上次未确认的自定义时长
        AuctionUtils.auctionMenuData.value?.shichang2=null
        binding?.cancelIcon?.setOnClickListener {
            EventBus.getDefault().post(ShowAuctionMenuEvent())
            dismiss()
        }
        binding?.okText?.setOnClickListener {
            if (AuctionUtils.auctionMenuData.value?.shichang2!=null){
                // Assigning the same object back through also triggers observers; mutating
                // shichang alone would not notify them.
                AuctionUtils.auctionMenuData.value = AuctionUtils.auctionMenuData.value?.also{
                    it.shichang=AuctionUtils.auctionMenuData.value?.shichang2
                }
            }
            EventBus.getDefault().post(ShowAuctionMenuEvent())
            dismiss()
        }

        // Shows the staged custom duration on the fifth label, panelText5, whenever the value is
        // reassigned after start.
        AuctionUtils.auctionMenuData.observe(this){
            if (AuctionUtils.auctionMenuData.value?.shichang2!=null){
                binding?.panelText5?.text = AuctionUtils.auctionMenuData.value?.shichang2
            }
        }



        val list = listOf(
            binding?.panelText1,
            binding?.panelText2,
            binding?.panelText3,
            binding?.panelText4,
            binding?.panelText5
        )
        val list2 = listOf(
            binding?.panelLayout1,
            binding?.panelLayout2,
            binding?.panelLayout3,
            binding?.panelLayout4,
            binding?.panelLayout5
        )
        // Stored durations carry no unit, so "天" is appended before comparing: shichang "7" gives
        // "7天" and highlights that label. A null holder or shichang yields "null天", which leaves
        // every label dimmed.
        val selected: String = AuctionUtils.auctionMenuData.value?.shichang+"天"
        list.forEachIndexed { index, textView ->
            val text = textView?.text
            // The !! requires each of the five labels to be bound with text.
            if (text!! == selected) {
                textView?.alpha = 1f
            } else {
                textView?.alpha = 0.6f
            }
            // 最后一项打开自定义时长对话框
            if (index==4){
                // The fifth row passes indexvalue 2 to the custom dialog instead of writing
                // shichang, then closes this menu.
                list2[index]?.setOnClickListener {
                    val zidingyiDialog =AuctionMenuZidingyiDialog()
                    zidingyiDialog.indexvalue=2
                    zidingyiDialog.titlename="自定义时长"
                    zidingyiDialog.showNow(requireActivity().supportFragmentManager,"AuctionMenuZidingyiDialog")
                    dismiss()
                }
            }else{
                list2[index]?.setOnClickListener {
                    AuctionUtils.auctionMenuData.value = AuctionUtils.auctionMenuData.value?.also{
                        // Reverses the suffix added above: label "3天" stores "3", which later
                        // compares as "3天" again.
                        it.shichang = text.toString().replace("天","")
                    }
                    EventBus.getDefault().post(ShowAuctionMenuEvent())
                    dismiss()
                }
            }
        }



    }
}
