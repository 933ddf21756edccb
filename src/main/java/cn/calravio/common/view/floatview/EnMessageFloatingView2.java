/*
 * Shows a chat message as a floating card. The constructor inflates the layout, finds the avatar,
 * name, content and time views, and wires the taps. setShowMessage stores the conversation id, uid
 * and name, then fills the views. Tapping the content area removes the card through
 * MessageFloatingView2.get() and opens the chat route with the stored values and this class's name
 * as the source; close only removes it.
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

public class EnMessageFloatingView2 extends MessageFloatingMagnetView {
    private ImageView imageHead;
    private TextView textTitle;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvTime;
    /**
     * These start as "", so a tap before setShowMessage sends empty extras rather than nulls.
     */
    private String conversationId ="";
    private String name ="";
    private String uid ="";
    public EnMessageFloatingView2(@NonNull Context context) {
        this(context, R.layout.message_floating_view2);
    }

    public EnMessageFloatingView2(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, null);
        inflate(context, layoutId, this);
        imageHead = findViewById(R.id.image_head);
        tvName = findViewById(R.id.tvName);
        tvContent = findViewById(R.id.tvContent);
        tvTime = findViewById(R.id.tvTime);
        findViewById(R.id.cl_content).setOnClickListener((t)->{
            MessageFloatingView2.get().remove();
            ARouter.getInstance().build("/module_chat/chat_activity").withString("params_conversation_id", conversationId).withString("params_nickname",name).withString("params_skill_source", "EnMessageFloatingView2").withString("params_uid", uid).navigation();
        });
        findViewById(R.id.llClose).setOnClickListener((t)->{
            MessageFloatingView2.get().remove();
        });
    }

    /**
     * Empty override: listeners set on the card are ignored, and only the child listeners from the
     * constructor react.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {

    }

    /**
     * The values are stored first, so a later tap sends them even when the matching view is not
     * updated below.
     */
    public void setShowMessage(String conversationid,String uid,String name,String headImg,String content) {
        conversationId = conversationid;
        this.name = name;
        this.uid = uid;
        // A null name or content keeps the view's current text, but a null name is still stored
        // and sent with the next tap.
        if (name!=null){
            tvName.setText(name);
        }
        if (content!=null){
            tvContent.setText(content);
        }
        GlideUtils.INSTANCE.loadImage(headImg,imageHead,true);
    }
    /**
     * Example: 12 shows "12s"; nothing happens if the layout lacks tvTime.
     */
    public void setTime(int time) {
        if (tvTime != null) {
            tvTime.setText(time + "s");
        }
    }
}
