/*
 * Handles a tap by disabling the given image view and asking the activity's camera view for a
 * photo. The photo is delivered to a TakePictureCallback bound to the same activity.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.camera.ICameraInterface;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;

public class TakePhotoClickListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;
    public final ImageView imageView;

    public TakePhotoClickListener(OcrTakePhotoActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The image view is disabled before the capture request, and while disabled it delivers no
        // clicks. If the camera view or its interface is null, no photo is requested and the view
        // stays disabled here.
        imageView.setEnabled(false);
        CameraSurfaceView cameraView = activity.c;
        if (cameraView != null) {
            ICameraInterface cameraInterface = cameraView.getCameraInterface();
            if (cameraInterface != null) {
                cameraInterface.takePhoto(new TakePictureCallback(activity));
            }
        }
    }
}
