/*
 * Callback that accepts a RetData and does nothing with it.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

object MicOffRetDataIgnore : (RetData) -> Unit {
                override fun invoke(retData: RetData) {
                    // ignore
                }
            }
