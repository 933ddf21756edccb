/*
 * Binds recommended game-master entries to item_home_game_v2 rows in a load-more list, handing
 * most of each row's content to one lazily created UserItemView tagged with source "buddyHome".
 * That shared view holds the playback state: the last playing position, play icon and animation.
 * Starting audio in one row therefore first stops and refreshes the row that played before.
 * gameCategoryBean is passed along on every bind, and onDestroy releases the shared view.
 */
package com.galnoto.guoguo.adapter

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import cn.calravio.common.core.data.GameCategoryBean
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.data.GameMasterRecommendInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemHomeGameV2Binding
import com.galnoto.guoguo.view.UserItemView

class HomeGameUserAdapterV2 :
    BaseQuickAdapter<GameMasterRecommendInfoBean, BaseDataBindingHolder<ItemHomeGameV2Binding>>(
        R.layout.item_home_game_v2
    ), LoadMoreModule {

    var owner: LifecycleOwner? = null
    var gameCategoryBean: GameCategoryBean? = null

    /**
     * Every row shares this one instance, which is what lets playback state be tracked across
     * rows.
     */
    private val userItemView by lazy{
        UserItemView().apply {
            source = "buddyHome"
        }
    }

    /**
     * If no row was ever bound, this call creates the lazy view just to destroy it.
     */
    fun onDestroy(){
        userItemView.onDestroy()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeGameV2Binding>,
        item: GameMasterRecommendInfoBean
    ) {

        val dataBinding = holder.dataBinding

        if (dataBinding != null) {
            dataBinding.clContent.visibility = View.VISIBLE
            // The lambda captures this holder, so adapterPosition is read when the callback runs
            // rather than at bind time; sound falls back to an empty string when the list is null
            // or empty.
            userItemView.setUserItemViewData(dataBinding, item, gameCategoryBean) { userInfo ->
                val sound = userInfo.sound?.firstOrNull()?.sound ?: ""

                // The previous row is stopped only if it differs from this row and still indexes
                // into data. For example, if lastPlayingPosition is 5 and data has 4 items, the
                // stop is skipped.
                if (userItemView.lastPlayingPosition != holder.adapterPosition &&
                    userItemView.lastPlayingPosition < data.size
                ) {
                    userItemView.changeToStopStatus(
                        userItemView.lastPlayKeyboard,
                        userItemView.lastPlayAnim,
                        data[userItemView.lastPlayingPosition],
                        true
                    )
                    // Rebinds the old row so its views show the stopped state.
                    notifyItemChanged(userItemView.lastPlayingPosition)
                }

                // This row is recorded before playback starts, so the next row to play can stop
                // it.
                userItemView.lastPlayKeyboard = dataBinding.imgPlay
                userItemView.lastPlayingPosition = holder.adapterPosition

                userItemView.startPlayAudio(
                    sound,
                    dataBinding.imgPlay,
                    dataBinding.imgVoiceAnim,
                    item,
                    true
                )
            }


            if (!item.decorateL.isNullOrEmpty()) {
                var labelUrl=""
                // If several decorations have category "label", the last one wins; for [label A,
                // other, label B], B is shown.
                for (decorateL in item.decorateL ?: emptyList()) {
                    if (decorateL.category == "label") {
                        labelUrl= decorateL.animationUrl ?: ""
                    }
                }
                // The badge is hidden when there is no label or its animationUrl is null.
                if(!TextUtils.isEmpty(labelUrl)){
                    dataBinding.ivSpuerMaster.visibility=View.VISIBLE
                    GlideUtils.loadImage(context,labelUrl,dataBinding.ivSpuerMaster,true)
                }else{
                    dataBinding.ivSpuerMaster.visibility=View.GONE
                }
            }else{
                dataBinding.ivSpuerMaster.visibility=View.GONE
            }
        }
    }
}
