/*
 * Runs the activity's L method on a click only when more than 2000 ms have passed since the last
 * accepted click, whose time is kept in the activity's f field.
 */
package elnedor;

import android.view.View;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;

public class DebouncedClickListener implements View.OnClickListener {
    public final OcrGuideBaseActivity activity;

    public DebouncedClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // With f at 10000, a click at 12000 is ignored because the difference is not greater than
        // 2000, while a click at 12001 runs L.
        if (currentTime - activity.f > 2000L) {
            activity.f = System.currentTimeMillis();
            activity.L();
        }
    }
}
