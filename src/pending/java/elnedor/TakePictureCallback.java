/*
 * Stores a captured bitmap on the activity and calls its n method with true. It then crops the
 * bitmap to the area outlined by the on-screen rectangle mask and stores the result, passed
 * through MiscUtil.t with 800, in the activity's e field.
 */
package elnedor;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.dtf.face.camera.ICameraTakePicture;
import com.dtf.face.ocr.R;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;
import com.dtf.face.ocr.ui.widget.RectMaskView;
import com.dtf.face.utils.MiscUtil;

public class TakePictureCallback implements ICameraTakePicture {
    public final OcrTakePhotoActivity activity;

    public TakePictureCallback(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTakenPicture(Bitmap bitmap) {
        activity.d = bitmap;
        activity.n(true);
        OcrTakePhotoActivity activity = this.activity;
        RectMaskView maskView = (RectMaskView) activity.findViewById(R.id.ocr_take_photo_rect_mask);
        int width = maskView.getWidth();
        int height = maskView.getHeight();
        // The rectangle values are truncated to whole pixels before the division below.
        int left = (int) maskView.getRectLeft();
        int top = (int) maskView.getRectTop();
        int rectWidth = (int) maskView.getRectWidth();
        int rectHeight = (int) maskView.getRectHeigth();
        RectF rect = new RectF();
        // The mask rectangle becomes 0-to-1 fractions of the mask view's size. A 1000x2000 view
        // with a rectangle at left 100, top 400, 800 wide and 500 high gives left 0.1, top 0.2,
        // right 0.9 and bottom 0.45.
        rect.left = ((float) left) / ((float) width);
        rect.top = ((float) top) / ((float) height);
        rect.right = (((float) rectWidth) / ((float) width)) + rect.left;
        rect.bottom = (((float) rectHeight) / ((float) height)) + rect.top;
        activity.e = MiscUtil.t(MiscUtil.g(activity.d, rect), 800);
    }
}
