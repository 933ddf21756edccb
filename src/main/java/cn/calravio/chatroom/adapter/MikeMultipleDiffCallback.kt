/*
 * Tells a RecyclerView list differ how seat entries changed by comparing fields of each entry's
 * content. areContentsTheSame decides whether a row needs rebinding. getChangePayload then packs
 * the new values into a Bundle so the adapter can update just those views.
 */
package cn.calravio.chatroom.adapter

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import cn.calravio.chatroom.entity.MikeMultipleEntity

class MikeMultipleDiffCallback:DiffUtil.ItemCallback<MikeMultipleEntity>() {
    /**
     * Returning true for every pair makes DiffUtil treat entries as the same item, so a changed
     * seat is reported as an update with a payload rather than as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Boolean {
        // 检查各种信息是否相同
        if (!oldItem.content?.incomeStr.equals(newItem.content?.incomeStr)) return false
        if (!oldItem.content?.name.equals(newItem.content?.name)) return false
        if (!oldItem.content?.avatar.equals(newItem.content?.avatar)) return false
        if (!oldItem.content?.voiceId.equals(newItem.content?.voiceId)) return false
        if (!oldItem.content?.avatarId.equals(newItem.content?.avatarId)) return false
        if (!oldItem.content?.identity.equals(newItem.content?.identity)) return false
        // ... 检查其他字段

        return oldItem.content?.isMute == newItem.content?.isMute &&
                oldItem.content?.isLock == newItem.content?.isLock &&
                oldItem.content?.vipLabel.equals(newItem.content?.vipLabel) &&
                oldItem.content?.orderNums.equals(newItem.content?.orderNums) &&
                oldItem.content?.guiZuLogo1.equals(newItem.content?.guiZuLogo1) &&
                oldItem.content?.uid.equals(newItem.content?.uid)
    }

    /**
     * DiffUtil calls this only after areContentsTheSame returned false. Keys for uid, guiZuLogo1
     * and the gift-box value are written on every call; the rest are written only when their field
     * changed. For example, if only name changed, the bundle holds KEY_UID, KEY_NAME,
     * KEY_GUIZULOGO1 and KEY_GIFT_BOX_UPDATE.
     */
    override fun getChangePayload(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Any? {
        val bundle = Bundle()
        bundle.putString("KEY_UID",newItem.content?.uid)

        if(!oldItem.content?.name.equals(newItem.content?.name)){
            bundle.putString("KEY_NAME", newItem.content?.name)
        }
        bundle.putString("KEY_GUIZULOGO1", newItem.content?.guiZuLogo1)

        if(!oldItem.content?.avatar.equals(newItem.content?.avatar)){
            bundle.putString("KEY_AVA", newItem.content?.avatar)
        }
        if(!oldItem.content?.incomeStr.equals(newItem.content?.incomeStr)){
            bundle.putString("KEY_INCOMESTR", newItem.content?.incomeStr)
        }

        if(!oldItem.content?.identity.equals(newItem.content?.identity)){
            bundle.putString("KEY_IDENTITY", newItem.content?.identity)
        }

        if(!oldItem.content?.avatarId.equals(newItem.content?.avatarId)){
            bundle.putString("KEY_AVATARID", newItem.content?.avatarId)
        }

        if(!oldItem.content?.voiceId.equals(newItem.content?.voiceId)){
            bundle.putString("KEY_VOICEID", newItem.content?.voiceId)
        }

        if(oldItem.content?.isMute != newItem.content?.isMute){
            // A null isMute is written as false, and the same holds for isLock below.
            bundle.putBoolean("KEY_ISMUTE", newItem.content?.isMute ?: false)
        }

        if(oldItem.content?.isLock != (newItem.content?.isLock)){
            bundle.putBoolean("KEY_ISLOCK", newItem.content?.isLock ?: false)
        }

        if(!oldItem.content?.vipLabel.equals(newItem.content?.vipLabel)){
            // KEY_ROOMGIVE carries the new vipLabel.
            bundle.putString("KEY_ROOMGIVE", newItem.content?.vipLabel)
        }

        if(!oldItem.content?.orderNums.equals(newItem.content?.orderNums)){
            bundle.putString("KEY_ORDER_NUM", newItem.content?.orderNums)
        }

        // vipLabel is also written under KEY_GIFT_BOX_UPDATE on every call, whether or not it
        // changed.
        bundle.putString("KEY_GIFT_BOX_UPDATE",newItem.content?.vipLabel)



        if (bundle.size() == 0) {
            return null
        } else {
            return bundle
        }
    }
}
