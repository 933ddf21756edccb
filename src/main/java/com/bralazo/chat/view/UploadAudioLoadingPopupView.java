/*
 * A centred popup that plays a frame animation and shows a seconds counter rising once per second,
 * with a toggle between a recording hint and a cancel hint. The constructor stores the layout id
 * and adds the content. onCreate binds the views, then setup starts the animation, resets the
 * counter, posts the ticker on the main-thread handler and defers the enter transition. Dismiss,
 * destroy and detach all call releaseAnimation, which can run several times in one lifecycle.
 */
package com.bralazo.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.calravio.common.utils.TransitionHelper;

import com.bralazo.chat.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class UploadAudioLoadingPopupView extends CenterPopupView {
    public TextView tvTitleText, tvTime;
    public LinearLayout llAudio, llCancel;
    public ImageView imgGif, imgCancel;
    public CharSequence title;//提示的文字
    public enum Style {
        Spinner, ProgressBar
    }

    public Style style = Style.Spinner;
    public AnimationDrawable animationDrawable;
    /**
     * Bound to the main looper, so the ticker updates views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public int seconds = 0;
    /**
     * beginEnterTransition starts a transition only while this is false, and it always sets it to
     * false. With the default, the first call starts no transition.
     */
    public boolean animateOnShow = true;

    public UploadAudioLoadingPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        addInnerContent();
    }

    /**
     * Each run shows the current count with a trailing quote mark, then increments it: 0", then 1"
     * a second later. When tvTime is null it stops without rescheduling.
     */
    public final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            if (tvTime == null) {
                return;
            }
            tvTime.setText(seconds + "\"");
            seconds++;
            handler.postDelayed(this, 1000);
        }
    };

    private void beginEnterTransition() {
        if (!animateOnShow) {
            TransitionHelper.beginTransition(centerPopupContainer, getAnimationDuration());
        }
        animateOnShow = false;
    }

    /**
     * Every step tolerates an already released state: removing an absent callback does nothing,
     * and the animation is stopped only if it is running.
     */
    public final void releaseAnimation() {
        handler.removeCallbacks(timeTicker);
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        if (imgGif != null) {
            // Puts back a still frame in place of the animation.
            imgGif.setImageResource(R.drawable.img_record_anim_00);
        }
        TransitionHelper.clear(centerPopupContainer);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_w_upload_audio_loading;

    }

    /**
     * 切换录音 / 取消提示的显示
     */
    public void setCancelMode(boolean cancelMode) {
        if (llAudio != null) {
            // INVISIBLE keeps the recording block's space in the layout, while GONE removes the
            // cancel block's space.
            llAudio.setVisibility(cancelMode ? View.INVISIBLE : View.VISIBLE);
        }
        if (llCancel != null) {
            llCancel.setVisibility(cancelMode ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置样式
     */
    public UploadAudioLoadingPopupView setStyle(Style style) {
        this.style = style;
        return this;
    }

    /**
     * 设置标题
     */
    public UploadAudioLoadingPopupView setTitleText(CharSequence title) {
        // Applied only in setup, so it must be set before onCreate to take effect.
        this.title = title;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tvTitleText = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tvTime);
        llAudio = findViewById(R.id.llAudio);
        llCancel = findViewById(R.id.llAudioCancel);
        imgGif = findViewById(R.id.imgAudio);
        imgCancel = findViewById(R.id.imgCancel);
        getPopupImplView().setElevation(10f);
        if (bindLayoutId == 0) {
            // Only when no custom layout id was given, a solid background with the popup's border
            // radius is drawn.
            getPopupImplView().setBackground(XPopupUtils.createDrawable(Color.parseColor("#212121"), popupInfo.borderRadius));
        }
        // Needs the views bound above, because it dereferences tvTitleText and imgGif directly.
        setup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseAnimation();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        releaseAnimation();
    }

    public void setup() {
        // A null title leaves the text from the layout.
        if (title != null) tvTitleText.setText(title);
        imgGif.setImageResource(R.drawable.anim_chat_audio);
        animationDrawable = (AnimationDrawable) imgGif.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        seconds = 0;
        // Removing first means a repeated setup never runs two tickers at once.
        handler.removeCallbacks(timeTicker);
        handler.postDelayed(timeTicker, 0);
        // Deferred through the view's message queue rather than run inline.
        post(this::beginEnterTransition);
    }
}
