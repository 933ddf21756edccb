/*
 * Binds QiangDanBuddy rows into fixed-size cards. A row marked isLoading shows a placeholder with
 * mRandomNumber in its text; any other row is a buddy card whose select button reports its
 * position through mSelectCallBack. Voice playback runs through one shared UserBuddyItemView,
 * which remembers the last playing position and play view. Tapping play on another row first stops
 * the earlier row and rebinds it. setSelectPosition stops any audio, clears the auto-play marker
 * and rebinds every row, and convert then auto-plays the selected row's voice once.
 */
package com.galnoto.guoguo.findbuddy.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import cn.calravio.common.bean.QiangDanBuddy
import cn.calravio.common.extension.calculateActualSize
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.findbuddy.view.UserBuddyItemView
import com.snail.antifake.jni.EmulatorDetectUtil

class BuddyAdapter(private val itemWidth: Int) : BaseQuickAdapter<QiangDanBuddy, BuddyAdapter.ViewHolder>(R.layout.module_macthin_buddy_item) {


    /**
     * The base design size is 315×360 on a real, non-tablet device and 280×380 on an emulator or
     * tablet; it feeds both mScale and calculateActualSize.
     */
    val width: Float =
        if (!EmulatorDetectUtil.isEmulator(AppUtils.getContext()) && !AppInfoUtils.isTablet()) 315f else 280f
    val height: Float =
        if (!EmulatorDetectUtil.isEmulator(AppUtils.getContext()) && !AppInfoUtils.isTablet()) 360f else 380f
    var mRandomNumber: Int = 0
    /**
     * Computed once at construction from the width chosen above, e.g. itemWidth 630 with width 315
     * gives 2.0.
     */
    private var mScale: Float = itemWidth * 1f / width

    /**
     * Gradient with 10dp corners for the select button on buddy cards.
     */
    private val baground = ShapeDrawableUtil.getShapeDrawable(
        intArrayOf(Color.parseColor("#D251FF"), Color.parseColor("#7C5FFF")),
        DimensionUtils.dp2px(10)
    )

    /**
     * White background with 20dp corners, used only on loading placeholder cards.
     */
    private val layoutBaground = ShapeDrawableUtil.getShapeDrawable(
        intArrayOf(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFFFFF")),
        DimensionUtils.dp2px(20)
    )

    /**
     * The height comes from the caller, while the width is width * mScale, which works out to
     * about itemWidth after truncation (315 * 2.0 = 630).
     */
    private fun resetSize(holder: ViewHolder, height: Int) {
        holder.bg_view?.layoutParams?.let {
            it.height = height
            it.width = (width * mScale).toInt()
        }
    }

    var mSelectCallBack: ((Int) -> Unit)? = null

    //当前选中的位置
    var mSelectPosition = -1

    /**
     * Holds the selected position that has already auto-played, so later rebinds of that row (for
     * example from notifyItemChanged) don't restart playback; -1 means none.
     */
    private var mAutoPlayedPosition = -1

    var logo: String? = ""

    /**
     * Stops any audio before changing the selection, so only the newly selected row can auto-play
     * once the full rebind runs convert again.
     */
    fun setSelectPosition(cposition: Int) {
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
        mSelectPosition = cposition
        mAutoPlayedPosition = -1
        notifyDataSetChanged()
    }

    /**
     * Each lookup uses !!, so inflating a layout that lacks any of these ids throws at holder
     * creation.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvLoad = itemView.findViewById<TextView>(R.id.tvLoad)!!
        val ivLoading = itemView.findViewById<ImageView>(R.id.ivLoading)!!
        val tvIntroduceIcon = itemView.findViewById<ImageView>(R.id.tvIntroduceIcon)!!
        val iv_room_cover = itemView.findViewById<ImageView>(R.id.iv_room_cover)!!
        val btnSelect = itemView.findViewById<TextView>(R.id.btnSelect)!!
        val tvIntroduce = itemView.findViewById<TextView>(R.id.tvIntroduce)!!
        val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)!!
        val tvAudioDuration = itemView.findViewById<TextView>(R.id.tvAudioDuration)!! //录音时长
        val tvGaneDuan = itemView.findViewById<TextView>(R.id.tvGaneDuan)!! //段位
        val tvNickName = itemView.findViewById<TextView>(R.id.tvNickName)!!
        val tvGameLevel = itemView.findViewById<TextView>(R.id.tvGameLevel)!!
        val playAudioWebp = itemView.findViewById<AppCompatImageView>(R.id.playAudioWebp)!!
        val ivPlayAudio = itemView.findViewById<AppCompatImageView>(R.id.ivPlayAudio)!!
        val imgGameLevel = itemView.findViewById<AppCompatImageView>(R.id.imgGameLevel)!! //段位图标
        val flAudio = itemView.findViewById<FrameLayout>(R.id.flAudio)!!
        val llGameLabel = itemView.findViewById<ConstraintLayout>(R.id.llGameLabel)!!
        val bg_view = itemView.findViewById<ConstraintLayout>(R.id.bg_view)!!
    }

    /**
     * A single instance shared by every holder, which is why play state such as
     * lastPlayingPosition lives here and not per row.
     */
    private val userItemView: UserBuddyItemView by lazy {
        UserBuddyItemView().apply {
            source = "selectBuddy"
        }
    }

    public override fun convert(holder: ViewHolder, item: QiangDanBuddy) {
        //是否显示底部加载区域
        holder.tvLoad.visibility = if (item.isLoading) View.VISIBLE else View.GONE
        //是否显示loading
        holder.ivLoading.visibility = if (item.isLoading) View.VISIBLE else View.GONE
        holder.btnSelect.visibility = if (!item.isLoading) View.VISIBLE else View.GONE
        holder.tvPrice.visibility = if (!item.isLoading) View.VISIBLE else View.GONE
        holder.tvNickName.visibility = if (!item.isLoading) View.VISIBLE else View.GONE
        holder.llGameLabel.visibility = if (!item.isLoading) View.VISIBLE else View.GONE
        // Placeholder rows return early, so none of the buddy bindings below run for them.
        // INVISIBLE, unlike GONE, keeps the hidden views' space in the layout.
        if (item.isLoading) {
            holder.tvAudioDuration.visibility = View.INVISIBLE
            holder.flAudio.visibility = View.INVISIBLE
            holder.tvIntroduce.visibility = View.INVISIBLE
            holder.tvIntroduceIcon.visibility = View.INVISIBLE
            holder.ivLoading.setImageDrawable(
                AppResourcesUtil.getDrawable(R.drawable.ic_findbuddy_loadin_bg)
            )
            holder.tvLoad.text = String.format("%s位大神正在赶来…", mRandomNumber)
            holder.bg_view.background = layoutBaground
            return
        }
        // Holders are recycled between placeholder and buddy rows, so the placeholder background
        // must be cleared here.
        holder.bg_view.background = null
        holder.btnSelect.background = baground
        // Every row loads the same adapter-wide logo, not a per-item image.
        holder.imgGameLevel.tag = item.buddy?.uid
        GlideUtils.loadCircleImage(
            holder.imgGameLevel.context,
            logo,
            holder.imgGameLevel,
        )
        // The position is read when the click happens, not at bind time, so it follows later moves
        // of the row.
        holder.btnSelect.clickWithTrigger {
            mSelectCallBack?.invoke(holder.bindingAdapterPosition)
        }

        val anim = holder.playAudioWebp
        val keyboard = holder.ivPlayAudio
        val duration = holder.tvAudioDuration
        userItemView.mSkillLogo

        userItemView.setUserItemViewData(
            binding = holder,
            item = item,
        ) {
            // Play-tap handler: a null voice becomes an empty link.
            val link: String = item.voice ?: ""
            if (userItemView.lastPlayingPosition != holder.bindingAdapterPosition) {
                val listAll: MutableList<QiangDanBuddy> = data
                val lastPlayingPosition: Int = userItemView.lastPlayingPosition
                // Guards against the initial -1 and against positions left stale after the data
                // shrank.
                if (lastPlayingPosition < listAll.size && lastPlayingPosition >= 0) {
                    val buddy: QiangDanBuddy =
                        listAll.get(userItemView.lastPlayingPosition)
                    userItemView.changeToStopStatus(
                        userItemView.lastPlayKeyboard,
                        userItemView.lastPlayAnim,
                        buddy,
                        true
                    )
                    // Rebinds the previously playing row so its views show the stopped state.
                    notifyItemChanged(userItemView.lastPlayingPosition)
                }
            }
            // Recorded before playback starts, so the next tap on a different row can find and
            // stop this one.
            userItemView.lastPlayKeyboard = holder.ivPlayAudio
            userItemView.lastPlayingPosition = holder.bindingAdapterPosition
            userItemView.startPlayAudio(link, keyboard, anim, item, true)
        }

        // Auto-play only on the selected row, once per selection, and only if it has a voice link;
        // null or empty voice skips it.
        if (!TextUtils.isEmpty(item.voice) && mSelectPosition == holder.bindingAdapterPosition &&
            mAutoPlayedPosition != mSelectPosition
        ) {
            // Marked before starting playback, so a rebind triggered during playback skips this
            // block.
            mAutoPlayedPosition = mSelectPosition
            val link: String = item.voice ?: ""
            // A missing duration is passed on as 0.
            userItemView.currentVoiceDuration = item.voiceDuration ?: 0
            //显示时长的textview
            userItemView.showDurationTextView = duration
            userItemView.startPlayAudio(link, keyboard, anim, item, true)
        }
    }

    /**
     * Every item view gets the size from calculateActualSize for the base design size, and bg_view
     * takes the same height with a width scaled to itemWidth.
     */
    public override fun onItemViewHolderCreated(viewHolder: ViewHolder, viewType: Int) {
        val (actualWidth, actualHeight) = calculateActualSize(width, height)
        viewHolder.itemView.layoutParams?.apply {
            this.width = actualWidth.toInt()
            this.height = actualHeight.toInt()
        }
        resetSize(viewHolder, actualHeight.toInt())

    }
}
