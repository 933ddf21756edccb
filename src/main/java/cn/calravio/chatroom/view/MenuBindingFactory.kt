/*
 * Each invocation inflates a new ModuleChatroomActivitysMenuBinding with a LayoutInflater from the
 * stored Context, without a parent view.
 */
package cn.calravio.chatroom.view

import android.content.Context
import android.view.LayoutInflater
import cn.calravio.chatroom.databinding.ModuleChatroomActivitysMenuBinding

internal class MenuBindingFactory(
    private val context: Context
) : Function0<ModuleChatroomActivitysMenuBinding> {
    override fun invoke(): ModuleChatroomActivitysMenuBinding {
        return ModuleChatroomActivitysMenuBinding.inflate(LayoutInflater.from(context))
    }

}
