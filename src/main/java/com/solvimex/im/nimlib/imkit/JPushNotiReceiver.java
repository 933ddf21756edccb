/*
 * Broadcast receiver that holds string constants naming push notification kinds and the screens
 * they lead to, such as private chat, system, follow and poke notices, party rooms and the message
 * center.
 */
package com.solvimex.im.nimlib.imkit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushNotiReceiver extends BroadcastReceiver {

    /**
     * Each value is a camelCase name, apart from FLAG_PUSH, which uses a snake_case key.
     */
    public static final String SINGLE_CHAT_MESSAGE = "singleChatMessage";// 私聊消息
    public static final String STREET_CHAT_MESSAGE = "streetChatMessage";
    public static final String POST_NOTICE = "postNotice";
    public static final String SYSTEM_NOTICE = "systemNotice";//系统通知消息
    public static final String FOLLOW_NOTICE = "followNotice";//他人关注了我
    public static final String FOLLOW_CALLBACK = "followCallback";
    public static final String TOPIC_POSTS_LIST = "topicPostsList";
    public static final String ACTIVITY = "activity";
    public static final String TEST = "test";
    public static final String POST_UPDATE = "postUpdate";

    public static final String COMMENT_AT = "commentAt";
    public static final String APP_UPDATE = "appUpdate";
    public static final String USER_INFO = "userInfo";
    public static final String FANS_NOTICE = "fansNotice";
    public static final String PARTY_LIST = "partyList";
    public static final String PARTY_ROOM = "partyRoom";
    public static final String DYNAMIC = "dynamic";
    public static final String PERSON_CENTER = "personCenter";
    public static final String MESSAGE_CENTER = "messageCenter";
    public static final String UKI_HELPER = "ukiHelper";
    public static final String HEART_VOICE = "heartVoice";//心声内容
    public static final String POKE_NOTICE = "pokeNotice";
    public static final String QA_NOTICE = "qaNotice";

    public static final String PARTY_CREATE = "partyCreate";

    public static final String FLAG_PUSH = "flag_push";

    /**
     * The body is empty, so an incoming broadcast is accepted but neither its action nor its
     * extras are read, and no constant above is used in this class.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
