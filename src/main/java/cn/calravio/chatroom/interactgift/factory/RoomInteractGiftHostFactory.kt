/*
 * Wires a RoomInteractGiftHost for one of three seat layouts. Each method builds the seat UI
 * provider that matches its layout from the layout-specific inputs, then passes it to the host
 * constructor. The activity, lifecycle, context and provider lambdas go to the host unchanged, so
 * seatUiProvider is the only difference between the three hosts. The lambdas are passed on as
 * functions and are never invoked here. The auction variant also returns its provider in a bundle,
 * so the caller keeps a typed reference to it; the other two return only the host.
 */
package cn.calravio.chatroom.interactgift.factory

import android.content.Context
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.interactgift.RoomInteractGiftHost
import cn.calravio.chatroom.interactgift.VoiceMikeViewLike
import cn.calravio.chatroom.interactgift.provider.AuctionRecyclerSeatUiProvider
import cn.calravio.chatroom.interactgift.provider.RecyclerSeatUiProvider
import cn.calravio.chatroom.interactgift.provider.StaticSeatUiProvider
import cn.calravio.common.base.BaseActivity
import cn.calravio.gift.view.CommonMp4PlayView

/**
 * RoomInteractGiftHost 构造点。
 *
 * 按麦位 UI 的类型创建对应的 seatUiProvider 并注入 host。
 */
internal object RoomInteractGiftHostFactory {

    /**
     * 拍卖房的 host 与其 seatUiProvider，一并返回给调用方。
     */
    internal data class AuctionRecyclerSeatHostBundle(
        val host: RoomInteractGiftHost,
        val seatUiProvider: AuctionRecyclerSeatUiProvider,
    )

    /**
     * Auction seats get a provider built from the item count alone, with no RecyclerView. The
     * single instance created here goes into both the host and the returned bundle, so the caller
     * and the host share the same provider object.
     */
    fun createForAuctionRecyclerSeats(
        activity: BaseActivity<*>,
        lifecycleOwner: LifecycleOwner,
        context: android.content.Context,
        roomIdProvider: () -> String,
        animContainerProvider: () -> FrameLayout,
        commonMp4PlayViewProvider: () -> CommonMp4PlayView,
        itemCountProvider: () -> Int,
        getMaiWeiList: () -> List<MikeMultipleEntity>,
    ): AuctionRecyclerSeatHostBundle {
        val seatUiProvider = AuctionRecyclerSeatUiProvider(itemCountProvider = itemCountProvider)
        val host = RoomInteractGiftHost(
            activity = activity,
            lifecycleOwner = lifecycleOwner,
            context = context,
            roomIdProvider = roomIdProvider,
            animContainerProvider = animContainerProvider,
            commonMp4PlayViewProvider = commonMp4PlayViewProvider,
            seatUiProvider = seatUiProvider,
            getMaiWeiList = getMaiWeiList,
        )
        return AuctionRecyclerSeatHostBundle(host = host, seatUiProvider = seatUiProvider)
    }

    /**
     * The Recycler-backed provider receives the RecyclerView and the item-count lambda. A new
     * provider is made on each call and is not returned, so only the host holds a reference to it.
     */
    fun createForRecyclerSeats(
        activity: BaseActivity<*>,
        lifecycleOwner: LifecycleOwner,
        context: android.content.Context,
        roomIdProvider: () -> String,
        animContainerProvider: () -> FrameLayout,
        commonMp4PlayViewProvider: () -> CommonMp4PlayView,
        recyclerView: RecyclerView,
        itemCountProvider: () -> Int,
        getMaiWeiList: () -> List<MikeMultipleEntity>,
    ): RoomInteractGiftHost {
        val seatUiProvider = RecyclerSeatUiProvider(
            recyclerView = recyclerView,
            itemCountProvider = itemCountProvider,
        )
        return RoomInteractGiftHost(
            activity = activity,
            lifecycleOwner = lifecycleOwner,
            context = context,
            roomIdProvider = roomIdProvider,
            animContainerProvider = animContainerProvider,
            commonMp4PlayViewProvider = commonMp4PlayViewProvider,
            seatUiProvider = seatUiProvider,
            getMaiWeiList = getMaiWeiList,
        )
    }

    /**
     * The seat views arrive as a lambda that is handed to the provider without being evaluated
     * here, so no view list is captured at construction time.
     */
    fun createForStaticSeats(
        activity: BaseActivity<*>,
        lifecycleOwner: LifecycleOwner,
        context: android.content.Context,
        roomIdProvider: () -> String,
        animContainerProvider: () -> FrameLayout,
        commonMp4PlayViewProvider: () -> CommonMp4PlayView,
        voiceMikeViewsProvider: () -> List<VoiceMikeViewLike>,
        getMaiWeiList: () -> List<MikeMultipleEntity>,
    ): RoomInteractGiftHost {
        val seatUiProvider = StaticSeatUiProvider(voiceMikeViewsProvider = voiceMikeViewsProvider)
        return RoomInteractGiftHost(
            activity = activity,
            lifecycleOwner = lifecycleOwner,
            context = context,
            roomIdProvider = roomIdProvider,
            animContainerProvider = animContainerProvider,
            commonMp4PlayViewProvider = commonMp4PlayViewProvider,
            seatUiProvider = seatUiProvider,
            getMaiWeiList = getMaiWeiList,
        )
    }
}
