/*
 * Shows a draggable floating bubble for a chat room kept running in the background, with the room
 * avatar, a remote-audio toggle and a close button. The constructor captures the room id and
 * account snapshot once, and isSessionValid later compares them with the live room and account
 * state. Opening and leaving the room both check the session first; if it is stale, they only
 * dismiss. One touch listener, shared by all four views, drags the window and turns short taps
 * into performClick, which routes to opening the room, toggling audio or leaving. The RTC and
 * floating-window services are looked up through application binders on each use.
 */
package cn.calravio.chatroom.floatwindow.basefloat;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.floatwindow.FloatWindowService;
import cn.calravio.chatroom.service.AgoraRtcEngineService;
import cn.calravio.chatroom.view.GameRoomClearScreenStateStore;
import cn.calravio.common.BaseApplication;
import cn.calravio.common.utils.AccountSessionManager;
import cn.calravio.common.utils.GlideUtils;
import cn.calravio.common.utils.JobUtils;
import cn.calravio.common.utils.LiveRoomHolder;
import cn.calravio.common.utils.MmkvHelper;
import cn.calravio.common.utils.UserUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;

public class FollowTouchView extends AbsFloatBase {
    /**
     * RTC room owner uid. getRtcService returns a service only if it reports this uid as owner,
     * and every room command is sent under it.
     */
    public final long ownerUid;
    public final String roomId;
    /**
     * Account state captured at construction. If the account is no longer current, opening and
     * closing the bubble only dismiss it.
     */
    public final AccountSessionManager.Snapshot accountSnapshot;
    /**
     * Scaled touch slop in pixels. A finger movement shorter than this still counts as a tap.
     */
    public final int touchSlop;
    public ImageView headImage;
    public CheckBox audioCheckBox;
    public View closeView;
    /**
     * removeOverlay acts only when both this view and windowManager2 are non-null.
     */
    public View overlayView;
    public android.view.WindowManager windowManager2;

    public FollowTouchView(Context context, AgoraRtcEngineService rtcService, long ownerUid) {
        super(context.getApplicationContext());
        this.ownerUid = ownerUid;
        layoutType = 3;
        roomId = LiveRoomHolder.getInstance().getRoomId();
        accountSnapshot = AccountSessionManager.INSTANCE.capture(UserUtils.INSTANCE.currentUidForDiagnostics());
        gravity = Gravity.LEFT | Gravity.TOP;
        // The initial window sits near the bottom right. For example, on a 1080 px wide screen at
        // density 3, x = 1080 - 540 = 540.
        xOffset = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(180.0F);
        yOffset = ScreenUtils.getAppScreenHeight() - BarUtils.getNavBarHeight() - SizeUtils.dp2px(120.0F);

        inflateView(R.layout.main_layout_follow_touch);
        headImage = floatView.findViewById(R.id.imageHead);

        MmkvHelper mkv = MmkvHelper.INSTANCE;
        String roomAvatar = mkv.getString("module_chartroom_float_roomAvatar");
        GlideUtils.INSTANCE.loadRoundImage(this.context, roomAvatar, 14, headImage, 36f, 0.0f, R.drawable.moudule_chart_room_load_image_placeholder_black, true);

        audioCheckBox = floatView.findViewById(R.id.imageVic);
        audioCheckBox.setOnClickListener(this::onAudioClicked);
        // The live RTC flag takes priority. The stored preference, defaulting to true, is used
        // only when there is no service or the service returns null.
        Boolean allRemoteAudioEnabled = rtcService == null ? null : rtcService.isRemoteAudioEnabled();
        boolean audioEnabled = allRemoteAudioEnabled != null ? allRemoteAudioEnabled : mkv.getBool("module_chartroom_float_roomAudio", true);
        audioCheckBox.setChecked(audioEnabled);

        closeView = floatView.findViewById(R.id.imageClose);
        closeView.setOnClickListener(this::onCloseClicked);

        headImage.setOnClickListener(this::onHeadClicked);
        floatView.setOnClickListener(this::onRootClicked);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // This must run after all four views are looked up, because it installs the listener on
        // each of them.
        setupTouchListener();
    }

    private void onRootClicked(View v) {
        openChatRoom();
    }

    private void onHeadClicked(View v) {
        openChatRoom();
    }

    private void onCloseClicked(View v) {
        leaveChatRoom();
    }

    private void onAudioClicked(View v) {
        onAudioToggled((CheckBox) v);
    }

    /**
     * All five checks must hold: the holder is floating, the captured room id is non-empty, it
     * matches both the holder's and JobUtils' current room id, and the captured account is still
     * current.
     */
    public boolean isSessionValid() {
        LiveRoomHolder roomHolder = LiveRoomHolder.getInstance();
        return roomHolder.isFloating()
                && !TextUtils.isEmpty(roomId)
                && roomId.equals(roomHolder.getRoomId())
                && roomId.equals(JobUtils.INSTANCE.getRoomId())
                && AccountSessionManager.INSTANCE.isCurrent(
                accountSnapshot,
                UserUtils.INSTANCE.currentUidForDiagnostics()
        );
    }

    /**
     * Opens the launcher. NEW_TASK lets startActivity work from a non-activity context.
     */
    public final void goHome() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void setupTouchListener() {
        // Drag and tap state machine. The four views share one set of these fields, and each
        // ACTION_DOWN resets them.
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            private float downX;
            private float downY;
            private int startX;
            private int startY;
            private boolean tracking;
            private boolean moved;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Raw screen coordinates are used because the window moves under the finger, so
                // view-relative coordinates would shift with every update.
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = rawX;
                        downY = rawY;
                        startX = layoutParams.x;
                        startY = layoutParams.y;
                        tracking = true;
                        moved = false;
                        // Returning true on DOWN keeps the rest of the gesture coming to this
                        // listener.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        if (!tracking) {
                            return true;
                        }
                        float deltaX = rawX - downX;
                        float deltaY = rawY - downY;
                        // Once the slop is exceeded, moved stays true, so later small steps keep
                        // dragging instead of snapping back to tap mode.
                        if (moved || isBeyondSlop(deltaX, deltaY)) {
                            moved = true;
                            updateWindowPosition(
                                    startX + Math.round(deltaX),
                                    startY + Math.round(deltaY)
                            );
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                        // A tap needs an unbroken gesture that never left the slop. After a second
                        // finger or a cancel, tracking is false and the UP is ignored.
                        boolean click = tracking
                                && !moved
                                && !isBeyondSlop(rawX - downX, rawY - downY);
                        tracking = false;
                        if (click) {
                            // Since every touch is consumed here, this call is how the views'
                            // click listeners run; for the CheckBox it also toggles the checked
                            // state first.
                            view.performClick();
                        }
                        return true;
                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_CANCEL:
                        tracking = false;
                        return true;
                    default:
                        return true;
                }
            }

            private boolean isBeyondSlop(float deltaX, float deltaY) {
                // Compares squared lengths to avoid a square root. With slop 8 the limit is 64: a
                // delta of (5,6) gives 61 and is a tap, while (6,6) gives 72 and is a drag.
                return deltaX * deltaX + deltaY * deltaY >= touchSlop * touchSlop;
            }
        };

        // 所有入口都委托同一套拖动状态机，悬浮窗只移动，不在 move/cancel 时隐式关闭。
        floatView.setOnTouchListener(touchListener);
        headImage.setOnTouchListener(touchListener);
        audioCheckBox.setOnTouchListener(touchListener);
        closeView.setOnTouchListener(touchListener);
    }

    /**
     * Only y is clamped; x is applied as given. The position is also saved into xOffset and
     * yOffset.
     */
    public final void updateWindowPosition(int x, int y) {
        View view = floatView;
        // Ignores moves after destroyView or before the view is attached, when updateViewLayout
        // would fail.
        if (view == null || !view.isAttachedToWindow()) {
            return;
        }

        // 纵向位置限制在状态栏与导航栏之间
        int safeTop = BarUtils.getStatusBarHeight();
        // For example, with screen height 2400, nav bar 130 and view height 200, safeBottom is
        // 2070. A y of 2200 becomes 2070, and a y of 10 becomes a status bar of 80. The max keeps
        // safeBottom from falling below safeTop on short screens.
        int safeBottom = Math.max(
                safeTop,
                ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() - view.getHeight()
        );
        y = Math.max(safeTop, Math.min(y, safeBottom));
        // Skips the window manager call when the clamped position has not changed.
        if (layoutParams.x == x && layoutParams.y == y) {
            return;
        }

        layoutParams.x = x;
        layoutParams.y = y;
        windowManager.updateViewLayout(view, layoutParams);
        xOffset = x;
        yOffset = y;
    }

    /**
     * Detaches every listener and drops the view references. After this, openChatRoom,
     * getRtcService, setHeadImage and onAudioToggled all return early because their views are
     * null.
     */
    public void destroyView() {
        removeOverlay();

        View[] views = {floatView, headImage, audioCheckBox, closeView};
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.cancelPendingInputEvents();
            view.setOnTouchListener(null);
            view.setOnClickListener(null);
        }
        if (audioCheckBox != null) {
            audioCheckBox.setOnCheckedChangeListener(null);
        }
        floatView = null;
        headImage = null;
        closeView = null;
        audioCheckBox = null;
    }

    /**
     * Does nothing when the floating-window service is unavailable.
     */
    public final void recordAction(String action) {
        FloatWindowService service = getFloatService();
        if (service != null) {
            service.recordFloatingAction(action);
        }
    }

    public void removeOverlay() {
        if (overlayView != null && windowManager2 != null) {
            try {
                // removeView throws IllegalArgumentException for a view that is not attached. That
                // is ignored, and the reference is cleared in either case.
                windowManager2.removeView(overlayView);
            } catch (IllegalArgumentException ignored) {
            } finally {
                overlayView = null;
            }
        }
    }

    public final void openChatRoom() {
        View currentView = floatView;
        // Taps on a detached or hidden bubble do nothing at all, not even a dismiss.
        if (currentView == null || !currentView.isAttachedToWindow() || !currentView.isShown()) {
            return;
        }

        if (!isSessionValid()) {
            dismiss();
            return;
        }

        recordAction("floating_restore");
        // Reopens the chat room activity for the captured room, with flags marking it as a
        // re-entry from the floating window, then removes the bubble.
        ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                .withString("params_room_id", roomId)
                .withBoolean("params_room_reEnter_float_w", true)
                .withBoolean("params_room_reEnter", true)
                .navigation();
        dismiss();
    }

    public final void onAudioToggled(CheckBox checkBox) {
        // Returns after destroyView, when audioCheckBox is null, or for any other CheckBox.
        if (checkBox != audioCheckBox) {
            return;
        }
        // The CheckBox has already toggled in performClick, so this is the newly requested state.
        boolean isAllowAudio = checkBox.isChecked();
        AgoraRtcEngineService rtcService = getRtcService();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("form", "FloatWindowService_audio");
        String action = isAllowAudio ? "action_open_muteallremoteaudiostreams" : "action_close_muteallremoteaudiostreams";
        // The choice is persisted only when the RTC command reports success. Otherwise the box is
        // reverted; for example, a box just checked to true goes back to false.
        boolean executed = rtcService != null && rtcService.onRoomCommand(ownerUid, action, jsonObject);
        if (executed) {
            MmkvHelper.INSTANCE.put("module_chartroom_float_roomAudio", isAllowAudio);
        } else {
            checkBox.setChecked(!isAllowAudio);
        }
    }

    /**
     * No-op after destroyView.
     */
    public void setHeadImage(String path) {
        if (headImage != null) {
            GlideUtils.INSTANCE.loadRoundImage(context, path, 14, headImage, 36f, 0.0f, R.drawable.moudule_chart_room_load_image_placeholder_black, true);
        }
    }

    @Override
    public void onShowFailed(Exception e) {

    }

    /**
     * Leaves the room only when the session is valid and the owner's RTC service is reachable;
     * otherwise it just removes the bubble.
     */
    public final void leaveChatRoom() {
        AgoraRtcEngineService rtcService = getRtcService();
        if (!isSessionValid() || rtcService == null) {
            dismiss();
            return;
        }

        recordAction("floating_close");
        long eventTime = TimeUtils.getNowMills();
        JobUtils.INSTANCE.setEnterTime(eventTime);
        String roomId_ = JobUtils.INSTANCE.getRoomId();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("roomId", roomId_);
        jsonObject.put("action", "关闭悬浮窗退出房间");

        // If the RTC leave command fails, local room state is left untouched and only the bubble
        // goes away.
        if (!rtcService.onRoomCommand(ownerUid, "action_levelChatRoom", jsonObject)) {
            dismiss();
            return;
        }

        // roomId_ was read before this point, so clearing JobUtils' room id below does not affect
        // these calls. Once it is cleared, isSessionValid returns false.
        LiveRoomHolder.getInstance().leaveRoom(roomId_);
        GameRoomClearScreenStateStore.INSTANCE.clear(
                UserUtils.INSTANCE.getUserInfo().getUid(),
                roomId_
        );

        FloatWindowService floatWindowService = getFloatService();
        if (floatWindowService != null) {
            floatWindowService.setCbLockMic(false);
            floatWindowService.setOldAtMic(false);
        }
        JobUtils.INSTANCE.setRoomId("");
        dismiss();
    }

    /**
     * Notifies the service before removing this view. If the service is gone, the view is still
     * removed.
     */
    public final void dismiss() {
        FloatWindowService service = getFloatService();
        if (service != null) {
            service.dismissFollowTouchFromView(this);
        }
        remove();
    }

    /**
     * Returns null when the bubble is detached, the RTC binder is missing or of another type, or
     * the service is not owned by ownerUid, so callers get one null check for all of these.
     */
    public final AgoraRtcEngineService getRtcService() {
        View currentView = floatView;
        if (currentView == null || !currentView.isAttachedToWindow()) {
            return null;
        }

        IBinder binder = BaseApplication.Companion.getApplicationContext().getAgoraIBinder();
        AgoraRtcEngineService service = binder instanceof AgoraRtcEngineService.AgoraRtcEngineBinder
                ? ((AgoraRtcEngineService.AgoraRtcEngineBinder) binder).getService()
                : null;
        if (service == null || !service.isRoomOwner(ownerUid)) {
            Log.w("AbsFloatBase", "ignore floating click: RTC room owner is unavailable");
            return null;
        }
        return service;
    }

    /**
     * Returns null and logs when the binder is missing, of another type, or its service has been
     * released.
     */
    public final FloatWindowService getFloatService() {
        IBinder binder = BaseApplication.Companion.getApplicationContext().getFloatIBinder();
        if (!(binder instanceof FloatWindowService.FloatWindowBinder)) {
            Log.w("AbsFloatBase", "FloatWindowService binder is unavailable");
            return null;
        }

        FloatWindowService service =
                ((FloatWindowService.FloatWindowBinder) binder).getService();
        if (service == null) {
            Log.w("AbsFloatBase", "FloatWindowService has already been released");
        }
        return service;
    }

    public final FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * Returns the room id captured at construction, which can differ from the holder's current
     * room id.
     */
    public String getRoomId2() {
        return roomId;
    }
}
