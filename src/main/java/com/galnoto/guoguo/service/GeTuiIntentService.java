/*
 * Builds and posts a system notification from a push NotificationMessage, but only while the
 * stored "receive_message_notification" flag allows it (default true). The JSON content is parsed
 * with Gson into a GeTuiMessageBean, and its nested payload string into a GeTuiPayloadBean. Title
 * and text fall back to fixed strings. On API 26+ a channel is created and the tap action depends
 * on the push type and on whether an activity is current. Below 26, a tap opens the splash screen
 * only when no activity is current. Every notification uses id 2, so each new one replaces the
 * previous one.
 */
package com.galnoto.guoguo.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JCommonService;
import cn.calravio.chatroom.activity.ChatRoomActivity;
import cn.calravio.chatroom.activity.ChatRoomTransparentActivity;
import cn.calravio.common.BaseApplication;
import cn.calravio.common.utils.LiveRoomHolder;
import cn.calravio.common.utils.MmkvHelper;
import cn.calravio.usercenter.activity.OrderRecordActivity;
import cn.calravio.usercenter.activity.TradeUnionHallActivity;
import cn.calravio.usercenter.activity.UserCircleRecordActivity;
import cn.calravio.usercenter.data.SystemMessageType;

import com.google.gson.Gson;
import com.bralazo.chat.activity.ChatActivity;
import com.galnoto.guoguo.R;
import com.galnoto.guoguo.activity.SplashActivity;
import com.galnoto.guoguo.entity.GeTuiMessageBean;
import com.galnoto.guoguo.entity.GeTuiPayloadBean;

import java.util.Objects;

public class GeTuiIntentService extends JCommonService {
    public static final String TAG = "PushMessageService";
    /**
     * Process-wide counter, starting at 0, appended to repeated test messages so they can be told
     * apart.
     */
    public static int testMessageCount;

    /**
     * Returns at once when notifications are switched off. When the content is null it only logs
     * and posts nothing.
     */
    public void showNotification(Context context, NotificationMessage message) {
        if (!MmkvHelper.INSTANCE.getBool("receive_message_notification", true)) return;

        String payload = message.notificationContent;

        if (payload == null){
            Log.e(TAG, "receiver payload = null" );

        }else {
            Log.d(TAG, "receiver payload = " + payload);
            // Each exact match of the fixed test text gets a "-N" suffix. For example, the third
            // such message becomes the text followed by "-2".
            if (payload.equals("收到一条透传测试消息")) {
                payload += "-" + testMessageCount;
                testMessageCount++;
            }

            String title = "有新的通知";
            String con = "来看看吧！";
            GeTuiMessageBean geTuiMessageBean = null;

            // Any exception here is printed and swallowed. title and con keep whatever was set
            // before the failure, and the bean may be null or only partly filled.
            try {
                geTuiMessageBean = new Gson().fromJson(payload, GeTuiMessageBean.class);
                if (geTuiMessageBean != null && geTuiMessageBean.getTitle() != null) {
                    title = geTuiMessageBean.getTitle();
                }
                if (geTuiMessageBean != null && geTuiMessageBean.getContent() != null) {
                    con = geTuiMessageBean.getContent();
                }
                // Decodes the nested JSON string into data, which supplies roomId, senderId and
                // conversationId for the tap actions below.
                if (!TextUtils.isEmpty(geTuiMessageBean.getPayload())) {
                    geTuiMessageBean.setData(new Gson().fromJson(geTuiMessageBean.getPayload(), GeTuiPayloadBean.class));
                }
                // After a successful parse the bean's title is never null, so the title check at
                // the tap-action branch passes for any parsed bean.
                if (geTuiMessageBean.getTitle()==null) {
                    geTuiMessageBean.setTitle(title);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

            Notification.Builder builder;
            // A fixed channel id, shared with PushMessageReceiver.
            String channelId = "123456";

            // Vibration timing in ms, alternating off and on: wait 0, vibrate 500, pause 1000,
            // vibrate 1500.
            long[] pattern = new long[]{0, 500, 1000, 1500};

            // NotificationChannel and setChannelId exist only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.e(TAG, "receiver SDK_INT SDK_INT");
                // Create the channel object with the unique ID Channel_ID
                String channelName = "keke语音";
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                builder = new Notification.Builder(context)
                        .setContentTitle(title)
                        .setContentText(con)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.icon_logo)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo))
                        .setVibrate(pattern)
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setChannelId(channelId)
                        .setAutoCancel(true);
                PendingIntent pendingIntent;
                // A push-type-specific tap action is chosen only while the app has a current
                // activity. Otherwise the splash screen is launched.
                if (BaseApplication.Companion.getApplicationContext().getCurrentActiivty() != null) {
                    if (geTuiMessageBean != null && geTuiMessageBean.getTitle()!=null) {
                        boolean isFloating = LiveRoomHolder.getInstance().isFloating();
                        // The live-room shortcut needs all of these: the current activity is not
                        // ChatRoomActivity, the type is OPENLIVE, the payload and decoded data are
                        // present with a roomId, and the live room is not floating.
                        if (BaseApplication.Companion.getApplicationContext().getCurrentActiivty().getClass() != ChatRoomActivity.class && Objects.equals(geTuiMessageBean.getPushType(), SystemMessageType.OPENLIVE.getType()) && geTuiMessageBean.getPayload() != null && geTuiMessageBean.getData() != null && geTuiMessageBean.getData().getRoomId()!=null && !isFloating) {
                            Intent intent = new Intent(message.context, ChatRoomTransparentActivity.class);
                            intent.putExtra("params_room_id", geTuiMessageBean.getData().getRoomId());
                            // Request code 1 with FLAG_CANCEL_CURRENT replaces any earlier
                            // matching PendingIntent, so only the latest extras are delivered.
                            // FLAG_IMMUTABLE declares that the intent cannot be altered by the
                            // receiver.
                            pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            builder.setContentIntent(pendingIntent);
                        }else if (Objects.equals(geTuiMessageBean.getPushType(), SystemMessageType.OPENLIVE.getType())) {
                            pendingIntent = PendingIntent.getActivity(context, 1, new Intent(message.context, OrderRecordActivity.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            builder.setContentIntent(pendingIntent);
                        }else if (Objects.equals(geTuiMessageBean.getPushType(), SystemMessageType.FOLLOW.getType())){
                            Intent intent = new Intent(message.context, UserCircleRecordActivity.class);
                            intent.putExtra("params_tab_index", 1);
                            pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            builder.setContentIntent(pendingIntent);
                        }else if (Objects.equals(geTuiMessageBean.getPushType(), SystemMessageType.GUILD.getType())){
                            pendingIntent = PendingIntent.getActivity(context, 1, new Intent(message.context, TradeUnionHallActivity.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            builder.setContentIntent(pendingIntent);
                        }else if (Objects.equals(geTuiMessageBean.getPushType(), SystemMessageType.CONVERSATION.getType()) && geTuiMessageBean.getData()!=null){
                            Intent intent = new Intent(message.context, ChatActivity.class);
                            intent.putExtra("params_uid", geTuiMessageBean.getData().getSenderId());
                            intent.putExtra("params_conversation_id", geTuiMessageBean.getData().getConversationId());
                            pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            builder.setContentIntent(pendingIntent);
                        }else {
                            builder.setContentIntent(null);
                        }
                    }else {
                        builder.setContentIntent(null);
                    }
                } else {
                    // With no current activity, the tap starts the splash screen in a new task,
                    // clearing activities above it.
                    Intent intent = new Intent(context, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);
                }
                // The sound is removed on the channel object before it is registered. Channel
                // settings only take effect when a channel is first created.
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
                // Fixed id 2, so this replaces any notification posted earlier by either push
                // class.
                notificationManager.notify(2, builder.build());

            } else {
                // Before API 26 no channel is used and the push type is ignored. The tap does
                // nothing while an activity is current and opens the splash screen otherwise.
                Log.e(TAG, "receiver SDK_INT SDK_INT-----------------");
                builder = new Notification.Builder(context)
                        .setContentTitle("" + title)
                        // 设置通知栏跳转的标题
                        .setContentText("" + con)
                        // 设置通知栏跳转的内容
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.icon_logo)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo))
                        .setVibrate(pattern)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true).setSound(null);
                if (BaseApplication.Companion.getApplicationContext().getCurrentActiivty() != null) {
                    builder.setContentIntent(null);
                } else {
                    Intent intent = new Intent(context, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);
                }
                notificationManager.notify(2, builder.build());

            }
        }

        // Logged on every call that passes the preference check, including when the content is
        // null.
        Log.d(TAG, "----------------------------------------------------------------------------------------------");

    }


    public final void customizeBuilder(Notification.Builder builder){

    }

    public final void buildHandlerMessage(String payload, int type) {

        Message messageHandler = Message.obtain();
        messageHandler.what = type;
        messageHandler.obj = payload;

    }


}
