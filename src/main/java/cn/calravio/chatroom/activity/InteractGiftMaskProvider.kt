/*
 * Supplier that returns frameLayout7 from the binding given at construction, typed as a nullable
 * FrameLayout, on each call.
 */
package cn.calravio.chatroom.activity

import android.widget.FrameLayout
import cn.calravio.chatroom.databinding.ModuleChatroomActivityDistributionOrdersV2Binding

class InteractGiftMaskProvider(
    private val layout: ModuleChatroomActivityDistributionOrdersV2Binding
) : () -> FrameLayout? {
    override fun invoke(): FrameLayout? {
        return layout.frameLayout7
    }
}
