/*
 * Shows eight voice-chat seats in one view and keeps a parallel list of eight seat records whose
 * indices match the seat views. setList and updateList store copies of the incoming records and
 * push each one to its seat view; the notify methods redraw from the stored copies. Six relation
 * image views each sit between a pair of neighbouring seats (0–1, 1–2, 2–3, 4–5, 5–6, 6–7) and
 * play WebP link animations taken from a JSON payload. A seat reporting empty clears the links
 * that touch it. changeModel switches the seat margins between PK and normal layout, and it runs
 * once from init so the first layout always matches LiveRoomHolder.
 */
package cn.calravio.chatroom.pk

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.calravio.chatroom.databinding.ModuleChartroomVoiceMikeListBinding
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.LiveRoomHolder
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.snail.antifake.jni.EmulatorDetectUtil

/**
 * @Description: 麦位列表
 */
class ChatVoiceMikeListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Outer margin of the first and fourth seat in normal mode; every relation view's negative
     * margins also use half of it.
     */
    private val targetMargin: Int by lazy {
        SizeUtils.dp2px(if (isTablet) 30f else 12f)
    }

    /**
     * Subtracted from the computed even gap to set the PK gap after the second seat.
     */
    private val targetMargin1: Int by lazy {
        SizeUtils.dp2px(8f)
    }

    private val mLeftMargin: Int by lazy {
        SizeUtils.dp2px(if (isTablet) 30f else 22f)
    }

    /**
     * Pulls the second and third seats toward each other in PK mode; on phones it is a negative
     * margin.
     */
    private val pkMargin: Int by lazy {
        SizeUtils.dp2px(if (isTablet) 5f else -3f)
    }

    private val itemWidthPx :Int by lazy {
        SizeUtils.dp2px(62f)
    }

    /**
     * Emulators count as tablets here, so both get the wider margins.
     */
    private val isTablet : Boolean by lazy {
        AppInfoUtils.isTablet() || EmulatorDetectUtil.isEmulator(AppUtils.getContext())
    }

    private var mIsPkModel = false
    /**
     * Together with mIsPkModel, lets the first changeModel call apply even when the mode is
     * unchanged.
     */
    private var mIsInit = false //是否已初始化过麦位模式

    /**
     * Inflated without attaching, so init must add binding.root itself before anything becomes
     * visible.
     */
    private val binding = ModuleChartroomVoiceMikeListBinding.inflate(LayoutInflater.from(context), this, false)

    private val mViewList by lazy {
        mutableListOf (
            binding.mike1,
            binding.mike2,
            binding.mike3,
            binding.mike4,
            binding.mike5,
            binding.mike6,
            binding.mike7,
            binding.mike8,
        )
    }

    private val mRelationViewList by lazy {
        mutableListOf (
            binding.relation1,
            binding.relation2,
            binding.relation3,
            binding.relation4,
            binding.relation5,
            binding.relation6,
        )
    }

    /**
     * Starts with eight blank records so index lookups and click callbacks work before the first
     * setList.
     */
    private val _dataList: MutableList<MikePosDetail> = MutableList(8) { MikePosDetail() }

    var mOnItemClickListener : ((Int, MikePosDetail) -> Unit)? = null
        set(value) {
            // Each wrapper reads _dataList when the click happens, so the callback gets the
            // current record for that seat rather than the one present when the listener was set.
            // Setting null still installs wrappers, but they do nothing.
            mViewList.forEachIndexed { index, mikeView ->
                mikeView.mItemClickListener = { _, _ ->
                    _dataList.getOrNull(index)?.let { item ->
                        value?.invoke(index, item)
                    }
                }
            }
            field = value
        }

    init {
        addView(binding.root)
        // An emptied seat clears every relation view that touches it: the outer seats 0, 3, 4 and
        // 7 have one link each, and the inner seats have two.
        mViewList.forEach { mikeView ->
            mikeView.mItemMikeEmptuListener = { mikeIndex, _ ->
                when (mikeIndex) {
                    0 -> {
                        clearRelationViewAnima(mRelationViewList[0])
                    }
                    1 -> {
                        clearRelationViewAnima(mRelationViewList[0])
                        clearRelationViewAnima(mRelationViewList[1])
                    }
                    2 -> {
                        clearRelationViewAnima(mRelationViewList[1])
                        clearRelationViewAnima(mRelationViewList[2])
                    }
                    3 -> {
                        clearRelationViewAnima(mRelationViewList[2])
                    }
                    4 -> {
                        clearRelationViewAnima(mRelationViewList[3])
                    }
                    5 -> {
                        clearRelationViewAnima(mRelationViewList[3])
                        clearRelationViewAnima(mRelationViewList[4])
                    }
                    6 -> {
                        clearRelationViewAnima(mRelationViewList[4])
                        clearRelationViewAnima(mRelationViewList[5])
                    }
                    7 -> {
                        clearRelationViewAnima(mRelationViewList[5])
                    }
                }
            }
        }
        // mIsInit is still false here, so this call always lays out the seats.
        changeModel(LiveRoomHolder.isPKModel())
    }

    private fun clearRelationViewAnima(imageView: ImageView){
        try {
            // A running WebP animation is stopped before the image is removed. Clearing the tag
            // lets playShipAnim load the same URL again later.
            val drawable = imageView.drawable
            if (drawable != null) {
                if (drawable is WebpDrawable && drawable.isRunning) {
                    drawable.stop()
                }
                imageView.setImageDrawable(null)
            }
            imageView.tag = null
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playShipAnim(view: ImageView, url: String) {
        // A hidden view is made visible and always reloaded. A visible view already tagged with
        // this URL is left alone, so its animation does not restart.
        if (view.visibility != VISIBLE) {
            view.isVisible = true
        } else if (view.tag == url) {
            return
        }
        view.tag = url
        ImageLoader.withWebp(context, view, url)
    }

    /**
     * 获取所有麦位
     */
    val mDataList: List<MikePosDetail>
        get() = _dataList

    /**
     * 获取所有VIEW
     */
    val viewList: List<VoiceMikeView> get() = mViewList

    fun setList(list: List<MikePosDetail>) {
        // Tops the list back up to eight entries, for example after onDestory has emptied it.
        while (_dataList.size < mViewList.size) {
            _dataList.add(MikePosDetail())
        }
        // Entries the input does not cover are reset to blank records. A list of three fills seats
        // 0–2 and blanks seats 3–7.
        val limit = minOf(list.size, mViewList.size)
        for (i in 0 until limit) {
            _dataList[i] = list[i].copy()
            mViewList[i].setMikeData(_dataList[i], i)
        }
        for (i in limit until mViewList.size) {
            _dataList[i] = MikePosDetail()
            mViewList[i].setMikeData(_dataList[i], i)
        }
    }

    /**
     * 播放魔法表情
     */
    fun startMagicExpress(position: Int, path: String){
        // Out-of-range positions are ignored.
        mViewList.getOrNull(position)?.playMagicExpress(path)
    }

    fun showWelcomePopup(
        position: Int,
        mikePos: Int,
        userName: String,
        relationship: String,
        animationUrl: String
    ) {
        // The welcome popup anchors on the seat's head view and passes no relationship image.
        mViewList.getOrNull(position)?.let { mikeView ->
            mikeView.showRelationPopupPrecise(
                anchor = mikeView.mikeHeadView,
                relastionshipImg = null,
                seatId = mikePos,
                userName = userName,
                relationship = relationship,
                animationUrl = animationUrl,
                displayUrl = "",
                isThank = false,
                marginDp = 0,
            )
        }

    }

    fun showThanksPopup(
        position: Int,
        mikePos: Int,
        userName: String,
        relationship: String,
        animationUrl: String,
        displayUrl: String
    ) {

        // Unlike the welcome popup, the thanks popup anchors on the seat image layout and passes
        // the relationship image view and display URL.
        mViewList.getOrNull(position)?.let { mikeView ->
            mikeView.showRelationPopupPrecise(
                anchor = mikeView.maiweiImageLayout,
                relastionshipImg = mikeView.relastionshipImgView,
                seatId = mikePos,
                userName = userName,
                relationship = relationship,
                animationUrl = animationUrl,
                displayUrl = displayUrl,
                isThank = true,
                marginDp = 0,
            )
        }

    }

    fun changeModel(isPk:Boolean){
        // Returns early when the mode is unchanged after the first call. onDestory resets
        // mIsPkModel but not mIsInit, so after it a call with false does nothing.
        if (mIsPkModel != isPk || !mIsInit){
            mIsPkModel = isPk
            mIsInit = true
        } else {
            return
        }
        // PK 状态与平常状态 处理
        val itemMargin = (ScreenUtils.getScreenWidth() - itemWidthPx * 4 - mLeftMargin * 2) / 3
        mRelationViewList.forEach {
            it.isVisible = if (mIsPkModel) false else true
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            // With that example, each side gets −(93 + 18) = −111 px, so the view reaches past its
            // anchors by half a seat plus half the outer margin.
            layoutParams.marginStart = -(itemWidthPx / 2) - (targetMargin / 2)
            layoutParams.marginEnd = -(itemWidthPx / 2) - (targetMargin / 2)
            it.layoutParams = layoutParams
        }
        binding.mike1.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            // Spread-inside places the first and last seats of the chain at the edges, and the
            // margins set below position them.
            layoutParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE
            layoutParams.marginStart = if (isPk) mLeftMargin else targetMargin
            this.layoutParams = layoutParams
        }
        binding.mike2.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            // In PK mode, only the gap after the second seat grows. In the example above it
            // becomes 68 − 24 = 44 px.
            layoutParams.marginEnd = if (isPk) {
                1 * (itemMargin - targetMargin1)
            } else 0
            layoutParams.marginStart = if (isPk) pkMargin else 0
            this.layoutParams = layoutParams
        }
        binding.mike3.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginEnd = if (isPk) pkMargin else 0
            this.layoutParams = layoutParams
        }
        binding.mike4.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginEnd = if (isPk) mLeftMargin else targetMargin
            this.layoutParams = layoutParams
        }
    }

    fun updateSpeaking(itemPosition: Int) {
        // Nothing happens when the record has no voiceId.
        _dataList.getOrNull(itemPosition)?.voiceId?.let { voiceId ->
            mViewList.getOrNull(itemPosition)?.startSpeak(voiceId)
        }
    }

    /**
     * 更新列表，必须设置数据源
     */
    fun notifyDataSetChanged() {
        // Walks the stored records, so after onDestory it redraws nothing.
        mDataList.forEachIndexed { index, mikePosDetail ->
            mViewList.getOrNull(index)?.setMikeData(mikePosDetail, index)
        }
    }

    /**
     * 更新列表中的item，必须设置数据源
     */
    fun notifyItemChanged(index: Int) {
        // Returns early for an index that has no stored record.
        mDataList.getOrNull(index) ?: return
        mViewList.getOrNull(index)?.setMikeData(mDataList[index], index)
    }

    /**
     * 播放关系的动效
     */
    fun playRelationShipAnim(json: String) {

        // 麦位下标对应的关系视图下标
        fun relationIndexForMikeIndex(mikeIndex: Int): Int? {
            // Maps a seat to the link on its right. Seats 3 and 7 have none.
            return when (mikeIndex) {
                0 -> 0
                1 -> 1
                2 -> 2
                4 -> 3
                5 -> 4
                6 -> 5
                else -> null
            }
        }

        val list = mutableListOf<Int>()
        try {
            val jsonObject = json.toSafeJsonObject()
            if (jsonObject == null) {
                mRelationViewList.forEach(::clearRelationViewAnima)
                return
            }
            // A top-level "seatLink" object takes priority over "mikeSeat". With neither present,
            // or with an empty object, every link is cleared.
            val itemdetail = if (jsonObject.has("seatLink")) {
                jsonObject.optJSONObject("seatLink")
            } else if (jsonObject.has("mikeSeat")) {
                jsonObject.optJSONObject("mikeSeat")
            } else {
                null
            }
            if (itemdetail == null || itemdetail.length() == 0) {
                mRelationViewList.forEach(::clearRelationViewAnima)
                return
            }
            // 遍历麦序
            mViewList.forEachIndexed { index, item ->
                val position = item.mikePosDetail?.mikePos
                val relPos = relationIndexForMikeIndex(index)
                if (relPos == null || position == null) {
                    list.add(index)
                } else {
                    // For example, {"seatLink":{"3":{"seatLink":{"animationUrl":"x"}}}} with seat
                    // index 2 holding mikePos "3" plays "x" on relation view 2.
                    if (itemdetail.has(position)) {
                        val json = itemdetail.optJSONObject(position)
                            ?.optJSONObject("seatLink")
                        // optString returns an empty string for a missing key, and a blank URL
                        // clears the link.
                        val url = json?.optString("animationUrl") ?: ""
                        if (relPos in mRelationViewList.indices) {
                            if (url.isNotBlank()) {
                                val relationView = mRelationViewList[relPos]
                                runCatching {
                                    playShipAnim(relationView, url)
                                }.onFailure {
                                    clearRelationViewAnima(relationView)
                                }
                            } else {
                                clearRelationViewAnima(mRelationViewList[relPos])
                            }
                        }
                    } else {
                        list.add(index)
                    }
                }
            }
            // Seats missing from the payload have their right-hand link cleared. Seats 3 and 7 map
            // to no link and are skipped.
            list.forEach { missIndex ->
                relationIndexForMikeIndex(missIndex)?.let { relPos ->
                    if (relPos in 0 until mRelationViewList.size) {
                        clearRelationViewAnima(mRelationViewList[relPos])
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // After any parsing error, all links are cleared, and each clear is guarded on its
            // own.
            mRelationViewList.forEach { imageView ->
                runCatching {
                    clearRelationViewAnima(imageView)
                }
            }
        }
    }

    fun updateList(list: List<MikePosDetail>) {
        // Stops at the stored size, so nothing is updated after onDestory until setList refills
        // the list.
        val limit = minOf(list.size, mViewList.size, mDataList.size)
        for (i in 0 until limit) {
            // Records that compare equal are skipped, so unchanged seats are not redrawn.
            if (list[i] == mDataList[i]) {
                continue
            }
            _dataList[i] = list[i].copy()
            notifyItemChanged(i)
        }
    }

    /**
     * 麦位查询
     */
    fun findMikeByMikePos(mikePos: String): MikePosDetail? {
        return mDataList.find {
            it.mikePos == mikePos
        }
    }

    /**
     * 麦位查询
     */
    fun findMikeByUid(uid: String): MikePosDetail? {
        return mDataList.find {
            it.uid == uid
        }
    }

    /**
     * 找到View
     */
    fun findViewByUid(uid: String): Pair<Point, String>? {
        // Seat views and records share indices, so the record's index also picks the seat view.
        val index = mDataList.indexOfFirst {
            it.uid == uid
        }
        if (index < 0) {
            return null
        }
        return mViewList.getOrNull(index)?.headPoint?.let {
            // A missing mikePos becomes an empty string, while a missing headPoint makes the
            // result null.
            val mikePosId = mDataList[index].mikePos ?: ""
            Pair(it, mikePosId)
        }
    }

    /**
     * Emptying the records makes later notify, find and updateList calls do nothing until setList
     * runs again.
     */
    fun onDestory(){
        mIsPkModel = false
        _dataList.clear()
        mViewList.forEach {
            it.onDestroy()
        }
    }
}
