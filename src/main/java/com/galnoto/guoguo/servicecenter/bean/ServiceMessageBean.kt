/*
 * Mutable model for one customer-service chat row. itemType (1 user, 2 auto reply, -1 unset) lets
 * a multi-type adapter pick the layout.
 */
package com.galnoto.guoguo.servicecenter.bean

import cn.calravio.entity.QuestionBean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvimex.im.nim.core.conversation.UserInfo

class ServiceMessageBean : MultiItemEntity {
    override var itemType: Int = -1
    var messageId: Long = 0
    var content = ""
    var questionBean: QuestionBean? = null
    var questionId: String = ""
    var userInfo: UserInfo? = null
}
