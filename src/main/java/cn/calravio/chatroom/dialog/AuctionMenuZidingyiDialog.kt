/*
 * Edits one field of the shared auction menu data through a full-screen dialog anchored at the
 * bottom of the screen. The caller must set indexvalue and titlename before the view is created.
 * onViewCreated uses them to fill the title and hint, pick the keyboard type and decide which
 * field the confirm button writes. On confirm, the text goes into AuctionUtils.auctionMenuData, a
 * ShowAuctionMenuEvent is posted on the default EventBus, and the dialog closes. Cancel closes it
 * without writing anything.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogAuctionMemuZidingyiBinding
import cn.calravio.chatroom.event.ShowAuctionMenuEvent
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.common.base.DataBindingDialogFragment

import com.blankj.utilcode.util.ScreenUtils

import org.greenrobot.eventbus.EventBus

class AuctionMenuZidingyiDialog : DataBindingDialogFragment<DialogAuctionMemuZidingyiBinding>() {


    /**
     * Reports false to the base class for both outside-touch dismissal and cancelability; within
     * this class only the two click handlers call dismiss.
     */
    override val touchOutSideDismiss: Boolean
        get() = false

    override val cancelAble: Boolean
        get() = false

    /**
     * Selects the edited field: 1 is paiping, 2 shichang, 3 dijia, 4 jiajia; any other value
     * writes nothing on confirm but still posts the event.
     */
    var indexvalue = 0

    var titlename = ""

    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override val mlayoutId: Int = R.layout.dialog_auction_memu_zidingyi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                dimAmount = 0f
                // The dim flag is set, but dimAmount 0 leaves the content behind undimmed; width
                // and height take the full app screen size.
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                gravity = Gravity.BOTTOM
                width = ScreenUtils.getAppScreenWidth()
                height = ScreenUtils.getAppScreenHeight()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //值
        binding?.titleText?.text = titlename
        binding?.inputEdit?.hint = "请输入$titlename"

        //取消
        binding?.cancelIcon?.setOnClickListener {
            dismiss()
        }

        //确认
        binding?.okText?.setOnClickListener {
            val text = binding?.inputEdit?.text
            if(indexvalue==1){
                // Each branch writes the same string to both paired fields, then assigns the
                // object back through the value setter; for example, indexvalue 3 with input 500
                // sets dijia2 and dijia to "500".
                AuctionUtils.auctionMenuData.value?.apply {
                    paiping2 = text.toString()
                    paiping = text.toString()
                }.run {
                    AuctionUtils.auctionMenuData.value = this
                }
            }else if(indexvalue==2){
                AuctionUtils.auctionMenuData.value?.apply {
                    shichang2 = text.toString()
                    shichang= text.toString()
                }.run {
                    AuctionUtils.auctionMenuData.value = this
                }
            }else if(indexvalue==3){
                AuctionUtils.auctionMenuData.value?.apply {
                    dijia2 = text.toString()
                    dijia= text.toString()
                }.run {
                    AuctionUtils.auctionMenuData.value = this
                }
            }else if(indexvalue==4){
                AuctionUtils.auctionMenuData.value?.apply {
                    jiajia2 = text.toString()
                    jiajia= text.toString()
                }.run {
                    AuctionUtils.auctionMenuData.value = this
                }
            }

            EventBus.getDefault().post(ShowAuctionMenuEvent())
            dismiss()
        }


        // Case 1 accepts free text and cases 2 to 4 accept digits only; any other value keeps the
        // input type from the layout.
        if(indexvalue==1){
            binding?.inputEdit?.inputType = InputType.TYPE_CLASS_TEXT
        }else if(indexvalue==2){
            binding?.inputEdit?.inputType = InputType.TYPE_CLASS_NUMBER
        }else if(indexvalue==3){
            binding?.inputEdit?.inputType = InputType.TYPE_CLASS_NUMBER
        }else if(indexvalue==4){
            binding?.inputEdit?.inputType = InputType.TYPE_CLASS_NUMBER
        }

    }
}
