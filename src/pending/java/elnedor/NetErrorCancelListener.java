/*
 * Callback for the OCR net-error overlay. Its a method records an info-level log entry saying the
 * user cancelled, then passes a code to the activity's r method.
 */
package elnedor;

import com.dtf.face.ToygerConst;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ocr.ui.overlay.OcrIdentityNetErrorOverlay;

public class NetErrorCancelListener implements OcrIdentityNetErrorOverlay.c_2 {
    public final OcrGuideBaseActivity activity;
    public final String errorCode;

    public NetErrorCancelListener(OcrGuideBaseActivity activity, String errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    public void a() {
        RecordService.l().u(RecordLevel.LOG_INFO, "ocrNetError", "status", "user cancel on net error");
        // The stored error code is forwarded only when it equals ZcodeConstants.v. Any other
        // value, including null, maps to S, and calling equals on the constant keeps a null code
        // from throwing.
        activity.r(ToygerConst.ZcodeConstants.v.equals(errorCode) ? ToygerConst.ZcodeConstants.v : ToygerConst.ZcodeConstants.S);
    }
}
