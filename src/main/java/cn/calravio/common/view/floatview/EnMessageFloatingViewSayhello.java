/*
 * Shows a greeting message as a floating card built from the message_floating_view_sayhello
 * layout. The constructor binds the avatar, name, content and time views and wires close and
 * btnLook. setShowMessage stores the conversation id, uid and name used by btnLook and fills the
 * views. btnLook removes the card through MessageFloatingViewSayHello.get() and opens the chat
 * route with source "EnMessageFloatingViewSayhello"; close only removes it.
 */
package cn.calravio.common.view.floatview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import cn.calravio.common.R;
import cn.calravio.common.utils.GlideUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class EnMessageFloatingViewSayhello extends MessageFloatingMagnetView {
    private ImageView imageHead;
    private TextView textTitle;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvTime;
    /**
     * These start empty, so a btnLook tap before setShowMessage passes "" for all three extras.
     */
    private String conversationId ="";
    private String name ="";
    private String uid ="";
    public EnMessageFloatingViewSayhello(@NonNull Context context) {
        this(context, R.layout.message_floating_view_sayhello);
    }

    public EnMessageFloatingViewSayhello(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, null);
        inflate(context, layoutId, this);
        imageHead = findViewById(R.id.image_head);
        tvName = findViewById(R.id.tvName);
        tvContent = findViewById(R.id.tvContent);
        tvTime = findViewById(R.id.tvTime);
        // Both buttons act through the MessageFloatingViewSayHello controller rather than on this
        // view directly.
        findViewById(R.id.llClose).setOnClickListener((t)->{
            MessageFloatingViewSayHello.get().remove();
        });
        findViewById(R.id.btnLook).setOnClickListener((t)->{
            MessageFloatingViewSayHello.get().remove();
            ARouter.getInstance().build("/module_chat/chat_activity").withString("params_conversation_id", conversationId).withString("params_skill_source", "EnMessageFloatingViewSayhello").withString("params_nickname",name).withString("params_uid", uid).navigation();
        });
    }

    /**
     * Empty override: clicks on the card as a whole get no listener, and only close and btnLook
     * respond.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {

    }

    /**
     * The stored values are overwritten on every call, nulls included, and the next btnLook tap
     * sends them.
     */
    public void setShowMessage(String conversationid,String uid,String name,String headImg,String content) {
        conversationId = conversationid;
        this.name = name;
        this.uid = uid;
        // A null name or content skips the view update, keeping the earlier text.
        if (name!=null){
            tvName.setText(name);
        }
        if (content!=null){
            tvContent.setText(content);
        }
        GlideUtils.INSTANCE.loadImage(headImg,imageHead,true);
    }
    /**
     * Example: 8 shows "8s"; the check skips layouts without tvTime.
     */
    public void setTime(int time) {
        if (tvTime != null) {
            tvTime.setText(time + "s");
        }
    }
}
