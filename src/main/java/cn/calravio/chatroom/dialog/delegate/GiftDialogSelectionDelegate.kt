/*
 * Keeps the gift send area in step with which mic-seat members are selected. The select methods
 * rewrite every member's flag and ask the owner to refresh. refBtnUnselect reads those flags back,
 * toggles the prompt, the left layout and the countdown text, and may start a free-gift countdown
 * or request the capsule dialog.
 */
package cn.calravio.chatroom.dialog.delegate

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftBinding
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils

/**
 * 礼物弹窗选中行为委托。
 * 职责：管理礼物选中、免费倒计时等行为。
 */
class GiftDialogSelectionDelegate(
    private val bindingProvider: () -> ModuleChartroomDialogGiftBinding?,
    private val maiWeiListProvider: () -> MutableList<MikePosDetail>?,
    private val giftBeanProvider: () -> GiftBean?,
    private val giftIdProvider: () -> String?,
    private val tabTypeProvider: () -> Int,
    private val onShowCapsuleDialog: () -> Unit,
    private val onFreeTimerCreate: (duration: Long, textTime: TextView?, leftLayout: View?) -> CountDownTimer?,
    private val onNotifyMicChanged: () -> Unit,
    private val onRelativesVisible: (selectionList: MutableList<MikePosDetail>?) -> Unit,
    private val isPersonRoom: Boolean = false
) {
    /**
     * This is cancelled before each replacement and on every path that hides the countdown text.
     */
    var freeTimer: CountDownTimer? = null

    fun isRelationShipGift(): Boolean {
        // This is true only when qinyouCategory is set and either the room is personal or
        // ChatVoiceManager.isBaoTaGift rejects the gift id.
        return null != giftBeanProvider()?.qinyouCategory && (isPersonRoom
                || !ChatVoiceManager.isBaoTaGift(giftBeanProvider()?.giftId))
    }

    fun refBtnUnselect(loadData: Boolean = false, isSwitchTab: Boolean = false) {
        // A member counts only if it is flagged and its trimmed uid is non-empty and not the text
        // null in any case. For example, uid " NULL " trims to NULL and is excluded.
        val selectionList = maiWeiListProvider()?.filter { f ->
            val uid = f.uid?.trim()
            f.select && !uid.isNullOrEmpty() && !"null".equals(uid, ignoreCase = true)
        }?.toMutableList()
        val num = selectionList?.size ?: 0
        val binding = bindingProvider()

        if (num > 0 && !TextUtils.isEmpty(giftIdProvider())) {
            binding?.btnUnselect?.visibility = View.GONE
            binding?.leftLayout?.visibility = View.VISIBLE
            // The countdown is stored per user under freeTime plus the uid. A value of 0 or less
            // starts no timer and leaves leftLayout visible. A positive value swaps leftLayout for
            // the countdown text.
            if (tabTypeProvider() == 0 && null != giftBeanProvider() && "free" == giftBeanProvider()?.category && !JobUtils.hasFree) {
                freeTimer?.cancel()
                val freeTime = UserUtils.getUserInfo().uid.let { MmkvHelper.getLong("freeTime$it") }
                if (freeTime > 0) {
                    binding?.leftLayout?.visibility = View.GONE
                    binding?.textTime?.visibility = View.VISIBLE
                    freeTimer = onFreeTimerCreate(
                        freeTime,
                        binding?.textTime,
                        binding?.leftLayout
                    )
                    freeTimer?.start()
                }
                onRelativesVisible(selectionList)
                // Returns early so the countdown text is not hidden below. onRelativesVisible
                // still runs exactly once, as it does on every path.
                return
            } else if ("jiaonang" == giftBeanProvider()?.category && !loadData && !isSwitchTab) {
                binding?.textTime?.visibility = View.GONE
                freeTimer?.cancel()
                onShowCapsuleDialog()
            } else {
                binding?.textTime?.visibility = View.GONE
                freeTimer?.cancel()
            }
        } else {
            binding?.textTime?.visibility = View.GONE
            freeTimer?.cancel()
            binding?.btnUnselect?.text = "请选择赠送对象"
            binding?.btnUnselect?.visibility = View.VISIBLE
            binding?.leftLayout?.visibility = View.GONE
        }
        onRelativesVisible(selectionList)
    }

    fun setSelectAll(isSelectAll: Boolean) {
        // Every flag is rewritten, so isSelectAll false clears them all.
        maiWeiListProvider()?.forEach { orderedMember ->
            val uid = orderedMember.uid?.trim()
            var isSelect = false
            if (isSelectAll) {
                if (!uid.isNullOrEmpty() && !"null".equals(
                        uid,
                        ignoreCase = true
                    )
                ) {
                    isSelect = true
                }
            }
            orderedMember.select = isSelect
        }
        onNotifyMicChanged()
    }

    fun setSelectOne(position: Int) {
        // A position out of range clears every member.
        maiWeiListProvider()?.forEachIndexed { index, orderedMember ->
            val uid = orderedMember.uid?.trim()
            var isSelect = false
            if (index == position) {
                if (!uid.isNullOrEmpty() && !"null".equals(
                        uid,
                        ignoreCase = true
                    )
                ) {
                    isSelect = true
                }
            }
            orderedMember.select = isSelect
        }
        onNotifyMicChanged()
    }
}
