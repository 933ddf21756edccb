/*
 * Compares MikeMultipleEntity items for a RecyclerView diff and builds a Bundle payload for
 * partial rebinding. areItemsTheSame treats every pair as the same item, so changes reach DiffUtil
 * only through areContentsTheSame. When that returns false, getChangePayload gathers the new
 * values of the differing content fields under string keys. A partial bind can then read those
 * keys instead of rebinding the whole item.
 */
package cn.calravio.chatroom.adapter

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import cn.calravio.chatroom.entity.MikeMultipleEntity

class MikeDiffCallback: DiffUtil.ItemCallback<MikeMultipleEntity>() {

    override fun areItemsTheSame(
        oldItem: MikeMultipleEntity,
        newItem: MikeMultipleEntity
    ): Boolean {
        // Every pair is treated as the same item, so DiffUtil never tells items apart by identity
        // and finds changes only through areContentsTheSame.
        return true
    }

    override fun areContentsTheSame(
        oldItem: MikeMultipleEntity,
        newItem: MikeMultipleEntity
    ): Boolean {
        // Contents match only when none of the listed fields differ and newItem.rankIndexText is
        // empty, so any non-empty rankIndexText on its own counts as a change. String fields use
        // Kotlin's nullable equals, where null against null is equal and null against a value
        // differs. If content is null on both sides, every field compares as equal. Example: old
        // name "A" and new name "B", with everything else equal and rankIndexText empty, gives
        // false.
        return !(
                oldItem.content?.incomeStr.equals(newItem.content?.incomeStr) == false ||

                oldItem.content?.name.equals(newItem.content?.name) == false ||

                //返回false这个会调用更新数据方法
                oldItem.content?.avatar.equals(newItem.content?.avatar) == false ||
                oldItem.content?.isDynamicAvatar != newItem.content?.isDynamicAvatar ||

                oldItem.content?.voiceId.equals(newItem.content?.voiceId) == false ||
                oldItem.content?.avatarId.equals(newItem.content?.avatarId) == false ||

                oldItem.content?.identity.equals(newItem.content?.identity) == false ||
                oldItem.content?.isMute != newItem.content?.isMute ||
                oldItem.content?.isLock != newItem.content?.isLock ||


                oldItem.content?.vipLabel.equals(newItem.content?.vipLabel) == false ||
                newItem.rankIndexText.equals("") == false ||

                oldItem.content?.notInRoom != newItem.content?.notInRoom ||


                oldItem.content?.guiZuLogo1.equals(newItem.content?.guiZuLogo1) == false ||
                oldItem.content?.uid.equals(newItem.content?.uid) == false


        )
    }


    //以下方法用于局部刷新
    override fun getChangePayload(oldItem: MikeMultipleEntity, newItem: MikeMultipleEntity): Any? {
        // A fresh Bundle is built on each call and filled only with changed fields, apart from the
        // two entries that are always added below.
        val diffBundle = Bundle()

        // The uid is stored on every call, even when it is null. The separate KEY_UID_CHANGED flag
        // is set only when the uid differs.
        diffBundle.putString("KEY_UID", newItem.content?.uid)
        if (oldItem.content?.uid != newItem.content?.uid) {
            diffBundle.putBoolean("KEY_UID_CHANGED", true)
        }


        //判断用户名
        if (oldItem.content?.name.equals(newItem.content?.name) == false) {
            diffBundle.putString(
                "KEY_NAME",
                newItem.content?.name
            )
        }

        //展示用户vip信息
        diffBundle.putString("KEY_GUIZULOGO1", newItem.content?.guiZuLogo1)

        //判断头像
        if (!oldItem.content?.avatar.equals(newItem.content?.avatar) || oldItem.content?.isDynamicAvatar != newItem.content?.isDynamicAvatar) {
            diffBundle.putString(
                "KEY_AVA",
                newItem.content?.avatar
            )
        }


        //充值小计
        if (oldItem.content?.incomeStr.equals(newItem.content?.incomeStr) == false) {
            diffBundle.putString(
                "KEY_INCOMESTR",
                newItem.content?.incomeStr
            )
        }

        //判断身份
        if (oldItem.content?.identity.equals(newItem.content?.identity) == false) {
            diffBundle.putString(
                "KEY_IDENTITY",
                newItem.content?.identity
            )
        }

        //头像框判断
        if (oldItem.content?.avatarId.equals(newItem.content?.avatarId) == false) {
            diffBundle.putString(
                "KEY_AVATARID",
                newItem.content?.avatarId
            )
        }

        //播音图判断
        if (oldItem.content?.voiceId.equals(newItem.content?.voiceId) == false) {
            diffBundle.putString(
                "KEY_VOICEID",
                newItem.content?.voiceId
            )
        }

        //禁麦判断
        if (oldItem.content?.isMute != newItem.content?.isMute) {
            // The key is present only when isMute changed. It stores the new value, or false when
            // the new content is null.
            diffBundle.putBoolean(
                "KEY_ISMUTE",
                newItem.content?.isMute ?: false
            )
        }

        //锁坑判断
        if (oldItem.content?.isLock != newItem.content?.isLock) {
            diffBundle.putBoolean(
                "KEY_ISLOCK",
                newItem.content?.isLock ?: false
            )
        }

        //房主赠送判断
        if (oldItem.content?.vipLabel.equals(newItem.content?.vipLabel) == false) {
            diffBundle.putString(
                "KEY_ROOMGIVE",
                newItem.content?.vipLabel
            )
        }

        //判断是否在房间
        if (oldItem.content?.notInRoom != newItem.content?.notInRoom) {
            // The value stored under KEY_INROOM is notInRoom itself, so true here means the user
            // is not in the room.
            diffBundle.putBoolean(
                "KEY_INROOM",
                newItem.content?.notInRoom ?: false
            )
        }

        // This matches areContentsTheSame: any non-empty rankIndexText is sent under
        // KEY_CHANGERANK, even when it has not changed.
        if (!newItem.rankIndexText.equals("")) {
            //判断排位
            diffBundle.putString(
                "KEY_CHANGERANK",
                newItem.rankIndexText
            )
        }
        if (diffBundle.size() == 0) {
            return null
        }


        // Example: old name "A" and new name "B", with other fields equal and an empty
        // rankIndexText, returns KEY_UID, KEY_GUIZULOGO1 and KEY_NAME.
        return diffBundle
    }

}
