package cn.calravio.chatroom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RepeatTextView extends AppCompatTextView {

    public RepeatTextView(@NonNull Context context) {
        super(context);
    }

    public RepeatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RepeatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Captured once, on the first repeatText call that finds text. Later setText calls do not
     * update it, and restoreText brings back that first text.
     */
    public CharSequence originalText;

    public void restoreText() {
        if (originalText != null) {
            setText(originalText);
        }
    }

    /**
     * Fills the width with whole copies of the original text. Example: width 300, one copy 70 →
     * floor(4.28) = 4 copies. Text is unchanged when one copy already fills the width.
     */
    public final void repeatText() {
        if (originalText == null) {
            originalText = getText();
        }

        // Compound padding includes drawable space, so copies only fill the text area.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float oneTextWidth = getPaint().measureText(originalText.toString());
        if (oneTextWidth <= 0) {
            // Nothing to repeat yet; the text set later is captured on the next call.
            originalText = null;
            return;
        }
        if (oneTextWidth >= width) {
            return;
        }
        int repeatTimes = (int) Math.floor(width / oneTextWidth);
        if (repeatTimes <= 0) {
            return;
        }
        StringBuilder sbStr = new StringBuilder();
        for (int i = 0; i < repeatTimes; i++) {
            sbStr.append(originalText);
        }

        setText(sbStr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            repeatText();
        }
    }
}
