package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.LowGiftBean

/**
 * Supplies a new, empty ArrayList of LowGiftBean on each invoke.
 */
internal object LowGiftBeanListProvider : () -> List<LowGiftBean> {
    override fun invoke(): List<LowGiftBean> {
        return arrayListOf()
    }
}
