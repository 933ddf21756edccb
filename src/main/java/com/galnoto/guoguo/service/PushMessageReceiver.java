/*
 * Handles JPush's notification-opened callback. While the stored flag allows, it parses
 * notificationContent, falling back to notificationExtras, into a GeTuiMessageBean with decoded
 * payload data. On API 26+ with a current activity, it passes the bean, re-serialized to JSON, and
 * the live room's floating state to PageJumpUtils and returns without posting. Otherwise it posts
 * notification id 2, which opens the splash screen when no activity is current. Exceptions from
 * any step are caught and printed.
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
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.calravio.common.BaseApplication;
import cn.calravio.common.utils.GsonUtils;
import cn.calravio.common.utils.LiveRoomHolder;
import cn.calravio.common.utils.MmkvHelper;
import cn.calravio.common.utils.PageJumpUtils;

import com.galnoto.guoguo.R;
import com.galnoto.guoguo.activity.SplashActivity;
import com.galnoto.guoguo.entity.GeTuiMessageBean;
import com.galnoto.guoguo.entity.GeTuiPayloadBean;

public class PushMessageReceiver extends JPushMessageReceiver {
    public static final String TAG = "JPushMessageReceiver";
    /**
     * A separate counter from the one in GeTuiIntentService, starting at 0 for this receiver.
     */
    public static int testMessageCount;


    @Override
    public void onNotifyMessageOpened(Context context, final NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        try {
            if (MmkvHelper.INSTANCE.getBool("receive_message_notification", true)) {
                GeTuiMessageBean geTuiMessageBean = null;
                String payload = message.notificationContent;
                // A null content returns before the extras fallback, so extras are only consulted
                // when content exists.
                if (payload == null) return;
                if (payload.equals("收到一条透传测试消息")) {
                    payload += "-" + testMessageCount;
                    testMessageCount++;
                }

                String title = "有新的通知";
                String con = "来看看吧！";
                try {

                    geTuiMessageBean = GsonUtils.jsonToObj(payload, GeTuiMessageBean.class);
                    if (geTuiMessageBean != null && geTuiMessageBean.getTitle() != null) {
                        title = geTuiMessageBean.getTitle();
                    }
                    if (geTuiMessageBean != null && geTuiMessageBean.getContent() != null) {
                        con = geTuiMessageBean.getContent();
                    }

                    // The nested payload string becomes data, which PageJumpUtils receives inside
                    // the serialized bean.
                    if (geTuiMessageBean != null && !TextUtils.isEmpty(geTuiMessageBean.getPayload())) {
                        geTuiMessageBean.setData(GsonUtils.jsonToObj(geTuiMessageBean.getPayload(), GeTuiPayloadBean.class));
                    }
                    String notificationExtras = message.notificationExtras;
                    // Extras are parsed only when the content produced no bean.
                    if (geTuiMessageBean == null && !TextUtils.isEmpty(notificationExtras)) {
                        geTuiMessageBean = GsonUtils.jsonToObj(notificationExtras, GeTuiMessageBean.class);
                    }

                    // The default title is copied into the bean only when it has none.
                    if (geTuiMessageBean != null && geTuiMessageBean.getTitle() == null) {
                        geTuiMessageBean.setTitle(title);
                    }
                    // Decodes the payload of a bean that came from extras, which skipped the
                    // earlier decode. If neither source produced a bean, the catch below handles
                    // it and the bean stays null.
                    if (geTuiMessageBean.getData() == null) {
                        String payload1 = geTuiMessageBean.getPayload();
                        if (!TextUtils.isEmpty(payload1)) {
                            geTuiMessageBean.setData(GsonUtils.jsonToObj(payload1, GeTuiPayloadBean.class));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                Notification.Builder builder;
                String channelId = "123456";

                long[] pattern = new long[]{0, 500, 1000, 1500};

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Create the channel object with the unique ID Channel_ID
                    String channelName = "keke语音";
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                    // Unlike the pre-26 builder, no priority, defaults or sound are set here.
                    builder = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContentText(con)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.mipmap.icon_logo)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo))
                            .setVibrate(pattern)
                            .setChannelId(channelId)
                            .setAutoCancel(true);
                    // With a current activity, navigation happens directly and no notification is
                    // posted. The builder is discarded by the return.
                    if (BaseApplication.Companion.getApplicationContext().getCurrentActiivty() != null) {
                        if (geTuiMessageBean != null) {
                            boolean isFloating = LiveRoomHolder.getInstance().isFloating();
                            // The floating flag from LiveRoomHolder is passed along with the
                            // bean's JSON.
                            PageJumpUtils.INSTANCE.appPushJumpPage(GsonUtils.objToJsonString(geTuiMessageBean),isFloating);
                        } else {
                            builder.setContentIntent(null);
                        }
                        return;
                    } else {
                        // No current activity: the tap starts the splash screen in a new task,
                        // clearing activities above it.
                        Intent intent = new Intent(context, SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        builder.setContentIntent(pendingIntent);
                    }
                    // The sound is cleared on the channel object before registration. Settings
                    // apply only when the channel is first created.
                    notificationChannel.setSound(null, null);
                    notificationManager.createNotificationChannel(notificationChannel);
                    // Fixed id 2, so this replaces any earlier notification from either push
                    // class.
                    notificationManager.notify(2, builder.build());

                } else {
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
                    // Before API 26 the tap does nothing while an activity is current. There is no
                    // PageJumpUtils navigation on this path.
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
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
