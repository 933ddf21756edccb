/*
 * Alert-overlay listener that passes the ZcodeConstants R code to the activity's r method on
 * confirm; cancel does nothing.
 */
package elnedor;

import com.dtf.face.ToygerConst;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ui.overlay.CommAlertOverlay;

public class ExitConfirmListener implements CommAlertOverlay.CommAlertOverlayListener {
    public final OcrGuideBaseActivity activity;

    public ExitConfirmListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.r(ToygerConst.ZcodeConstants.R);
    }

    @Override
    public void onCancel() {
    }
}
