/*
 * Binds QiangDanBuddy entries into avatar tabs. Entries that are not loading show the buddy's
 * avatar, circled with a border at the selected position, and report clicks through
 * onClickCallBack. Loading entries show an SVGA animation parsed from assets, which loops at the
 * selected position and otherwise rests on frame 0. The selected index lives in mSelectPosition,
 * and setSelectPosition rebinds every row. A keyed tag token lets an asynchronous parse detect
 * that its view was rebound or recycled, and onViewRecycled clears that token.
 */
package com.galnoto.guoguo.findbuddy.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import cn.calravio.common.bean.QiangDanBuddy
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnoto.guoguo.R
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class LayoutTabAdapter : BaseQuickAdapter<QiangDanBuddy, BaseViewHolder>(R.layout.adapter_layout_buddy_tab_2) {

    /**
     * Receives the item together with the holder's binding position as read at click time.
     */
    var onClickCallBack:(((Pair<QiangDanBuddy,Int>)->Unit))?=null
    /**
     * Built once and shared by every loading tab drawn at the selected position.
     */
    private val layoutBaground : GradientDrawable
    init {
        var  colorInt = Color.parseColor("#FF52EB")
        layoutBaground = ShapeDrawableUtil.getBorderDrawable(colorInt, DimensionUtils.dp2px(76), DimensionUtils.dp2px(2))
        // Registers the cover view with BaseQuickAdapter's child-click mechanism.
        addChildClickViewIds(R.id.iv_room_cover)
    }



    /**
     * Starts at -1, so no row is selected until setSelectPosition is called.
     */
    var mSelectPosition = -1

    private fun playSvga(svgaImageView: SVGAImageView,play:Boolean) {
        val parser = SVGAParser(svgaImageView.context)
        // A fresh token replaces any earlier one on the same view, so only the latest call's parse
        // result is applied.
        val token = Any()
        svgaImageView.setTag(R.id.iv_room_cover, token)
        parser.decodeFromAssets("findbuddyLoading.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Drops the parsed result if the view was rebound after this call or recycled,
                // because the keyed tag is then different or null.
                if (svgaImageView.getTag(R.id.iv_room_cover) !== token) return
                val callback = object : SVGACallback {
                    // Stops playback and leaves the view on its last frame.
                    override fun onFinished() {
                        svgaImageView?.stopAnimation()
                        svgaImageView?.stepToFrame(videoItem.frames-1, true)
                    }
                    override fun onPause() {}

                    override fun onRepeat() {}

                    override fun onStep(frame: Int, percentage: Double) {

                    }
                }
                if (play){
                    // Writes the plain tag, which is separate from the keyed token slot, so the
                    // token check is unaffected.
                    svgaImageView.tag= -1
                    svgaImageView.callback = callback
                    svgaImageView.loops = -1
                    svgaImageView.videoItem = videoItem
                    svgaImageView.startAnimation()
                }else{
                    svgaImageView.tag= 0
                    svgaImageView.videoItem = videoItem
                    svgaImageView.stepToFrame(0,false)
                }
            }
            override fun onError() {}
        })
    }

    override fun getItemCount(): Int = if (data.size > 0)data.size else 0

    /**
     * Wraps positions modulo data plus header count. For example, with 3 items and no header,
     * position 4 maps to 4 % 3 = 1. realCount is at least 1, so an empty list never divides by
     * zero.
     */
    override fun getItemViewType(position: Int): Int {
        val count: Int = data.size + headerLayoutCount
        val realCount = if (count <= 0) 1 else count
        return super.getItemViewType(position % realCount)
    }

    fun setSelectPosition(cposition:Int){
        mSelectPosition = cposition
        // A full refresh redraws both the previously selected row and the newly selected row.
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): QiangDanBuddy {
        // Indexes data directly with no header offset. A position out of range throws, while
        // getItemOrNull returns null for it.
        return data[position]
    }

    override fun getItemOrNull(position: Int): QiangDanBuddy? {
        return data.getOrNull(position)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)

        holder.getView<SVGAImageView>(R.id.iv_room_cover)?.let {
            // Clearing the token makes any parse still in flight discard its result.
            it.setTag(R.id.iv_room_cover, null)
            it.stopAnimation()
            it.clear()
            it.setImageDrawable(null)
        }
    }
    override fun convert(
        holder: BaseViewHolder,
        item: QiangDanBuddy,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Partial updates with payloads rerun the full bind.
        if (payloads.isNotEmpty()) {
            convert(holder,item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: QiangDanBuddy) {
        val iv_room_cover = holder.getView<SVGAImageView>(R.id.iv_room_cover)
        val avatar = item.buddy?.avatar
        if (!item.isLoading){
            // Clears the token so that a pending loading-animation parse cannot later overwrite
            // the avatar.
            iv_room_cover.setTag(R.id.iv_room_cover, null)
            holder.setVisible(R.id.iv_room_cover_borad,false)
            if (mSelectPosition==holder.bindingAdapterPosition){//选中
                ImageLoader.withCircleBorder(context,iv_room_cover,avatar,-1,Color.parseColor("#FF52EB"),DimensionUtils.dp2px(2f))
            }else{//默认
                ImageLoader.with(context,iv_room_cover,avatar,-1,isCircle = true)
            }
            // The listener is replaced on every bind, so it always reports the current item.
            holder.itemView.clickWithTrigger { onClickCallBack?.invoke(Pair(item,holder.bindingAdapterPosition)) }
        }else{
            // Selected loading rows get the shared border and a looping animation. Other loading
            // rows show a still first frame.
            if (mSelectPosition==holder.bindingAdapterPosition){
                holder.setVisible(R.id.iv_room_cover_borad,true)
                holder.getView<ImageView>(R.id.iv_room_cover_borad).background = layoutBaground
                playSvga(iv_room_cover,true)
            }else{
                holder.setVisible(R.id.iv_room_cover_borad,false)
                playSvga(iv_room_cover,false)
            }
        }
    }
}
