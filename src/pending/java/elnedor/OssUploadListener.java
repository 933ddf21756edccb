/*
 * Reacts to OSS upload events for the activity. An error whose message is "InvalidAccessKeyId", in
 * any letter case, sends ZcodeConstants T to r, and any other error posts message 1002 to the
 * activity's g. onFinish posts 1001 only when every file succeeded. Both boolean callbacks return
 * false.
 */
package elnedor;

import com.dtf.face.ToygerConst;
import com.dtf.face.network.oss.OssClientHelper;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;

public class OssUploadListener implements OssClientHelper.OssClientUploadListener {
    public final OcrGuideBaseActivity activity;

    public OssUploadListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onUploadError(int uploadCount, String remoteFileName, String localFileName, String errorMsg) {
        if ("InvalidAccessKeyId".equalsIgnoreCase(errorMsg)) {
            activity.r(ToygerConst.ZcodeConstants.T);
            return false;
        }
        activity.g.sendEmptyMessage(1002);
        return false;
    }

    @Override
    public boolean onUploadSuccess(int uploadCount, String remoteFileName, String localFileName) {
        return false;
    }

    @Override
    public void onFinish(int successCount, int total) {
        // With 3 of 3 files uploaded, 1001 is posted; with 2 of 3, nothing is posted here.
        if (successCount == total) {
            activity.g.sendEmptyMessage(1001);
        }
    }
}
