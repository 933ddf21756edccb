/*
 * Flips the activity's h flag through the static o method and passes the flag to c.a. It then
 * swaps the close-shark image between its open and closed icons to match.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.dtf.face.ocr.R;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;

public class SharkToggleClickListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;

    public SharkToggleClickListener(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OcrTakePhotoActivity.o(activity, !activity.h);
        activity.c.a(activity.h);
        ImageView imageView = (ImageView) activity.findViewById(R.id.ocr_close_shark_img);
        // findViewById returns null when the layout lacks this id; in that case only the flag and
        // c.a are updated.
        if (imageView != null) {
            imageView.setImageResource(activity.h ? R.mipmap.dtf_ocr_open_shark : R.mipmap.dtf_ocr_close_shark);
        }
    }
}
