// Stand-in for JPush (cn.jpush.android): a received notification.
package cn.jpush.android.api;

import android.content.Context;

public class NotificationMessage {
    public Context context;
    public String notificationContent;
    public String notificationExtras;
}
