/*
 * Retry-or-finish step handed to the chest image load. It either gives up by reporting completion,
 * or asks the adapter to replay the chest 300 ms later with one fewer retry.
 */
package cn.calravio.chatroom.adapter

import android.content.Context
import android.widget.ImageView
import cn.calravio.chatroom.entity.ChestBean

internal class PlayGiftChestRetry(
    private val retryRemain: Int,
    private val adapter: BaseMultipleItemQuickAdapter,
    private val giftChest: ImageView,
    private val onEndCallBack: (Boolean) -> Unit,
    private val context: Context,
    private val chestBean: ChestBean,
) : () -> Any? {
    override fun invoke(): Any? {
        // Example: retryRemain 2 allows two replays, first with 1 and then with 0, and the third
        // call reports completion. A detached adapter also ends the flow at once.
        if (retryRemain <= 0 || adapter.isAttachedToRecyclerView.not()) {
            return onEndCallBack(true)
        }
        return giftChest.postDelayed(
            {
                adapter.playGiftChest(
                    context,
                    chestBean,
                    giftChest,
                    retryRemain = retryRemain - 1,
                    onEndCallBack,
                )
            },
            300,
        )
    }
}
