/*
 * Shows the microphone waiting queue for a room as a bottom dialog, in either the buddy or the
 * boss queue type, and lets the current user join the queue, cancel it or leave the mic. onCreate
 * restores its state from saved state or arguments, and onViewCreated then takes one of three
 * starting paths: the on-mic state, the boss join prompt, or loading the queue. Queue data flows
 * from loadData or refreshBtn into setMikeQueueData, which rebuilds the title, list and button for
 * the user's place in the list. loadRequestSequence discards responses that a newer request or the
 * view's teardown has superseded. The room id is resolved lazily from several sources, and when
 * none is valid the dialog logs the failure and closes.
 */
package cn.calravio.chatroom.orderv2.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.databinding.DialogPublishOrderMicListPresideV2Binding
import cn.calravio.chatroom.event.MicDownEvent
import cn.calravio.chatroom.orderv2.dapter.PublishOrderMicListAdapterV2
import cn.calravio.chatroom.vm.MicListViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.CommonEmptyTips
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the fragment framework uses when it recreates this dialog.
 */
class MicQueeListPresideDialog(private val layoutId: Int = R.layout.dialog_publish_order_mic_list_preside_v2):
    DataBindingDialogFragment<DialogPublishOrderMicListPresideV2Binding>() {

    /**
     * Koin resolves the view model lazily on first access, which happens in loadData, waitMic or
     * cancelWaitMic.
     */
    private val viewModel by viewModel<MicListViewModel>()
    /**
     * When false, onViewCreated hides the request button, and the join-button reset in
     * setMikeQueueData keeps it hidden.
     */
    private var mIsEnableUpMic = true
    private var mAdapter: PublishOrderMicListAdapterV2? = null
    private var mIsHideMicBtn = false
    private var mCommDialog: CommDialog? = null
    /**
     * Cached room id; resolveRoomId overwrites it whenever it finds a valid id from any source.
     */
    private var roomId: String = ""
    /**
     * Whether the user's uid was in the most recently shown queue; in boss mode it decides whether
     * onViewCreated shows the join prompt before loading.
     */
    private var isSelfOnMicQuee = false

    // Bumped on every new request so that stale list responses are ignored
    private var loadRequestSequence = 0L


    /**
     * Set to true once enterMikeQueue succeeds in waitMic.
     */
    var isAdQuee = false

    /**
     * Written by refreshBtn and read when the view is built and when the join button is reset.
     */
    var isSelfOnMic = false

    var isHaveMicList = false
    var micPos: String? = ""

    private val iconSize = DimensionUtils.dp2px(176)

    /**
     * Sets the navigation bar colour of the dialog window at construction time.
     */
    init {
        setDialogNavBarColor(Color.parseColor("#E6231B42"))
    }


    /**
     * Holds BUDDY or BOSS. The value goes to the server as the queue type and is passed to the
     * adapter, and onCreate replaces any other value with BUDDY.
     */
    @JvmField
    var mWaitMicType = BUDDY

    val isBossQuee: Boolean
        get() = mWaitMicType == BOSS

    override val mlayoutId: Int
        get() = layoutId

    /**
     * Writes under the same keys that newInstance uses, so onCreate can read either bundle with
     * one code path. The room id is resolved first so the freshest valid id is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val safeRoomId = resolveRoomId()
        outState.putString(ARG_ROOM_ID, safeRoomId.orEmpty())
        outState.putBoolean(ARG_ENABLE_UP_MIC, mIsEnableUpMic)
        outState.putString(ARG_WAIT_MIC_TYPE, mWaitMicType)
        outState.putBoolean(ARG_HIDE_MIC_BUTTON, mIsHideMicBtn)
        outState.putBoolean(ARG_SELF_ON_MIC_QUEUE, isSelfOnMicQuee)
        outState.putBoolean(ARG_SELF_ON_MIC, isSelfOnMic)
        outState.putString(ARG_MIC_POSITION, micPos.orEmpty())
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the original arguments because it holds values updated
        // during the dialog's life.
        val args = savedInstanceState ?: arguments
        roomId = toValidRoomId(args?.getString(ARG_ROOM_ID))
            ?: ""
        mIsEnableUpMic = args?.getBoolean(ARG_ENABLE_UP_MIC, true) ?: true
        // An unknown saved value, such as an empty string, falls back to BUDDY rather than being
        // sent to the server.
        mWaitMicType = args?.getString(ARG_WAIT_MIC_TYPE)
            ?.takeIf { it == BUDDY || it == BOSS }
            ?: BUDDY
        mIsHideMicBtn = args?.getBoolean(ARG_HIDE_MIC_BUTTON, false) ?: false
        isSelfOnMicQuee = args?.getBoolean(ARG_SELF_ON_MIC_QUEUE, false) ?: false
        isSelfOnMic = args?.getBoolean(ARG_SELF_ON_MIC, false) ?: false
        micPos = args?.getString(ARG_MIC_POSITION).orEmpty()
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style_v2)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.btnRequestMic?.removeCallbacks(downMicRunnable)
        binding = null
        mAdapter = null

    }

    /**
     * Bumping the sequence first makes any in-flight loadData callback fail its equality check, so
     * late responses cannot touch views that are being torn down.
     */
    override fun onDestroyView() {
        loadRequestSequence += 1L
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The confirm dialog from showMicDownTips is dismissed here so it cannot outlive the view
        // it would act on.
        if (mCommDialog?.isDialogShowing() == true) {
            mCommDialog?.dismiss()
            mCommDialog = null
        }
        // Cancels a pending downMicRunnable that downMickUI posted up to 110 ms earlier.
        binding?.btnRequestMic?.removeCallbacks(downMicRunnable)
        mAdapter?.setOnItemClickListener(null)
        mAdapter?.setOnItemChildClickListener(null)
        binding?.btnRequestMic?.setOnClickListener(null)
        binding?.ivHeader?.clearHeadFrame()
        binding?.recyclerView?.adapter = null
        binding?.recyclerView?.layoutManager = null
        binding?.imgClose?.setOnClickListener(null)
        mAdapter = null
        super.onDestroyView()
        binding = null
    }

    /**
     * The window exists by onStart, so it is sized here to the full app width and 360dp in height,
     * and pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val width = ScreenUtils.getAppScreenWidth()
        val height = DimensionUtils.dp2px(360)
        dialog?.window?.setLayout(width, height)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isBoss = isBossQuee
        binding?.imgClose?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.apply {
            // A new adapter is created for each view and given the queue type, because
            // onDestroyView releases the previous one.
            mAdapter = PublishOrderMicListAdapterV2(false)
            mAdapter!!.mWaitMicType = mWaitMicType
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = mAdapter
        }


        if (!mIsEnableUpMic) {
            binding?.btnRequestMic?.visibility = View.GONE

        }

        // On mic: show the on-mic state after a delay. Boss type while not queued: show the join
        // prompt at once, then load. Any other case: just load the queue.
        if (isSelfOnMic) {
            refreshBtn(isSelfOnMic,micPos,null)

        } else if (isBoss) {
            if (isSelfOnMicQuee) {
                loadData()

            } else {
                binding?.tvName?.text = "上麦找人"
                // Passing null gives selfIndex -1, so in boss mode setMikeQueueData goes straight
                // to waitMicUI before the network responds.
                setMikeQueueData(null)
                loadData()
            }

        } else {
            binding?.tvName?.text = "试音排麦"
            loadData()
        }
    }
    /**
     * Lets the host push fresh state. If the user is on mic, it schedules the on-mic UI. If the
     * button still shows the label set by downMicRunnable, the user has just left the mic, so the
     * join button is restored and the queue reloaded. Otherwise only a supplied queue is applied.
     */
    fun refreshBtn(isSelfOnMic: Boolean,micPos: String?,mikeQueue: List<UserInfo>?){
        this.micPos = micPos
        this.isSelfOnMic = isSelfOnMic
        if (isSelfOnMic) {
            downMickUI()
        } else {
            val text = binding?.btnRequestMic?.text
            // The on-mic state is detected by comparing with the label set in downMicRunnable, so
            // both strings must change together.
            if (text.toString() == "下麦") {
                val isBoss = isBossQuee
                binding?.tvName?.text = if (isBoss) "上麦找人" else "试音排麦"
                binding?.btnRequestMic?.visibility = View.VISIBLE
                binding?.btnRequestMic?.text = if (isBoss) "我要找人" else "我要试音"
                binding?.btnRequestMic?.setOnClickListener { waitMic() }
                loadData()

            }else{
                if (mikeQueue != null) {
                    // Bumping the sequence makes any older loadData response that is still in
                    // flight be dropped, so it cannot overwrite this pushed list.
                    loadRequestSequence += 1L
                    setMikeQueueData(mikeQueue)
                }

            }
        }
    }

    /**
     * Delays the switch to the on-mic state by 110 ms; onDestroy and onDestroyView remove the
     * callback.
     */
    private fun downMickUI() {
        binding?.btnRequestMic?.postDelayed(downMicRunnable, 110)
    }

    /**
     * Switches the UI to the on-mic state. In boss mode it shows the user's own profile, and in
     * buddy mode it reloads the queue; the button then triggers showMicDownTips.
     */
    private val downMicRunnable = Runnable {


        binding?.btnRequestMic?.text = "下麦"
        binding?.tvName?.text = "正在连麦中"
        binding?.btnRequestMic?.visibility = View.VISIBLE
        binding?.btnRequestMic?.setTextColor(Color.parseColor("#FAD154"))
        val colorStr = "#F3BE46"
        val color = Color.parseColor(colorStr)
        binding?.btnRequestMic?.setBackground(
            ShapeDrawableUtil.getBorderDrawable(
                color, DimensionUtils.dp2px(23), DimensionUtils.dp2px(2)
            )
        )
        if (isBossQuee) {
            showUserInfo()

        } else {
            loadData()

        }
        binding?.tvTips?.visibility = View.GONE

        binding?.btnRequestMic?.setOnClickListener { showMicDownTips() }
    }


    private fun loadData() {
        // Returns without a request if the fragment has no view, because the callbacks write
        // straight into the views.
        if (!isAdded || view == null) {
            return
        }
        val safeRoomId = requireRoomId("loadData", showToast = false) ?: return
        loadRequestSequence += 1
        // Each request captures its number. If request 3 is in flight and refreshBtn bumps the
        // counter to 4, response 3 arrives, fails 3 != 4, and is ignored.
        val currentRequestSequence = loadRequestSequence
        viewModel.getMickList(
            roomId = safeRoomId,
            type = mWaitMicType,
            success = { data ->
                if (currentRequestSequence != loadRequestSequence ||
                    !isAdded ||
                    isRemoving
                ) {
                    return@getMickList
                }
                data.mikeQueue?.let { setMikeQueueData(it) }
            },
            error = {
                if (currentRequestSequence == loadRequestSequence && isAdded && !isRemoving) {
                    ToastUtils.showCenter("操作失败，请重试")
                }
            })

    }

    /**
     * Shows the current user's avatar, name and, when present, the guiZu logo. The promotional tip
     * is shown only while the user is not on mic.
     */
    private fun showUserInfo() {
        binding?.clUserHead?.visibility = View.VISIBLE
        binding?.tvTips?.visibility = if (isSelfOnMic) View.GONE else View.VISIBLE
        if (binding?.tvTips?.visibility == View.VISIBLE) {
            SpanUtils.with(binding?.tvTips)
                .append("免费上麦")
                .setForegroundColor(Color.parseColor("#39FBC5"))
                .append("，接待将为您提供服务")
                .setForegroundColor(Color.parseColor("#80ffffff"))
                .create()
        }
        binding?.btnRequestMic?.visibility = View.VISIBLE
        binding?.ivHeader?.showHead2(
            UserUtils.getUserInfo().avatar,
            "",
            UserUtils.getUserInfo().isDynamicAvatar,
            true,
            false,
            Color.parseColor("#FFDA5A")
        )
        binding?.tvUserName?.text = UserUtils.getUserInfo().name
        val guiZuUrl = UserUtils.getUserInfo().guiZu?.guiZu?.logo
        // The logo view is hidden when the URL is empty, and the image is loaded only when it is
        // not.
        val hasGuiZu = !TextUtils.isEmpty(guiZuUrl)
        binding?.ivGuizu?.visibility = if (hasGuiZu) View.VISIBLE else View.GONE
        if (hasGuiZu) ImageLoader.with(
            context,
            binding?.ivGuizu,
            UserUtils.getUserInfo().guiZu?.guiZu?.logo
        )

    }

    /**
     * On success it reloads so the user's new queue position appears. On failure it shows the
     * server message, logs the room and type under the downMike code, and closes the dialog.
     */
    private fun waitMic() {
        val safeRoomId = requireRoomId("waitMic", showToast = true) ?: return
        viewModel.enterMikeQueue(
            roomId = safeRoomId,
            type = mWaitMicType,
            sucess = {
                isAdQuee = true
                loadData()
            },
            error = {
                ToastUtils.showCenter(it.errorMessage)
                AliLogService2.addCustomDataLog(
                    LogCodes.downMike,
                    hashMapOf(
                        "roomId" to safeRoomId,
                        "mWaitMicType" to mWaitMicType,
                        "errorMessage" to it.errorMessage
                    )
                )
                dismissAllowingStateLoss()
            }
        )
    }

    /**
     * A successful cancel closes the dialog instead of refreshing the list; a failure only shows
     * the server message.
     */
    private fun cancelWaitMic() {
        val safeRoomId = requireRoomId("cancelWaitMic", showToast = true) ?: return
        viewModel.cancelMikeQueue(
            safeRoomId,
            {
                dismissAllowingStateLoss()
            },
            {
                ToastUtils.showCenter(it.errorMessage)
            })
    }

    /**
     * Leaving the mic needs a position. If micPos is empty, it is taken from LiveRoomHolder. If it
     * is still empty, the attempt is only logged and no event is posted.
     */
    private fun showMicDownTips() {
        if (TextUtils.isEmpty(micPos) && !TextUtils.isEmpty(LiveRoomHolder.mMicPos)) {
            micPos = LiveRoomHolder.mMicPos
        }
        if (TextUtils.isEmpty(micPos)) {
            val params = HashMap<String, String>()
            params["roomId"] = roomId
            params["mikePos"] = "$micPos TextUtils.isEmpty(micPos)"
            AliLogService2.addCustomDataLog(
                LogCodes.downMike,
                params
            )
        } else {
            // For a boss mic position the user must confirm first; any other position posts
            // MicDownEvent on the default EventBus at once.
            val isBossMic = LiveRoomHolder.isV2BossMic(micPos)
            if (isBossMic) {
                // Kept in a field so that onDestroyView can dismiss it.
                mCommDialog = CommDialog.newInstance()
                mCommDialog!!.setListener("提示", "确认要下麦吗？", null, { EventBus.getDefault().post(MicDownEvent(micPos ?: "", UserUtils.getUserInfo().uid)) })
                mCommDialog!!.showDialog(childFragmentManager, "")
            } else {
                EventBus.getDefault().post(MicDownEvent(micPos ?: "", UserUtils.getUserInfo().uid))
            }
        }
    }

    /**
     * Central rendering step for a queue list. It finds the user by uid and updates isHaveMicList
     * and isSelfOnMicQuee. For example, the queue [A, me, B] gives selfIndex 1 and the title
     * position 2.
     */
    private fun setMikeQueueData(mikeQueue: List<UserInfo>?) {
        if (isDetached) {
            return
        }
        mAdapter?.setList(mikeQueue)
        val currentUserId = UserUtils.getUserInfo().uid
        val isBoss = isBossQuee
        val selfIndex = mikeQueue?.indexOfFirst { it.uid == currentUserId } ?: -1
        val inMicQueue = selfIndex >= 0
        isHaveMicList = inMicQueue
        isSelfOnMicQuee = inMicQueue

        // In boss mode a user not in the queue sees only the join prompt, and the list is hidden.
        if (!inMicQueue && isBoss) {
            waitMicUI()
        } else {
            binding?.clUserHead?.visibility = View.GONE

            binding?.tvTips?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
            // Only the entry that matches the current uid changes the UI; if the uid appeared
            // twice, the later position's title would remain.
            mikeQueue?.forEachIndexed { index, it ->
                if (currentUserId == it.uid) {
                    binding?.btnRequestMic?.visibility = View.VISIBLE
                    binding?.btnRequestMic?.text = if (isBoss) "取消排麦找人" else "取消试音排麦"
                    binding?.tvName?.text = "您当前排队位置（${index + 1}）"
                    binding?.btnRequestMic?.setOnClickListener {
                        val cd = CommDialog.newInstance()
                        cd.setListener("提示", "确认要取消排麦吗？", null, { cancelWaitMic() })
                        cd.showDialog(childFragmentManager, "")
                    }

                }

            }
            // When the user is neither queued nor on mic, the button is reset to join, with the
            // default background and text colour replacing the bordered style from
            // downMicRunnable.
            if (!isHaveMicList && !isSelfOnMic) {

                if (isBoss) {
                    binding?.tvName?.text = "上麦找人"

                } else {
                    binding?.tvName?.text = "试音排麦"

                }
                binding?.btnRequestMic?.visibility = if (mIsEnableUpMic) View.VISIBLE else View.GONE
                binding?.btnRequestMic?.text = if (isBoss) "我要找人" else "我要试音"
                binding?.btnRequestMic?.setOnClickListener { waitMic() }
                binding?.btnRequestMic?.background = AppResourcesUtil.getDrawable(R.drawable.seletor_common_btn)
                binding?.btnRequestMic?.setTextColor(AppResourcesUtil.getColor(R.color.color_222222))
            }


            // Only the buddy type shows the empty placeholder when the adapter holds no rows.
            if (!isBoss) {
                if (mAdapter?.data?.isEmpty() == true) {
                    showEmptyView()
                }
            }

        }

    }

    /**
     * Shows the boss join prompt: the user's header and tip are visible, the list is hidden, and
     * the button joins the queue.
     */
    private fun waitMicUI() {
        binding?.clUserHead?.visibility = View.VISIBLE
        binding?.tvTips?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.GONE

        binding?.btnRequestMic?.setOnClickListener { waitMic() }

        binding?.tvName?.text = "上麦找人"
        showUserInfo()


    }

    /**
     * Requires a context and returns without change when the fragment is detached. It clears the
     * adapter's rows before installing the placeholder, so the empty view is shown.
     */
    private fun showEmptyView() {
        val ctx = context ?: return
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
        val emptyView = CommonEmptyTips(ctx)
        emptyView.setIconDrawable(getDrawableResource(R.mipmap.img_empty_data_holder))
        emptyView.setSize(hwOffset(188), hwOffset(124))
        emptyView.setStatusTipsMarginTop(DimensionUtils.dp2px(-30))
        emptyView.setDescriptionText("暂无排麦")
        // -0x1 is the ARGB int 0xFFFFFFFF, opaque white.
        emptyView.setDescriptionTextColor(-0x1)
        emptyView.setMainBackgroundColor(AppResourcesUtil.getColor(R.color.transparent))
        mAdapter?.setEmptyView(emptyView)
    }

    companion object {
        /**
         * These strings are sent as the queue type and saved in the bundle, so changing them
         * affects both.
         */
        const val BOSS = "boss"
        const val BUDDY = "buddy"

        private const val ARG_ROOM_ID = "arg_room_id"
        private const val ARG_ENABLE_UP_MIC = "arg_enable_up_mic"
        private const val ARG_WAIT_MIC_TYPE = "arg_wait_mic_type"
        private const val ARG_HIDE_MIC_BUTTON = "arg_hide_mic_button"
        private const val ARG_SELF_ON_MIC_QUEUE = "arg_self_on_mic_queue"
        private const val ARG_SELF_ON_MIC = "arg_self_on_mic"
        private const val ARG_MIC_POSITION = "arg_mic_position"

        /**
         * Trims the input and rejects blanks and the literal "null" in any case. For example, "
         * null " gives null and " 123 " gives "123".
         */
        private fun toValidRoomId(roomId: String?): String? {
            val safe = roomId?.trim() ?: return null
            return if (safe.isEmpty() || safe.equals("null", ignoreCase = true)) null else safe
        }

        /**
         * A null or false isBuddy selects BOSS. An invalid room id is stored as an empty string,
         * which resolveRoomId later treats as missing.
         */
        fun newInstance(
            roomId: String? = "",
            isEnableUpMic: Boolean,
            isBuddy: Boolean? = true,
            isHideMicBtn: Boolean? = false,
            isSelfOnMicQuee: Boolean,
            isSelfOnMic: Boolean = false,
            micPos: String? = ""
        ): MicQueeListPresideDialog {
            val dialog = MicQueeListPresideDialog()
            val bundle = Bundle()
            bundle.putString(ARG_ROOM_ID, toValidRoomId(roomId).orEmpty())
            bundle.putBoolean(ARG_ENABLE_UP_MIC, isEnableUpMic)
            bundle.putString(ARG_WAIT_MIC_TYPE, if (isBuddy == true) BUDDY else BOSS)
            bundle.putBoolean(ARG_HIDE_MIC_BUTTON, isHideMicBtn == true)
            bundle.putBoolean(ARG_SELF_ON_MIC_QUEUE, isSelfOnMicQuee)
            bundle.putBoolean(ARG_SELF_ON_MIC, isSelfOnMic)
            bundle.putString(ARG_MIC_POSITION, micPos.orEmpty())
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Returns a usable room id, or reports failure. On failure it optionally shows a toast, logs
     * the action and current title under the downMike code, closes the dialog and returns null so
     * that the caller stops.
     */
    private fun requireRoomId(action: String, showToast: Boolean): String? {
        val safeRoomId = resolveRoomId()
        if (safeRoomId != null) {
            return safeRoomId
        }
        if (showToast) {
            ToastUtils.showCenter("操作失败，请重试")
        }
        val params = HashMap<String, String>()
        params["roomId"] = roomId
        params["mWaitMicType"] = mWaitMicType
        params["text"] = binding?.tvName?.text.toString()
        params["action"] = action
        AliLogService2.addCustomDataLog(LogCodes.downMike, params)
        dismissAllowingStateLoss()
        return null
    }

    /**
     * Priority order: the host activity's roomId, the cached field, the arguments, then
     * LiveRoomHolder. The first valid id wins and is cached in roomId.
     */
    private fun resolveRoomId(): String? {
        val resolved =
            toValidRoomId((activity as? DistributionOrdersRoomActivityV2)?.roomId)
                ?: toValidRoomId(roomId)
                ?: toValidRoomId(arguments?.getString(ARG_ROOM_ID))
                ?: toValidRoomId(LiveRoomHolder.getInstance().getRoomId())
        if (resolved != null) {
            roomId = resolved
        }
        return resolved
    }
}
