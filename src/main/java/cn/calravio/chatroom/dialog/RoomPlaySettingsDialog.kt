/*
 * Bottom dialog that switches the room between normal play and PK play with a chosen duration. On
 * view creation it wires two checkboxes that keep each other's state opposite, five duration
 * labels whose tapped index is kept in mSelectedIndex, and a confirm button. Confirming reads
 * which box is checked, turns the selected label into seconds and calls setRoomType. That method
 * asks ChatViewModel to start PK preparation or to remove it, then updates ChatVoiceManager and
 * LiveRoomHolder and closes. The dialog registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.PkRootEntity
import cn.calravio.chatroom.databinding.DialogRoomGamePalySettingsBinding
import cn.calravio.chatroom.event.RoomSetEvent
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomPlaySettingsDialog : DataBindingDialogFragment<DialogRoomGamePalySettingsBinding>() {
    val chatViewModel by viewModel<ChatViewModel>()
    var identity = ""
    override val mlayoutId: Int
        get() = R.layout.dialog_room_game_paly_settings

    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)//注册

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreate, so the bus drops its reference once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the attributes are copied out,
        // changed and assigned back so the window applies them.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = attributes
            attributes.dimAmount = 0f// 0是透明 1是黑色不透明
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND// 背景变暗
            attributes.gravity = Gravity.BOTTOM
            // Full app screen width plus bottom gravity makes the dialog span the bottom edge.
            attributes.width = ScreenUtils.getAppScreenWidth()
            this.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnClose?.setOnClickListener {
            // 关闭对话框
            dismiss()
        }
        binding?.topRightButton?.clickWithTrigger {
            val checkType = getSelectedOption()
            when (checkType) {
                1 -> {
                    // 获取文本
                    val time:Int = (textViews[mSelectedIndex].text.toString().replace("分钟", "").toSafeInt())*60
                    setRoomType("1",time)
                }
                0 -> {
                    // Normal play sends no duration.
                    setRoomType("0",0)
                }
                else -> ToastUtils.show("请选择房间类型")
            }
        }
        // Must be assigned before the checkbox state is set below, because checking checkBoxPK
        // calls updateSelection, which reads this lateinit list.
        textViews = listOf(binding?.tvPkTime1!!,binding?.tvPkTime2!!,binding?.tvPkTime3!!,binding?.tvPkTime4!!,binding?.tvPkTime5!!)
        textViews.forEachIndexed {index,view->
            view.setOnClickListener {
                updateSelection(index)
            }
        }

        // 查找CheckBox并设置监听器
        binding?.checkBoxPK!!.setOnCheckedChangeListener { _, isChecked ->
            binding?.horizontalScrollView!!.visibility = if (isChecked) View.VISIBLE else View.GONE
            if(isChecked){
                // Each time PK is chosen the duration resets to the third label (index 2), the
                // same as the default of mSelectedIndex.
                updateSelection(2)
            }
            // Setting the other box fires its listener too: checking PK unchecks Normal, whose
            // listener sets PK to true again, which is no change, so the bounce ends there and the
            // two boxes stay opposite.
            binding?.checkBoxNormal!!.isChecked = !isChecked
        }
        // 查找CheckBox并设置监听器
        binding?.checkBoxNormal!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The scroll view is hidden here only when Normal is checked; when Normal is
                // unchecked, PK gets checked and its listener shows the scroll view.
                binding?.horizontalScrollView!!.visibility = View.GONE
            }
            binding?.checkBoxPK!!.isChecked = !isChecked
        }

        //判断当前是否为pk房间
        if(LiveRoomHolder.isPKModel()){
            binding?.checkBoxPK!!.isChecked =true
        }else{
            binding?.checkBoxNormal!!.isChecked = true
        }
        // Widens the tap target by 26dp on each side of the view.
        expandTouchArea(binding?.btnNormalRoom!!, SizeUtils.dp2px(26f))
        expandTouchArea(binding?.checkBoxPK!!, SizeUtils.dp2px(26f))

    }

    /**
     * Normal is tested first, so it yields 0 if both were checked; -1 comes back only when neither
     * is checked.
     */
    private fun getSelectedOption(): Int {
        return when {
            binding?.checkBoxNormal?.isChecked == true -> 0
            binding?.checkBoxPK?.isChecked == true -> 1
            else -> -1 // 没有选中任何选项
        }
    }

    private lateinit var textViews: List<TextView>
    /**
     * Index into textViews of the chosen duration; it starts at the third label.
     */
    private var mSelectedIndex = 2

    private fun setRoomType(type:String,time:Int){
        // Switching is refused while a PK entity exists and is past its prepare stage; with no
        // entity, or during preparation, the switch goes ahead.
        if (LiveRoomHolder.isPKModel() ) {
            val chatVoiceManager = ChatVoiceManager.getPkEntity()
            if(chatVoiceManager != null && !(chatVoiceManager.isPrepareProgress())){
                ToastUtils.show("pk中，无法切换房间玩法")
                return
            }

        }
        // Both branches close with dismissAllowingStateLoss, which does not throw if the callback
        // arrives after the fragment's state was saved; on error the dialog stays open and shows
        // the message.
        if(type == "1"){
            //pk
            chatViewModel.pushPreparePK(hashMapOf(
                "roomId" to ChatVoiceManager.getRoomId(),
                "pkDuration" to time
            ) ,success = {
                it?.let {
                    // Only a non-null result updates the entity and the mode; if that result is
                    // not a PkRootEntity, null is stored. The dialog closes on success either way.
                    ChatVoiceManager.setPkEntity((it as? PkRootEntity)?.pk, "pushPreparePK")
                    LiveRoomHolder.setModel(true)
                }
                dismissAllowingStateLoss()
            }, error = {
                ToastUtils.showCenter(it?.errorMessage)
            })
        }else{
            //无
            chatViewModel.delRenewTag(roomId = ChatVoiceManager.getRoomId(), success = {
                ChatVoiceManager.setPkEntity(null, "delRenewTag")
                LiveRoomHolder.setModel(false)
                dismissAllowingStateLoss()
            }, error = {
                ToastUtils.showCenter(it?.errorMessage)
            })
        }

    }

    /**
     * Repaints all five labels so that only the one at selectedIndex looks selected; an index
     * outside 0..4 clears every highlight and leaves mSelectedIndex unchanged.
     */
    private fun updateSelection(selectedIndex: Int) {
        textViews.forEachIndexed { index, textView ->
            if (index == selectedIndex) {
                mSelectedIndex = selectedIndex
                textView.setBackgroundResource(R.drawable.bg_shape_pk_time_selected)
                textView.setTextColor(Color.parseColor("#ff222222"))
            } else {
                textView.setBackgroundResource(R.drawable.bg_shape_pk_time_normal)
                textView.setTextColor(Color.parseColor("#80ffffff"))
            }
        }
    }

    fun expandTouchArea(view: View, expandSize: Int) {
        // 获取父布局
        val parentView = view.parent as View

        // 延迟获取父布局的触摸区域，因为父布局可能还没有完成布局
        parentView.post {
            // getHitRect gives the view's bounds in the parent's coordinates, which is the frame
            // that TouchDelegate expects.
            val rect = Rect()
            view.getHitRect(rect)

            // 扩展矩形区域
            rect.left -= expandSize
            rect.top -= expandSize
            rect.right += expandSize
            rect.bottom += expandSize

            // 设置新的触摸委托
            parentView.touchDelegate = TouchDelegate(rect, view)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomSet(event: RoomSetEvent) {

    }
}
