/*
 * Holds the state of the current live room in one lazily created singleton, plus static flags for
 * the user's own mic seat and PK mode. putLiveInfo records a room, persists its JSON to MMKV under
 * "params_room_info" and acquires a realtime connection probe keyed by user and room.
 * clearRoomState undoes all of it, releasing the probe and resetting every field and static flag.
 * destroyAll, leaveRoom and onDestroyAll decide when that reset runs, each under the instance
 * lock.
 */
package cn.calravio.common.utils;

import android.text.TextUtils;

import cn.calravio.common.Constants;
import cn.calravio.common.core.config.AppSwitchConfig;
import cn.calravio.entity.RoomModelEvent;

import com.google.gson.JsonObject;
import com.solvimex.im.nimlib.NimLibSdk;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class LiveRoomHolder {
    private String currentId;
    private String roomType;
    private String roomName;
    private String roomAvatar;
    /**
     * -1 means no step recorded; clearRoomState restores it.
     */
    private int step = -1;
    private boolean isFloating = false;
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static LiveRoomHolder mInstance;
    private static boolean isSeffOnMic = false;
    public static String mMicPos;
    private String realtimeProbeOwner;

    /**
     * 是否为 PK 模式
     */
    public static boolean isPkModel = false;

    private LiveRoomHolder() {
    }

    public static LiveRoomHolder getInstance() {
        if (mInstance == null) {
            synchronized (LiveRoomHolder.class) {
                if (mInstance == null) {
                    mInstance = new LiveRoomHolder();
                }
            }
        }
        return mInstance;
    }

    /**
     * Mic positions are compared as strings: "0", "8" and "7" are the special seats. isV2NomalMic
     * is true for everything else, including null or "".
     */
    public static boolean isV2PresideMic(String mikePos) {
        return "0".equals(mikePos);
    }
    public static boolean isV2BossMic(String mikePos) {
        return "8".equals(mikePos);
    }
    public static boolean isV2CheckstandMic(String mikePos) {
        return "7".equals(mikePos);
    }
    public static boolean isV2NomalMic(String mikePos) {
        return !isV2PresideMic(mikePos) && !isV2BossMic(mikePos) && !isV2CheckstandMic(mikePos);
    }
    public static boolean isPKModel(){
        return isPkModel;
    }

    // 是不是自己上麦
    public static boolean isSelfOnMic() {
        return isSeffOnMic;
    }

    /**
     * Posts a RoomModelEvent carrying the new flag on the default EventBus so listeners can react
     * to the mode change.
     */
    public static void setModel(boolean pkModel) {
        isPkModel = pkModel;
        EventBus.getDefault().post(new RoomModelEvent(isPkModel));
    }

    public static void setIsSeffOnMic(boolean isSelf, String micPos) {
        isSeffOnMic = isSelf;
        mMicPos = micPos;
    }
    public static boolean isNewFloatMini() {
        return AppSwitchConfig.INSTANCE.isReEnterMode();
    }

    public String getCurrentId() {
        return currentId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomAvatar() {
        return roomAvatar;
    }

    public int getStep() {
        return step;
    }

    public boolean isFloating() {
        return isFloating;
    }

    /**
     * Resets only when id is the current room and it is not floating; leaveRoom drops the floating
     * check and onDestroyAll drops both.
     */
    public synchronized void destroyAll(String id) {
        if (Objects.equals(id, currentId) && !isFloating) {
            clearRoomState();
        }
    }

    // 退出频道
    public synchronized void leaveRoom(String id) {
        if (Objects.equals(id, currentId)) {
            clearRoomState();
        }
    }

    public synchronized void onDestroyAll() {
        clearRoomState();
    }

    private void clearRoomState() {
        // The probe is released before realtimeProbeOwner is nulled below, since that field is the
        // only record of which owner key to release.
        if (!TextUtils.isEmpty(realtimeProbeOwner)) {
            NimLibSdk.releaseRealtimeConnectionProbe(realtimeProbeOwner);
        }
        MmkvHelper.INSTANCE.remove("params_room_info");
        step = -1;
        isFloating = false;
        currentId = null;
        roomType = null;
        roomName = null;
        isSeffOnMic = false;
        mMicPos = "";
        roomAvatar = null;
        realtimeProbeOwner = null;
        isPkModel = false;
    }

    public synchronized void putLiveInfo(String id, String type, String name, String avatar) {
        if (!TextUtils.isEmpty(id)) {
            String uid = UserUtils.INSTANCE.getUserInfo().getUid();
            // Owner keys look like "live-room:" + uid + ":" + roomId, so user "42" entering room
            // "1001" gives "live-room:42:1001". Switching rooms changes the key and releases the
            // old probe first, while re-entering the same room keeps it.
            String nextProbeOwner = realtimeProbeOwner(uid, id);
            if (!Objects.equals(realtimeProbeOwner, nextProbeOwner) && !TextUtils.isEmpty(realtimeProbeOwner)) {
                NimLibSdk.releaseRealtimeConnectionProbe(realtimeProbeOwner);
            }
            currentId = id;
            roomType = type;
            roomName = name;
            roomAvatar = avatar;
            // The fields are assigned before this call because getJsonRoomInfo reads them to build
            // the stored JSON.
            MmkvHelper.INSTANCE.put("params_room_info", getJsonRoomInfo());
            realtimeProbeOwner = nextProbeOwner;
            NimLibSdk.acquireRealtimeConnectionProbe(nextProbeOwner, uid);
        }
    }

    public String getJsonRoomInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", currentId);
        jsonObject.addProperty("type", roomType);
        jsonObject.addProperty("name", roomName);
        jsonObject.addProperty("roomAvatar", roomAvatar);
        return jsonObject.toString();
    }

    private static String realtimeProbeOwner(String account, String roomId) {
        return REALTIME_PROBE_OWNER_PREFIX + account + ":" + roomId;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setFloating(boolean floating) {
        isFloating = floating;
    }

    public String getRoomId() {
        return currentId;
    }

    private static final String REALTIME_PROBE_OWNER_PREFIX = "live-room:";

    public static boolean needShowReadPop() {
        // Defaults to true when the flag has never been stored, so the pop is shown until
        // something writes false.
        return MmkvHelper.INSTANCE.getBool(Constants.INSTANCE.getPARAMS_GAME_READ_PROTOCOL(),true);
    }

}
