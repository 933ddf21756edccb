/*
 * Shows a dispatched order as a floating card. setShowMessage records the order's room id and
 * writes the sex, rank and note requirements plus the game category into the card. btnLook removes
 * the card, decides from the current activity's name whether to finish the room screen in front,
 * posts ExitRoomEvent and opens the chatroom route with auto-apply set. When the user is already
 * in the target dispatch room, btnLook instead posts RoomAtudoApplyUp and stays. Close only
 * removes the card.
 */
package cn.calravio.common.view.floatview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import cn.calravio.common.BaseApplication;
import cn.calravio.common.R;
import cn.calravio.common.base.BaseActivity;
import cn.calravio.common.core.data.GameCategoryBean;
import cn.calravio.common.core.data.Requirement;
import cn.calravio.common.core.data.SendOrder;
import cn.calravio.common.utils.GlideUtils;
import cn.calravio.common.utils.MmkvHelper;
import cn.calravio.common.utils.RunningActivityManager;
import cn.calravio.common.utils.ToastUtils;
import cn.calravio.entity.ExitRoomEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EnMessageFloatingViewSendOrder extends MessageFloatingMagnetView {
    private ImageView imgLogo;
    private TextView textTitle;
    private TextView tvSkillName;
    private TextView tvTime;
    /**
     * Used as the room id until setShowMessage replaces it with the order's room id.
     */
    private String roomId="6";

    public EnMessageFloatingViewSendOrder(@NonNull Context context) {
        this(context, R.layout.message_floating_view_send_orders);
    }

    public EnMessageFloatingViewSendOrder(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, null);
        inflate(context, layoutId, this);
        imgLogo = findViewById(R.id.imgLogo);
        // textTitle receives the spanned requirement text and tvSkillName the category name in
        // setShowMessage, whatever their id names suggest.
        textTitle = findViewById(R.id.tvSkillTitle);
        tvSkillName = findViewById(R.id.tvTitleContent);
        tvTime = findViewById(R.id.tvTime);
        // Order of steps: remove the card, stop with a toast if the order has no room, close the
        // current room screen if its name matches, then open the target room with auto-apply set.
        findViewById(R.id.btnLook).setOnClickListener((t) -> {
            MessageFloatingViewSendOrder.get().remove();
            // Checked before any room screen is closed, so an order without a room leaves the user
            // where they are.
            if (TextUtils.isEmpty(roomId)){
                ToastUtils.show("暂无房间");
                return;
            }
            // Matching is by substring of the current activity name, and the chain is checked in
            // order, so the first branch that matches decides.
            String currentActiivtyName=BaseApplication.Companion.getApplicationContext().getCurrentActiivtyName();
            // In chat, auction and game room screens the current activity is finished without
            // comparing room ids; the null check only guards the finish call.
            if (currentActiivtyName.contains("ChatRoomActivity")){
                if (BaseApplication.Companion.getApplicationContext().getCurrentActiivty()!=null){
                    BaseApplication.Companion.getApplicationContext().getCurrentActiivty().finish();
                }
            }else if (currentActiivtyName.contains("AuctionRoomActivity")){
                if (BaseApplication.Companion.getApplicationContext().getCurrentActiivty()!=null){
                    BaseApplication.Companion.getApplicationContext().getCurrentActiivty().finish();
                }
            }else if (currentActiivtyName.contains("GameRoomActivity")){
                //游戏房
                if (BaseApplication.Companion.getApplicationContext().getCurrentActiivty()!=null){
                    BaseApplication.Companion.getApplicationContext().getCurrentActiivty().finish();
                }
            }else  if (currentActiivtyName.contains("DistributionOrdersRoomActivityV2") || currentActiivtyName.contains("DistributionOrdersRoomActivity")){
                //比较当前所在房间和目标房间
                String roomInfo = MmkvHelper.INSTANCE.getString("params_room_info");
                String currentRoomId="";
                try {
                    JSONObject jsonObject = new JSONObject(roomInfo);
                    // optString returns "" when the key is missing, so the same-room test below
                    // fails and the top activity is finished.
                    currentRoomId = jsonObject.optString("roomId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // When already in the target room, only RoomAtudoApplyUp is posted, and the method
                // returns before the exit event and navigation.
                if (!TextUtils.isEmpty(currentRoomId)&&currentRoomId.equals(roomId)){
                    //已在同一房间
                    EventBus.getDefault().post(new RoomAtudoApplyUp(roomId));
                    return;
                }else {
                    //关闭进入新房间
                    ((BaseActivity)RunningActivityManager.getTopActivity()).finish();
                }
            }
            // Every path that gets here posts this event, including screens that match no branch,
            // where nothing is finished first. Example: from a chat room screen, that screen is
            // finished, the event is posted, then the route opens.
            EventBus.getDefault().post(new ExitRoomEvent(""));
            // params_room_atudo_apply_up is always true on this route, together with the stored
            // roomId.
            ARouter.getInstance().build("/module_chatroom/chatroom_actiivty").withBoolean("params_room_atudo_apply_up", true).withString("params_room_id", roomId).navigation();
        });
        findViewById(R.id.llClose).setOnClickListener((t) -> {
            MessageFloatingViewSendOrder.get().remove();
        });
    }

    /**
     * Empty override: listeners set on the card are dropped, so only btnLook and close react.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {

    }

    public void setShowMessage(SendOrder sendOrder) {
        if (sendOrder == null) return;
        // The room id is replaced even when empty, and an empty id makes btnLook show the "暂无房间"
        // toast.
        roomId = sendOrder.getRoomId();
        Requirement requirement = sendOrder.getRequirement();
        // With a null requirement the text views keep their earlier content, although roomId was
        // already updated.
        if (requirement != null) {
            // Exactly one sex value picks "男" for 1 and "女" for any other value; an empty or
            // longer list gives "不限". Example: [1] gives "男", [2] gives "女", [1, 2] gives "不限".
            String sex =requirement.getSex().size()==1?requirement.getSex().get(0)==1?"男":"女":"不限";
            // Labels are set at 10sp and values at 12sp in medium weight, and each line ends with
            // "\n".
            SpanUtils spanUtils = SpanUtils.with(textTitle).append("性别: ").setFontSize(10, true).append(sex + "").setFontSize(12, true).setFontFamily("sans-serif-medium").append("\n");
            spanUtils.append("段位: ").setFontSize(10, true);
            // A missing rank or a rank with an empty name both show "不限".
            if (requirement.getDuan()!=null&& !TextUtils.isEmpty(requirement.getDuan().getName())){
                spanUtils.append(requirement.getDuan().getName() + "").setFontSize(12, true).setFontFamily("sans-serif-medium").append("\n");
            }else {
                spanUtils.append("不限" + "").setFontSize(12, true).setFontFamily("sans-serif-medium").append("\n");
            }
            // The note line is added only when the note is non-empty.
            if (!TextUtils.isEmpty(requirement.getNote()))
                spanUtils.append("备注: ").setFontSize(10, true).append(requirement.getNote() + "").setFontSize(12, true).setFontFamily("sans-serif-medium").append("\n");
            // create builds the text and, because the builder was made with textTitle, places it
            // into that view.
            spanUtils.create();
            GameCategoryBean requirementCategory=requirement.getCategory();
            // Without a category, the name and logo keep their earlier content.
            if (requirementCategory!=null){
                tvSkillName.setText(requirementCategory.getName());
                GlideUtils.INSTANCE.loadImage(requirementCategory.getLogo(), imgLogo, true);
            }
        }
    }

    /**
     * Example: 15 shows "15s"; the check skips layouts without tvTime.
     */
    public void setTime(int time) {
        if (tvTime != null) {
            tvTime.setText(time + "s");
        }
    }
}
