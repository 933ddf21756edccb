/*
 * A FrameLayout that shows two waiting-to-mic queues, "boss" and "buddy", each behind its own tab
 * button, and lets a presiding user approve, help or reject queued users or hold everyone in the
 * buddy queue at once. Each queue is fetched through the view model, cached in queueSnapshots and
 * drawn by setMikeQueueData. A shared sequence counter makes late responses drop out once a newer
 * load, a tab switch or a local change has happened. Callers set viewModel, mRoomId and isPreside,
 * then call setData, and call onDestroy when done. The one-key action sends a diagnostic log entry
 * at each step.
 */
package cn.calravio.chatroom.orderv2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.databinding.PushOrderMiclistViewBinding
import cn.calravio.chatroom.orderv2.dapter.PublishOrderMicListAdapterV2
import cn.calravio.chatroom.vm.MicListViewModel
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import java.util.UUID

class PushOrderMicListView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    /**
     * When null, loads and single-user holds send nothing and report nothing; only the one-key
     * action logs the null case and re-enables its button.
     */
    var viewModel: MicListViewModel? = null
    var mRoomId = ""
    /**
     * The item click handler reads this field each time, but the adapter gets its own copy only
     * when setData runs.
     */
    var isPreside = false
    private var isChange = false
    var mAdapter: PublishOrderMicListAdapterV2? = null
    /**
     * Holds only "boss" or "buddy", because setWaitMicType ignores any other value.
     */
    private var mWaitMicType = "boss"
    /**
     * Inflated without a parent; init attaches the root with addView.
     */
    private val binding by lazy { PushOrderMiclistViewBinding.inflate(LayoutInflater.from(context)) }
    var mIsEnableUpMic = false
    /**
     * Last known queue per type. Whether a key is present also decides if setMikeQueueData
     * rewrites that tab's count.
     */
    private val queueSnapshots = mutableMapOf<String, List<UserInfo>>()
    /**
     * Raised by every load and every local queue change, so a response whose captured number no
     * longer matches is dropped. For example, if load 3 is pending and refreshMicQuee raises the
     * counter to 4, the result of load 3 is ignored.
     */
    private var loadRequestSequence = 0L
    /**
     * Blocks a second one-key request while one is pending; only finishOneKeyHold with the
     * matching id clears it.
     */
    @Volatile
    private var oneKeyHoldInFlight = false
    /**
     * Id of the pending one-key request, or empty when none is pending.
     */
    private var oneKeyHoldRequestId = ""
    /**
     * Fired after a fresh load or a local removal, but not by refreshMicQuee.
     */
    var onQueueLoaded: ((micType: String, queue: List<UserInfo>) -> Unit)? = null

    init {
        addView(binding.root)

        // Returning early on the active tab avoids a reload. Otherwise setWaitMicType shows the
        // cached snapshot first, and loadData then fetches a fresh queue.
        binding.btnGuest.setOnClickListener {
            if (mWaitMicType == "boss")
                return@setOnClickListener
            setWaitMicType("boss")
            onMicTypecallBack?.invoke(mWaitMicType)
            mAdapter?.mWaitMicType = mWaitMicType
            setMsasterAndGuestTitle(binding.btnGuest, binding.btnMaster)
            loadData()
        }
        binding.btnMaster.setOnClickListener {
            if (mWaitMicType == "buddy")
                return@setOnClickListener
            setWaitMicType("buddy")
            onMicTypecallBack?.invoke(mWaitMicType)
            mAdapter?.mWaitMicType = mWaitMicType
            setMsasterAndGuestTitle(binding.btnMaster, binding.btnGuest)
            loadData()
        }
        // One-key holding works only on the buddy tab, and the flag stops repeated taps from
        // sending duplicate requests.
        binding.tvOneKeyToMic.setOnClickListener {
            if (mWaitMicType == "buddy" && !oneKeyHoldInFlight) {
                operateMic()
            }
        }
    }

    var onMicTypecallBack: ((String) -> Unit)? = null

    /**
     * A late callback from an older request carries a different id and returns here, so it cannot
     * re-enable the button while a newer request runs.
     */
    private fun finishOneKeyHold(requestId: String) {
        if (oneKeyHoldRequestId != requestId) return
        oneKeyHoldInFlight = false
        oneKeyHoldRequestId = ""
        binding.tvOneKeyToMic.isEnabled = true
    }

    private fun getMicList(): MutableList<String> {
        // Trims ids, drops blank ones and removes duplicates; for example, [" a", "a", ""] gives
        // ["a"]. Returns an empty list when there is no adapter.
        return mAdapter?.data?.map { it.uid.trim() }?.filter { it.isNotEmpty() }?.distinct()?.toMutableList() ?: mutableListOf()
    }

    private fun loadData(
        onLoaded: ((List<UserInfo>) -> Unit)? = null,
        onFailed: ((ApiException) -> Unit)? = null,
        onDiscarded: (() -> Unit)? = null
    ) {
        // Type and sequence are captured before the call so the callbacks can compare them with
        // the state at the time they run. A type other than these two sends no request and fires
        // no callback.
        val requestType = mWaitMicType
        val requestSequence = ++loadRequestSequence
        if (requestType == "buddy") {
            viewModel?.getMickList(mRoomId, requestType, {
                if (!isCurrentRequest(requestSequence, requestType)) {
                    onDiscarded?.invoke()
                    return@getMickList
                }
                val resultQueue = it.mikeQueue
                // A null queue counts as discarded, not failed, so the list and the snapshot stay
                // as they were.
                if (resultQueue == null) {
                    onDiscarded?.invoke()
                    return@getMickList
                }
                val mutableQueue = resultQueue.toMutableList()
                // The snapshot is stored before drawing so that setMikeQueueData sees the key and
                // updates the tab count.
                queueSnapshots[requestType] = mutableQueue
                setMikeQueueData(mutableQueue)
                onQueueLoaded?.invoke(requestType, mutableQueue)
                onLoaded?.invoke(mutableQueue)
            }, {
                // Stale failures are discarded too. This method shows no toast; errors reach only
                // onFailed.
                if (!isCurrentRequest(requestSequence, requestType)) {
                    onDiscarded?.invoke()
                    return@getMickList
                }
                onFailed?.invoke(it)
            })
        } else if (requestType == "boss") {
            viewModel?.getMickList(mRoomId, requestType, {
                if (!isCurrentRequest(requestSequence, requestType)) {
                    onDiscarded?.invoke()
                    return@getMickList
                }
                val resultQueue = it.mikeQueue
                if (resultQueue == null) {
                    onDiscarded?.invoke()
                    return@getMickList
                }
                val mutableQueue = resultQueue.toMutableList()
                queueSnapshots[requestType] = mutableQueue
                setMikeQueueData(mutableQueue)
                onQueueLoaded?.invoke(requestType, mutableQueue)
                onLoaded?.invoke(mutableQueue)
            }, {
                if (!isCurrentRequest(requestSequence, requestType)) {
                    onDiscarded?.invoke()
                    return@getMickList
                }
                onFailed?.invoke(it)
            })
        }
    }

    /**
     * Only the latest request for the currently visible tab may update the UI or callbacks.
     */
    private fun isCurrentRequest(requestSequence: Long, requestType: String): Boolean {
        // The sequence check catches a newer load or a local edit, and the type check catches a
        // tab change.
        return requestSequence == loadRequestSequence && requestType == mWaitMicType
    }

    /**
     * Single-user hold used by the agree and help buttons; it does not touch the one-key state. On
     * success it reloads the current tab, and on the boss tab it also sends an empty string to
     * onMicTypecallBack.
     */
    private fun operateMic(uid: String) {
        val micList = arrayListOf(uid)
        viewModel?.holdOnMic(mRoomId, mWaitMicType, micList, {
            ToastUtils.show("操作成功")
            LoadingPopupViewUtils.dismiss()
            loadData()
            if (mWaitMicType == "boss") {
                onMicTypecallBack?.invoke("")
            }
        }, {
            LoadingPopupViewUtils.dismiss()
            ToastUtils.show(it.errorMessage)
        })
    }

    private fun removeMikeQueueMember(uid: String) {
        val requestType = mWaitMicType
        viewModel?.removeMikeQueueMember(mRoomId, uid, requestType, {
            // Without a cached queue for that type, a successful removal changes nothing on
            // screen.
            val cachedQueue = queueSnapshots[requestType] ?: return@removeMikeQueueMember
            // The counter is raised so that a pending load cannot bring the removed user back.
            ++loadRequestSequence
            val updatedQueue = cachedQueue.filterNot { it.uid == uid }
            queueSnapshots[requestType] = updatedQueue
            // If the tab changed meanwhile, only the snapshot is updated, not the visible list.
            if (mWaitMicType == requestType) {
                setMikeQueueData(updatedQueue)
            }
            onQueueLoaded?.invoke(requestType, updatedQueue)
        }, {
            ToastUtils.show(it.errorMessage)
        })
    }

    /**
     * Reports diagnostics for the one-key hold-mic action.
     * Logging failures are only written as warnings.
     */
    private fun reportOneKeyHold(
        event: String,
        requestId: String,
        roomId: String,
        queueType: String,
        requestedUids: List<String>,
        extra: Map<String, String> = emptyMap()
    ) {
        // The count uses the full size but the id list keeps at most 100 ids; with 150 ids, the
        // count is "150" and the list holds the first 100.
        val logData = hashMapOf(
            "event" to event,
            "requestId" to requestId,
            "roomId" to roomId,
            "queueType" to queueType,
            "requestedCount" to requestedUids.size.toString(),
            "requestedUids" to requestedUids.take(100).joinToString(",")
        )
        // Extra values are cut to 500 characters and replace any base entry with the same key.
        extra.forEach { (key, value) -> logData[key] = value.take(500) }
        // A logging exception becomes a warning instead of breaking the mic flow.
        runCatching {
            AliLogService2.addCustomDataLog(LogCodes.ONE_KEY_HOLD_MIC, logData)
        }.onFailure {
            Log.w("PushOrderMicListView", "report one-key hold mic log failed", it)
        }
    }

    /**
     * Pushes a queue from outside. Unknown types and null queues are ignored. The counter is
     * raised only for the visible tab so that a pending load there cannot overwrite this queue; a
     * hidden tab's queue is cached until that tab is shown.
     */
    fun refreshMicQuee(micType: String, mikeQueue: List<UserInfo>?) {
        if (micType != "boss" && micType != "buddy") return
        val queue = mikeQueue?.toMutableList() ?: return
        if (micType == mWaitMicType) {
            ++loadRequestSequence
        }
        queueSnapshots[micType] = queue
        if (micType == mWaitMicType) {
            setMikeQueueData(queue)
        }
    }

    /**
     * Raising the counter discards pending loads. With no snapshots left, setMikeQueueData keeps
     * the current tab counts.
     */
    fun clearMicQuee() {
        ++loadRequestSequence
        queueSnapshots.clear()
        setMikeQueueData(mutableListOf())
    }

    /**
     * Clears the one-key id, so a later finishOneKeyHold call returns early and the button stays
     * as it is. Raising the counter discards pending loads, and the adapter's click listeners are
     * released.
     */
    fun onDestroy() {
        oneKeyHoldInFlight = false
        oneKeyHoldRequestId = ""
        ++loadRequestSequence
        queueSnapshots.clear()
        onQueueLoaded = null
        mAdapter?.setOnItemClickListener(null)
        mAdapter?.setOnItemChildClickListener(null)
        mAdapter = null
    }

    /**
     * Builds the adapter for the current tab, shows any cached snapshot at once, then fetches
     * fresh data.
     */
    fun setData() {
        mAdapter = PublishOrderMicListAdapterV2(true).apply {
            mWaitMicType = this@PushOrderMicListView.mWaitMicType
        }
        mAdapter?.isPreside = isPreside
        setTab()
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (isPreside && position < (mAdapter?.data?.size ?: 0)) {
                val bean = mAdapter?.data?.get(position) ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.tvAgreeHolderMic -> {
                        val context = context
                        // Seat occupancy is checked only when the host is that activity; on the
                        // boss tab, an occupied seat shows a toast and sends no request.
                        if (context is DistributionOrdersRoomActivityV2) {
                            val hasGuest0 = context.hasBossOnMic()
                            if (mWaitMicType == "boss" && hasGuest0) {
                                ToastUtils.showCenter("嘉宾席有人哦")
                                return@setOnItemChildClickListener
                            }
                        }
                        // operateMic(uid) dismisses this loading popup whether the call succeeds
                        // or fails.
                        LoadingPopupViewUtils.showLoading(this@PushOrderMicListView.context)
                        operateMic(bean.uid)
                    }

                    R.id.tvRejectHolderMic -> {
                        removeMikeQueueMember(bean.uid)
                    }

                    R.id.tvHelpHolderMic -> {
                        LoadingPopupViewUtils.showLoading(this@PushOrderMicListView.context)
                        operateMic(bean.uid)
                    }
                }
            }
        }
        binding.guestRecyclerView.setHasFixedSize(true)
        binding.guestRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.guestRecyclerView.adapter = mAdapter
        queueSnapshots[mWaitMicType]?.let { setMikeQueueData(it) }
        loadData()
    }

    //设置等待连麦用户数据
    internal fun setMikeQueueData(mikeQueue: List<UserInfo>?) {
        // The one-key button appears only on the buddy tab when the queue is not empty.
        binding.guestRecyclerView.visibility = View.VISIBLE
        binding.tvOneKeyToMic.visibility =
            if (mWaitMicType == "buddy" && !AppStringUtils.isCollectionEmpty(mikeQueue)) View.VISIBLE else View.GONE
        mAdapter?.mWaitMicType = mWaitMicType
        mAdapter?.setList(mikeQueue)
        // Counts are rewritten only after a snapshot exists for the tab; before that, the values
        // from setMicNum stay.
        if (queueSnapshots.containsKey(mWaitMicType)) {
            val size = mikeQueue?.size ?: 0
            if (mWaitMicType == "buddy") {
                binding.btnMaster.text = "达人(${size})"
            } else {
                binding.btnGuest.text = "嘉宾(${size})"
            }
        }
    }

    /**
     * Sets both counts directly; a later setMikeQueueData replaces the count of the visible tab.
     */
    fun setMicNum(geusNumt: Int, masterNum: Int) {
        binding.btnGuest.text = "嘉宾(${geusNumt})"
        binding.btnMaster.text = "达人(${masterNum})"
    }

    //麦列表选择数据类型
    fun setWaitMicType(waitMicType: String) {
        if (waitMicType != "boss" && waitMicType != "buddy") {
            return
        }
        // For the type already active, this only syncs the adapter and redraws nothing.
        if (this.mWaitMicType == waitMicType) {
            mAdapter?.mWaitMicType = waitMicType
            return
        }
        this.mWaitMicType = waitMicType
        mAdapter?.mWaitMicType = waitMicType
        setTab()
        // Shows the cached queue, or an empty one, without fetching; the tab click handlers call
        // loadData afterwards.
        setMikeQueueData(queueSnapshots[waitMicType] ?: mutableListOf())
    }

    private fun setTab() {
        if (mWaitMicType == "boss") {
            setMsasterAndGuestTitle(binding.btnGuest, binding.btnMaster)
        } else {
            setMsasterAndGuestTitle(binding.btnMaster, binding.btnGuest)
        }
    }

    /**
     * tv1 gets the highlighted rounded background and white text; tv2 loses its background and
     * gets dimmed text.
     */
    private fun setMsasterAndGuestTitle(tv1: TextView?, tv2: TextView?) {
        tv1?.background = ShapeDrawableUtil.getShapeDrawable(
            Color.parseColor("#8000FFFC"),
            DimensionUtils.dp2px(13)
        )
        tv1?.setTextColor(Color.WHITE)
        tv2?.background = null
        tv2?.setTextColor(Color.parseColor("#80FFFFFF"))
    }


    //一鍵上麦
    private fun operateMic() {
        // Captured so that every log entry and check refers to what was requested, even if the tab
        // or room changes later.
        val queueType = mWaitMicType
        val roomId = mRoomId
        val micList = getMicList()
        // With no ids, the click is logged with an empty request id and nothing is sent; the
        // in-flight flag is never set.
        if (micList.isEmpty()) {
            reportOneKeyHold(
                event = "click_empty",
                requestId = "",
                roomId = roomId,
                queueType = queueType,
                requestedUids = micList
            )
            return
        }

        val requestId = UUID.randomUUID().toString()
        // Flag, id and disabled button are set before any async work. Every path below ends in
        // finishOneKeyHold with this id.
        oneKeyHoldInFlight = true
        oneKeyHoldRequestId = requestId
        binding.tvOneKeyToMic.isEnabled = false
        reportOneKeyHold(
            event = "click",
            requestId = requestId,
            roomId = roomId,
            queueType = queueType,
            requestedUids = micList,
            extra = mapOf("adapterCount" to (mAdapter?.data?.size ?: 0).toString())
        )

        // A local copy allows a smart cast and keeps the same instance for the call.
        val viewModel = viewModel
        if (viewModel == null) {
            reportOneKeyHold(
                event = "request_not_sent",
                requestId = requestId,
                roomId = roomId,
                queueType = queueType,
                requestedUids = micList,
                extra = mapOf("reason" to "viewModel_null")
            )
            finishOneKeyHold(requestId)
            return
        }

        viewModel.holdOnMic(roomId, queueType, micList, {
            val micResponseReport = this.toString().take(500)
            reportOneKeyHold(
                event = "api_success",
                requestId = requestId,
                roomId = roomId,
                queueType = queueType,
                requestedUids = micList,
                extra = mapOf("response" to micResponseReport)
            )
            ToastUtils.show("操作成功")
            LoadingPopupViewUtils.dismiss()

            // Refresh only while the tab and the request are still the current ones.
            if (mWaitMicType != queueType || oneKeyHoldRequestId != requestId) {
                finishOneKeyHold(requestId)
                return@holdOnMic
            }

            // After the reload, logs which requested uids are still queued. For example,
            // requesting [a,b,c] and getting back [c,d] logs count 1 and "c". Success, failure and
            // discard all finish the request.
            loadData(
                onLoaded = { afterQueue ->
                    val remainingRequestedUids =
                        afterQueue.map { user -> user.uid }
                            .filter { micList.contains(it) }
                    reportOneKeyHold(
                        event = "verify_after_refresh",
                        requestId = requestId,
                        roomId = roomId,
                        queueType = queueType,
                        requestedUids = micList,
                        extra = mapOf(
                            "remainingRequestedCount" to remainingRequestedUids.size.toString(),
                            "remainingRequestedUids" to remainingRequestedUids.joinToString(",")
                        )
                    )
                    finishOneKeyHold(requestId)
                },
                onFailed = { exception ->
                    reportOneKeyHold(
                        event = "verify_refresh_error",
                        requestId = requestId,
                        roomId = roomId,
                        queueType = queueType,
                        requestedUids = micList,
                        extra = mapOf(
                            "errorCode" to exception.code.toString(),
                            "errorMessage" to exception.errorMessage
                        )
                    )
                    finishOneKeyHold(requestId)
                },
                onDiscarded = { finishOneKeyHold(requestId) }
            )
        }, {
            // The error is shown, then logged with its code and message, and finally the button is
            // re-enabled.
            LoadingPopupViewUtils.dismiss()
            ToastUtils.show(it.errorMessage)
            reportOneKeyHold(
                event = "api_error",
                requestId = requestId,
                roomId = roomId,
                queueType = queueType,
                requestedUids = micList,
                extra = mapOf(
                    "errorCode" to it.code.toString(),
                    "errorMessage" to it.errorMessage
                )
            )
            finishOneKeyHold(requestId)
        })
    }
}
