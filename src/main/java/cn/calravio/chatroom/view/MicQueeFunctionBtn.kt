/*
 * A FrameLayout button for a room's mic queue that picks its icon, badge and click action from
 * queue state, and opens, refreshes or closes one queue-list dialog fragment found by a fixed tag.
 * setMicFindBtn sets a mode number from the presiding, boss-queue, queue and on-mic flags, in that
 * order of priority. The click handler later reads that mode to choose which dialog to open.
 * setChatViewModel feeds two queue counts into the badge and closes the dialog after a down-mic
 * event. All dialog work needs a BaseActivity host, and clicks need
 * DistributionOrdersRoomActivityV2.
 */
package cn.calravio.chatroom.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.databinding.MicQueeBtnLayoutBinding
import cn.calravio.chatroom.orderv2.dialog.MicQueeListPresideDialog
import cn.calravio.chatroom.vm.ChatViewModel2
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils

class MicQueeFunctionBtn(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
    /**
     * Inflated without a parent, then attached by addView in init.
     */
    private val binding: MicQueeBtnLayoutBinding by lazy {
        MicQueeBtnLayoutBinding.inflate(LayoutInflater.from(context))
    }

    private val mTag = "MicQueeListPresideDialog"

    init {
        addView(binding.root)
        // The fields declared below this init block get their initial values after it runs, which
        // is fine because the listener reads them only at click time. Before setMicFindBtn runs
        // with isPreside false, mType is 0, so a click outside presiding does nothing.
        binding.micIcon.setOnClickListener {
            if (!ClickUtils.isClickAvalible(800)) {
                return@setOnClickListener
            }
            val activity = context as? DistributionOrdersRoomActivityV2 ?: return@setOnClickListener
            val isSelfOnMic = activity.isSelfOnMic()
            val micPos = activity.mikePosDetail?.mikePos
            val roomId = activity.roomId.orEmpty()
            // A presider gets the callback with true instead of a dialog. In that case mType keeps
            // whatever value it had before.
            if (mIsPreside) {
                onClickCallBack?.invoke(true)
            } else if (mType == 1 || mType == 4) {
                showMicListPresideDialog(roomId, false, isSelfOnMic, micPos)
            } else if (mType == 2) {
                // Mode 2 opens the buddy-style dialog only for a master user; anyone else gets no
                // response.
                if (UserUtils.isMaster()) {
                    showMicListPresideDialog(roomId, true, isSelfOnMic, micPos)
                }
            } else if (mType == 3) {
                // Mode 3 uses the user's own mic position, not mikePosDetail, and classifies it as
                // buddy or not. An empty position opens nothing.
                val selfOnMicDetail = activity.selfOnMicDetail
                val pos = selfOnMicDetail?.mikePos
                if (!TextUtils.isEmpty(pos)) {
                    val isBuddy = LiveRoomHolder.isV2NomalMic(pos)
                    showMicListPresideDialog(roomId, isBuddy, isSelfOnMic, pos)
                }
            }
        }
    }

    private var mIsPreside: Boolean = false
    private var mType: Int = 0
    private var mOnMicQuee: Boolean = false//当前用户是否有经纪人排麦
    private var mOnBossMicQuee: Boolean = false//当前用户是否有老板排麦

    private var guestQueueCount: Int = 0
    private var masterQueueCount: Int = 0
    private fun setMicNum(num: Int) {
        // The badge shows only for a presider with a positive count. For example, 2 guests plus 1
        // master shows "3".
        binding.roomMicQueeNum.visibility = if (num > 0 && mIsPreside) VISIBLE else GONE
        binding.roomMicQueeNum.text = num.toString()
    }

    private fun updateMicNum() {
        val micNum = guestQueueCount + masterQueueCount
        setMicNum(micNum)
    }

    var onClickCallBack: ((Boolean) -> Unit)? = null

    fun onDestroy() {
        dismissMicQueeListPresideDialog()
    }

    fun setChatViewModel(
        chatViewModel: ChatViewModel2?,
        owner: LifecycleOwner
    ) {
        //设置麦位数量
        chatViewModel?.dialogText?.observe(owner, Observer {
            // The pair's first value is the guest count and its second is the master count.
            guestQueueCount = it.first
            masterQueueCount = it.second
            updateMicNum()
        })
        chatViewModel?.downMikeComplete?.observe(owner, Observer {
            //下麦后关闭排麦列表
            dismissMicQueeListPresideDialog()
        })
    }

    private fun dismissMicQueeListPresideDialog() {
        var supportFragmentManager = (context as? BaseActivity<*>)?.supportFragmentManager
        val mc = supportFragmentManager?.findFragmentByTag(mTag)
        if (mc is MicQueeListPresideDialog && mc.isVisible) {
            mc.dismissAllowingStateLoss()
        }
    }

    //设置按钮状态
    //这两个状态不为空才更改，为空则保持不变
    fun setMicFindBtn(
        onMicQuee: Boolean?, onBossMicQuee: Boolean?,
        isSelfOnMic: Boolean, isPreside: Boolean, micPos: String? = null,
        masterMikeQueue: List<UserInfo>? = null,
        bossMikeQueue: List<UserInfo>? = null
    ) {
        // Null leaves the stored flag as it was; only an explicit true or false changes it.
        if (onMicQuee != null) {
            mOnMicQuee = onMicQuee
        }
        if (onBossMicQuee != null) {
            mOnBossMicQuee = onBossMicQuee
        }
        mIsPreside = isPreside
        updateMicNum()
        // The first matching case wins. With both queue flags true, mType becomes 1, and presiding
        // overrides both.
        when {
            isPreside -> {
                binding.micIcon.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_mic_quee))
            }

            mOnBossMicQuee -> {
                mType = 1
                binding.micIcon.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_mic_on_quee))
            }

            mOnMicQuee -> {
                mType = 2
                binding.micIcon.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_mic_on_quee))
            }

            isSelfOnMic -> {
                mType = 3
                binding.micIcon.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_mic_down))
                // Hides the badge even though updateMicNum above may have shown it.
                binding.roomMicQueeNum.visibility = GONE
            }

            else -> {
                mType = 4
                binding.micIcon.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_mic_find_master))
                binding.roomMicQueeNum.visibility = GONE
            }
        }
        val activity = context as? BaseActivity<*> ?: return
        var fragmentManager = activity.supportFragmentManager
        val currentDialog = fragmentManager.findFragmentByTag(mTag)
        if (currentDialog != null && currentDialog is MicQueeListPresideDialog) {
            // A visible dialog is adjusted only when the user is not presiding.
            if (currentDialog.isVisible && currentDialog.isDialogShowing() && !isPreside) {
                // A dialog opened while on mic closes once the user is off mic and in no queue
                // (mode 4).
                val canDismissMySelf = currentDialog.isSelfOnMic && mType == 4
                if (canDismissMySelf) {
                    currentDialog.dismissAllowingStateLoss()
                    return
                }
                if (currentDialog.isBossQuee) {
                    // This checks the argument, not the stored flag, so only an explicit false
                    // closes a dialog that has a list. A null argument leaves it open. The list is
                    // refreshed only when a non-null list is passed.
                    if (onBossMicQuee == false) {
                        if (currentDialog.isHaveMicList) {
                            currentDialog.dismissAllowingStateLoss()
                            return
                        }
                    }
                    if (bossMikeQueue != null) {
                        currentDialog.refreshBtn(isSelfOnMic, micPos, bossMikeQueue)
                    }
                } else {
                    if (onMicQuee == false) {
                        if (currentDialog.isHaveMicList) {
                            currentDialog.dismissAllowingStateLoss()
                            return
                        }
                    }
                    if (masterMikeQueue != null) {
                        currentDialog.refreshBtn(isSelfOnMic, micPos, masterMikeQueue)
                    }
                }
            }
        }
    }

    private fun toValidRoomId(roomId: String?): String? {
        val value = roomId?.trim()
        // For example, " null " trims to "null" and returns null, while " 42 " returns "42".
        if (value.isNullOrEmpty() || value.equals("null", ignoreCase = true)) {
            return null
        }
        return value
    }

    fun showMicListPresideDialog(
        roomid: String,
        isBuddy: Boolean,
        isSelfOnMic: Boolean,
        micPos: String?
    ) {
        val activity = context as? BaseActivity<*> ?: return
        // Falls back from the argument to the activity's room id, then to the holder's room id. If
        // all three fail, the user gets a toast and no dialog opens.
        val safeRoomId = toValidRoomId(roomid)
            ?: toValidRoomId((context as? DistributionOrdersRoomActivityV2)?.roomId)
            ?: toValidRoomId(LiveRoomHolder.getInstance().roomId)
        if (safeRoomId == null) {
            ToastUtils.showCenter("操作失败，请重试")
            return
        }
        var supportFragmentManager = activity.supportFragmentManager
        val mc = supportFragmentManager.findFragmentByTag(mTag)
        // An existing fragment that is not being removed blocks a second dialog, so repeated
        // clicks don't stack dialogs.
        if (mc != null && !mc.isRemoving) {
            return
        }
        val dialog = MicQueeListPresideDialog.newInstance(
            safeRoomId,
            true, isBuddy, null,
            if (isBuddy) mOnMicQuee else mOnBossMicQuee,
            isSelfOnMic,
            micPos
        )
        // commitAllowingStateLoss avoids an exception after the activity has saved its state, but
        // the add may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(
                dialog,
                mTag
            ).commitAllowingStateLoss()
    }
}
