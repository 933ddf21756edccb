/*
 * Copies route extras into ChatActivity fields on injection: uid, conversation id, nickname and
 * source as strings, plus the say-hello boolean. Each field keeps its current value when the
 * intent has no extras or lacks the key.
 */
package com.bralazo.chat.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 参数注入器，为 ChatActivity 注入路由参数；ARouter 按类名查找此类
class `ChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target, including null, makes this cast throw.
        val activity = target as ChatActivity

        activity.uid =
            if (null == activity.getIntent().getExtras()) activity.uid else activity.getIntent()
                .getExtras()!!.getString("params_uid", activity.uid)
        activity.conversationId = if (null == activity.getIntent().getExtras()) activity.conversationId
        else activity.getIntent().getExtras()!!.getString("params_conversation_id", activity.conversationId)
        activity.nickName = if (null == activity.getIntent().getExtras()) activity.nickName else activity.getIntent()
            .getExtras()!!.getString("params_nickname", activity.nickName)
        // No extras check is needed because getBooleanExtra returns the given default when extras
        // are absent.
        activity.isSayHello =
            activity.getIntent().getBooleanExtra("params_chat_is_sayhello", activity.isSayHello)
        activity.source = if (null == activity.getIntent().getExtras()) activity.source else activity.getIntent()
            .getExtras()!!.getString("params_skill_source", activity.source)
    }
}
