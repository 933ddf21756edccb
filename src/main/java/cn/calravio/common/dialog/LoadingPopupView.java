/*
 * Shows a centered loading popup whose image plays a frame animation, using a caller-supplied
 * layout or a default one. onCreate finds the image, sets the loading drawable, starts it if it is
 * an AnimationDrawable and queues the transition check. dismiss stops the image's animation and
 * clears the container's transition state, which detaching also clears.
 */
package cn.calravio.common.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cn.calravio.common.R;
import cn.calravio.common.utils.TransitionHelper;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private boolean firstShow = true;
    /**
     * Set in onCreate and null until then, which is why dismiss checks it before use.
     */
    private AppCompatImageView imgAnimation;

    public LoadingPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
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
        if (imgAnimation != null) {
            imgAnimation.clearAnimation();
        }
        TransitionHelper.clear(centerPopupContainer);
    }

    @Override
    public int getImplLayoutId() {
        // A layout id of 0 falls back to R.layout.dialog_loading.
        return bindLayoutId == 0 ? R.layout.dialog_loading : bindLayoutId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getPopupImplView().setElevation(10f);
        imgAnimation = findViewById(R.id.imgAnimation);
        imgAnimation.setImageResource(R.drawable.anim_loading);
        // Only an AnimationDrawable can be started; any other drawable stays still.
        if (imgAnimation.getDrawable() instanceof AnimationDrawable)
            ((AnimationDrawable) imgAnimation.getDrawable()).start();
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
                // firstShow turns false in onShow, so a transition begins only if the popup has
                // already been shown when this posted task runs.
                if (!LoadingPopupView.isFirstShow(LoadingPopupView.this))
                    TransitionHelper.beginTransition(centerPopupContainer,getAnimationDuration());
            }
        });
    }

    public static boolean isFirstShow(LoadingPopupView popupView){
        return popupView.firstShow;
    }
}
