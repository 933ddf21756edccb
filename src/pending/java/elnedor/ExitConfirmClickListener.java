/*
 * On click, calls the activity's v method with true and an alert-overlay listener. Its confirm
 * callback runs the activity's K method, and its cancel callback does nothing.
 */
package elnedor;

import android.view.View;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ui.overlay.CommAlertOverlay;

public class ExitConfirmClickListener implements View.OnClickListener {
    public final OcrGuideBaseActivity activity;

    public ExitConfirmClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.v(true, new CommAlertOverlay.CommAlertOverlayListener() {
            @Override
            public void onConfirm() {
                activity.K();
            }
            @Override
            public void onCancel() {
            }
        });
    }
}
