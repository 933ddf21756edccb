// Stand-in for XPopup (com.lxj.xpopup), which the Maven registry here does not serve: a popup in a speech bubble
// above or below the view it is attached to, the arrow pointing at that view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * The content sits in a Bubble whose padding makes room for the shadow and, on the side the arrow
 * comes from, for the arrow. onLayout places the bubble below the anchor, or above it when
 * popupPosition is Top or, with no position set, when below would run past the layer's bottom. It
 * clamps x to the layer's width after adding offsetX and aims the arrow at the anchor's centre,
 * which onDraw keeps clear of the rounded corners. With no anchor the bubble is centred, with its
 * arrow on top.
 */
public class BubbleAttachPopupView extends BasePopupView {
    private final Bubble bubble;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        bubble = new Bubble(context);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ViewGroup getPopupContentView() {
        return bubble;
    }

    @Override
    protected void initPopupContent() {
        if (bubble.getChildCount() == 0) {
            bubble.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bubble, false));
        }
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.paint.setColor(color);
        bubble.refresh();
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubble.shadowColor = color;
        bubble.refresh();
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        bubble.shadowSize = size;
        bubble.refresh();
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        bubble.arrowWidth = width;
        bubble.refresh();
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        bubble.arrowHeight = height;
        bubble.refresh();
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        bubble.arrowRadius = radius;
        bubble.refresh();
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = bubble.getMeasuredWidth();
        int h = bubble.getMeasuredHeight();
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null) {
            bubble.setTranslationX((getWidth() - w) / 2f);
            bubble.setTranslationY((getHeight() - h) / 2f);
            bubble.pointAt(false, w / 2f);
            return;
        }
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(self);
        anchor.getLocationOnScreen(at);
        int ax = at[0] - self[0];
        int ay = at[1] - self[1];
        boolean above = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition == null && ay + anchor.getHeight() + h > getHeight());
        float x = popupInfo.isCenterHorizontal ? ax + (anchor.getWidth() - w) / 2f : ax;
        x = Math.max(0, Math.min(x + popupInfo.offsetX, getWidth() - w));
        float y = above ? ay - h - popupInfo.offsetY : ay + anchor.getHeight() + popupInfo.offsetY;
        bubble.setTranslationX(x);
        bubble.setTranslationY(y);
        bubble.pointAt(above, ax + anchor.getWidth() / 2f - x);
    }

    /** The bubble: a rounded rectangle with a shadow and an arrow on its top or bottom edge. */
    private static final class Bubble extends FrameLayout {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final Path arrow = new Path();
        private final float radius;
        int shadowColor = 0x33000000;
        int shadowSize;
        int arrowWidth;
        int arrowHeight;
        int arrowRadius;
        private boolean arrowDown;
        private float arrowX;

        Bubble(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            radius = 6 * density;
            shadowSize = (int) (3 * density);
            arrowWidth = (int) (9 * density);
            arrowHeight = (int) (6 * density);
            paint.setColor(Color.WHITE);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            refresh();
        }

        void refresh() {
            paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
            paint.setPathEffect(arrowRadius > 0 ? new CornerPathEffect(arrowRadius) : null);
            setPadding(shadowSize, shadowSize + (arrowDown ? 0 : arrowHeight),
                    shadowSize, shadowSize + (arrowDown ? arrowHeight : 0));
            invalidate();
        }

        void pointAt(boolean down, float x) {
            arrowX = x;
            if (down != arrowDown) {
                arrowDown = down;
                refresh();
            } else {
                invalidate();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float left = shadowSize;
            float right = getWidth() - shadowSize;
            float top = shadowSize + (arrowDown ? 0 : arrowHeight);
            float bottom = getHeight() - shadowSize - (arrowDown ? arrowHeight : 0);
            path.reset();
            path.addRoundRect(left, top, right, bottom, radius, radius, Path.Direction.CW);
            float half = arrowWidth / 2f;
            float cx = Math.max(left + radius + half, Math.min(arrowX, right - radius - half));
            arrow.reset();
            float base = arrowDown ? bottom : top;
            arrow.moveTo(cx - half, base);
            arrow.lineTo(cx, arrowDown ? bottom + arrowHeight : top - arrowHeight);
            arrow.lineTo(cx + half, base);
            arrow.close();
            path.op(arrow, Path.Op.UNION);
            canvas.drawPath(path, paint);
        }
    }
}
