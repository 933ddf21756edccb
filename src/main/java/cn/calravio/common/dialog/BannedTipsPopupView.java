/*
 * Shows a centered popup with a banned-tips message, using a caller-supplied layout or a default
 * one. The constructor stores the text and layout id, then builds the content. onCreate fills in
 * the message and queues a check that may start a transition on the container. Both dismiss and
 * detaching clear that container's transition state.
 */
package cn.calravio.common.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.calravio.common.R;
import cn.calravio.common.utils.TransitionHelper;

import com.lxj.xpopup.core.CenterPopupView;

public class BannedTipsPopupView extends CenterPopupView {
    private boolean firstShow = true;
    private String text;

    public BannedTipsPopupView(@NonNull Context context, int bindLayoutId, String text) {
        super(context);
        this.text = text;
        this.bindLayoutId = bindLayoutId;
        addInnerContent();
    }

    public enum Style {
        Spinner,
        ProgressBar
    }

    @Override
    public void dismiss() {
        super.dismiss();
        TransitionHelper.clear(centerPopupContainer);
    }

    @Override
    public int getImplLayoutId() {
        // Zero means no custom layout was given, so new BannedTipsPopupView(ctx, 0, text) inflates
        // R.layout.dialog_banned_tips.
        return bindLayoutId == 0 ? R.layout.dialog_banned_tips : bindLayoutId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getPopupImplView().setElevation(10f);
        TextView tvBannedTips = findViewById(R.id.tvBannedTips);
        // A null or empty text leaves the message already in the layout.
        if (text != null && text.length() > 0)
            tvBannedTips.setText(text);
        setup();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TransitionHelper.clear(centerPopupContainer);
    }

    @Override
    public void onShow() {
        super.onShow();
        firstShow = false;
    }

    public void setup(){
        post(new Runnable() {
            @Override
            public void run() {
                // The check runs on a later main-thread pass, so the transition starts only if
                // onShow has cleared firstShow by then.
                if (!BannedTipsPopupView.isFirstShow(BannedTipsPopupView.this))
                    TransitionHelper.beginTransition(centerPopupContainer,getAnimationDuration());
            }
        });
    }

    public static boolean isFirstShow(BannedTipsPopupView popupView){
        return popupView.firstShow;
    }
}
