/*
 * A custom View that draws one line of text, either as a long repeated strip sliding horizontally
 * frame by frame or as the plain message at a fixed position. Settings live in the nested Builder
 * as integer codes for size, speed, color and direction. setBuilder stores a builder and calls
 * prepareText, which turns those codes into paint size and color, a per-frame step in pixels, the
 * text to draw, and its start x and baseline. Nothing is drawn until setStart(true) and a builder
 * is set. From then on, onDraw draws, moves textX by scrollStep and invalidates itself, and it
 * calls prepareText to restart once the strip has run its course.
 */
package cn.calravio.chatroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import cn.calravio.chatroom.R;

/**
 * 滚动文本
 */
public class ScrollTextView extends View {

    /**
     * What onDraw draws: the repeated strip for the two scrolling directions, or the bare message
     * otherwise.
     */
    public String text = "";
    /**
     * Measured strip width, set only in the scrolling branches; onDraw uses it to detect when a
     * DIRECTION_RIGHT strip has fully left the view.
     */
    public float textWidth;
    /**
     * Left x of the drawn text, moved by scrollStep on each scrolling frame and reset by
     * prepareText.
     */
    public float textX;
    /**
     * Baseline that centers the text vertically, computed in prepareText from the measured height
     * and font metrics.
     */
    public float textBaselineY;
    /**
     * Created by initPaint in every constructor; prepareText sets its size and color.
     */
    public Paint paint;
    /**
     * Measured size captured at each prepareText call.
     */
    public int width;
    public int height;
    /**
     * Used to look up the dimension resources for text size and step.
     */
    public Context context;

    //关于是否文字一直滚动
    public boolean isScroll = true;

    /**
     * May be null; setBgColor notifies it only when set.
     */
    public OnBgColorChange bgColorListener;

    //文字一次移动的像素数
    public int scrollStep = 0;

    /**
     * Copy of the builder's direction taken by prepareText; onDraw reads this copy, so builder
     * changes show only after prepareText runs again.
     */
    public int scrollDirection = DIRECTION_LEFT;

    //是否可以开始展示
    public boolean started = false;

    /**
     * 是否启动
     *
     * @return
     */
    public boolean isStarted() {
        // Reflects only the flag from setStart, not whether a builder is set.
        return started;
    }

    //消息文本重复拼接的次数
    public static final int MAX_REPEAT_COUNT = 100;
    /**
     * Size codes stored in Builder.textSize; prepareText maps each one to a dimension resource,
     * and any other value falls back to sp_12.
     */
    public static final int TEXT_SIZE_100 = 3;
    public static final int TEXT_SIZE_130 = 4;
    public static final int TEXT_SIZE_160 = 5;
    public static final int TEXT_SIZE_200 = 55;
    /**
     * 滚动速度
     */
    public static final int SCROLL_SPEED_1 = 6;
    public static final int SCROLL_SPEED_2 = 7;
    public static final int SCROLL_SPEED_3 = 8;
    public static final int SCROLL_SPEED_4 = 9;
    /**
     * 颜色
     */
    public static final int COLOR_WHITE = 10;
    public static final int COLOR_BLACK = 11;
    public static final int COLOR_RED = 12;
    public static final int COLOR_MAGENTA = 13; //紫色
    public static final int COLOR_GREEN = 14; //草坪绿
    public static final int COLOR_YELLOW = 16;
    public static final int COLOR_LIME = 17;
    public static final int COLOR_BLUE = 18;
    /**
     * 移动方向
     */
    public static final int DIRECTION_LEFT = 0;
    /**
     * Only LEFT and RIGHT move text in onDraw; any other value takes prepareText's fixed-position
     * branch.
     */
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_STATIC = 2;

    /**
     * Maps a color code to a #rrggbb string for Color.parseColor; any code without a case falls
     * back to white.
     */
    public String colorHex(int color) {
        String targetColor = "#ffffff";
        switch (color) {
            case COLOR_BLACK: {
                targetColor = "#000000";
                break;
            }
            case COLOR_WHITE: {
                targetColor = "#ffffff";
                break;
            }
            case COLOR_BLUE: {
                targetColor = "#0000ff";
                break;
            }
            case COLOR_GREEN: {
                targetColor = "#7cfc00";
                break;
            }
            case COLOR_MAGENTA: {
                targetColor = "#ff00ff";
                break;
            }
            case COLOR_RED: {
                targetColor = "#ff0000";
                break;
            }
            case COLOR_YELLOW: {
                targetColor = "#ffff00";
                break;
            }
            case COLOR_LIME: {
                targetColor = "#00ff00";
                break;
            }
        }

        return targetColor;

    }

    /**
     * 设置背景颜色
     *
     * @param index
     */
    public void setBgColor(int index) {
        if (bgColorListener != null) {
            bgColorListener.onBgColorChanged(index);
        }
        // The builder field is dereferenced directly, so setBuilder or getBuilder must have run
        // first; the listener is told before the code is stored.
        builder.setBgColor2(index);
    }

    /**
     * Receives the same code that was passed to setBgColor.
     */
    public interface OnBgColorChange {
        void onBgColorChanged(int index);
    }

    //初始化画笔
    public final void initPaint() {
        // Called from each constructor, so paint exists before prepareText or onDraw use it.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
    }

    /**
     * Null until setBuilder or getBuilder runs; onDraw draws nothing while it is null, and
     * prepareText requires it.
     */
    public Builder builder;

    /**
     * Lazily creates a default Builder but, unlike setBuilder, does not call prepareText.
     */
    public Builder getBuilder() {
        if (builder == null) {
            builder = new Builder();
        }
        return builder;
    }

    /**
     * Mutable holder of display settings as integer codes. Changes to a builder that is already
     * set take effect the next time prepareText runs, either from setBuilder or when onDraw
     * restarts a scroll cycle.
     */
    public static class Builder {
        public String msg = "欢迎使用字幕滚动app！";//内容
        public int textSize = TEXT_SIZE_130;//字幕大小
        public int bgColor = COLOR_BLACK;
        public int scrollDirection = DIRECTION_RIGHT;//滚动方向
        public int textColor = COLOR_WHITE;//文字颜色
        public int scrollSpeed = SCROLL_SPEED_2;
        public boolean isScroll = true;

        /**
         * Returns void, so it cannot be chained like the other setters; ScrollTextView.setBgColor
         * calls it.
         */
        public void setBgColor2(int bgColor) {
            this.bgColor = bgColor;
        }

        public int getBgColor() {
            return bgColor;
        }

        public String getMsg() {
            return msg;
        }

        public int getScrollDirection() {
            return scrollDirection;
        }

        public int getScrollSpeed() {
            return scrollSpeed;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public boolean isScroll() {
            return isScroll;
        }

        /**
         * Sets all seven settings at once, using the same integer codes the setters take.
         */
        public Builder(String msg, int textSize, @ColorInt int textColor, int scrollDirection, int scrollSpeed, boolean isScroll, int bgColor) {
            this.msg = msg;
            this.textSize = textSize;
            this.textColor = textColor;
            this.scrollDirection = scrollDirection;
            this.scrollSpeed = scrollSpeed;
            this.isScroll = isScroll;
            this.bgColor = bgColor;
        }

        /**
         * Keeps the field defaults: the default message, TEXT_SIZE_130, black background,
         * DIRECTION_RIGHT, white text, SCROLL_SPEED_2 and scrolling on.
         */
        public Builder() {
        }

        /**
         * Copies all seven settings, so later changes to either builder leave the other unchanged.
         */
        public Builder(Builder builder) {
            msg = builder.getMsg();
            textSize = builder.getTextSize();
            textColor = builder.getTextColor();
            scrollDirection = builder.getScrollDirection();
            scrollSpeed = builder.getScrollSpeed();
            isScroll = builder.isScroll();
            bgColor = builder.getBgColor();
        }


        /**
         * Each setter returns this so calls can be chained.
         */
        public Builder setScrollDirection(int scrollDirection) {
            this.scrollDirection = scrollDirection;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setScroll(boolean scroll) {
            isScroll = scroll;
            return this;
        }

        public Builder setScrollSpeed(int scrollSpeed) {
            this.scrollSpeed = scrollSpeed;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "msg='" + msg + '\'' +
                    ", textSize=" + textSize +
                    ", scrollDirection=" + scrollDirection +
                    ", textColor=" + textColor +
                    ", scrollSpeed=" + scrollSpeed +
                    ", isScroll=" + isScroll +
                    ", bgColor=" + bgColor +
                    '}';
        }
    }

    /**
     * Needs paint and builder set and is meant to run after measurement, since it reads measured
     * size and getWidth(); before layout these are 0, so the baseline sits near the top and the
     * centered x is off.
     */
    public final void prepareText() {
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        if (builder.getTextSize() == TEXT_SIZE_100) {
            paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_100));
        } else if (builder.getTextSize() == TEXT_SIZE_130) {
            paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_130));
        } else if (builder.getTextSize() == TEXT_SIZE_160) {
            paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_160));
        } else if (builder.getTextSize() == TEXT_SIZE_200) {
            paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_200));
        } else {
            paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_12));
        }

        // Speed codes pick the per-frame step in pixels from dimension resources; an unknown code
        // uses a fixed 10 px that does not scale with screen density.
        if (builder.getScrollSpeed() == SCROLL_SPEED_1) {
            // Truncated. Example: dp_1 = 3px gives 1px per frame, and dp_1 below 3px is held at
            // the 1px minimum.
            scrollStep = Math.max(1, (int) (context.getResources().getDimensionPixelSize(R.dimen.dp_1) / 3.0F));
        } else if (builder.getScrollSpeed() == SCROLL_SPEED_2) {
            scrollStep = context.getResources().getDimensionPixelSize(R.dimen.dp_3);
        } else if (builder.getScrollSpeed() == SCROLL_SPEED_3) {
            scrollStep = context.getResources().getDimensionPixelSize(R.dimen.dp_5);
        } else if (builder.getScrollSpeed() == SCROLL_SPEED_4) {
            scrollStep = context.getResources().getDimensionPixelSize(R.dimen.dp_7);
        } else {
            scrollStep = 10;
        }
        // colorHex always returns a #rrggbb string, which parseColor turns into an opaque ARGB
        // int.
        paint.setColor(Color.parseColor(colorHex(builder.getTextColor())));

        // Copied into the view's own fields because onDraw reads these, not the builder.
        isScroll = builder.isScroll();
        scrollDirection = builder.getScrollDirection();
        // Example: message "ab" becomes "ab   ab   ..." with 100 copies of 5 characters, 500 in
        // all, so the strip is far wider than the view and runs long before restarting.
        StringBuilder textBuilder = new StringBuilder();
        for (int i = 0; i < MAX_REPEAT_COUNT; i++) {
            textBuilder.append(builder.getMsg())
                    .append("   ");
        }
        if (builder.getScrollDirection() == DIRECTION_LEFT) {
            // The whole strip is reversed character by character before measuring; textX starts at
            // -textWidth, so the strip begins entirely left of the view.
            text = textBuilder.reverse().toString();
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            textWidth = paint.measureText(text);
            // Example: height 100, ascent -40, descent 10 gives 50 + (40 - 10) / 2 = 65, so the
            // glyphs span 25 to 75, centered on 50.
            textBaselineY = getMeasuredHeight() / 2f + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
            textX = -textWidth;
        } else if (builder.getScrollDirection() == DIRECTION_RIGHT) {
            text = textBuilder.toString();
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            textWidth = paint.measureText(text);
            textBaselineY = getMeasuredHeight() / 2f + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
            // Starts flush with the left edge; onDraw then moves it left until it has fully left
            // the view.
            textX = 0;
        } else {
            // The plain message is drawn once, without repeats; textWidth keeps its earlier value
            // here.
            text = builder.getMsg();
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            textBaselineY = getMeasuredHeight() / 2f + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
            // Example: width 1080 and text 400 px give x = 340. onDraw uses this x only while
            // isScroll is true; with isScroll false it draws at x 0.
            textX = getWidth() / 2f - paint.measureText(text) / 2f;
        }
        // Requests a redraw so the new settings show; onDraw still draws nothing until started.
        invalidate();
    }


    public Paint getPaint() {
        return paint;
    }

    /**
     * Replaces the settings and recomputes at once; if called before layout, the recompute uses
     * zero measured sizes.
     */
    public void setBuilder(Builder builder) {
        this.builder = builder;
        prepareText();
    }

    public void setOnBgColorChange(OnBgColorChange bgColorChange) {
        bgColorListener = bgColorChange;
    }


    /**
     * Only true triggers a redraw. With false, the next onDraw skips drawing and does not
     * invalidate, which ends the frame loop.
     */
    public void setStart(boolean start) {
        started = start;
        if (started) {
            invalidate();
        }
    }

    /**
     * Each constructor creates the paint, but builder stays null, so nothing is drawn until one is
     * set.
     */
    public ScrollTextView(Context context) {
        super(context);
        initPaint();
        this.context = context;
    }

    public ScrollTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        this.context = context;
    }

    public ScrollTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        this.context = context;
    }

    /**
     * Animates by invalidating from inside onDraw: each frame draws, moves textX by scrollStep and
     * schedules the next frame, so the speed in pixels per second follows the frame rate.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without both a true start flag and a builder, the frame stays blank and no further frame
        // is requested.
        if (started && builder != null) {
            // Non-scrolling mode draws at x 0 and does not invalidate, so it redraws only when
            // something else requests it.
            if (!isScroll) {
                canvas.drawText(text, 0, textBaselineY, paint);
            } else {
                canvas.drawText(text, textX, textBaselineY, paint);
                // textX rises from -textWidth; when it reaches 0, prepareText resets it and its
                // own invalidate keeps the loop running.
                if (scrollDirection == DIRECTION_LEFT) {
                    textX += scrollStep;
                    if (textX >= 0) {
                        prepareText();
                        return;
                    }
                } else if (scrollDirection == DIRECTION_RIGHT) {
                    textX -= scrollStep;
                    // Restarts once the strip's right end, textX + textWidth, has passed x 0.
                    if (0 > textX + textWidth) {
                        prepareText();
                        return;
                    }
                }
                // For any other direction textX stays fixed, but another frame is still requested.
                invalidate();
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
