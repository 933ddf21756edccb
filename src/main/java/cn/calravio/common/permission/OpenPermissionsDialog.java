/*
 * Shows a centered dialog that tells the user a permission was denied, with the denied
 * permission's text formatted into the message, and reports which of its two buttons was tapped.
 * The constructor stores the context and text and then builds the whole view at once, so the
 * content cannot change after construction. Button taps go through onClick to whatever Callback
 * was set by setCallBack. The dialog never dismisses itself on a button tap, so the callback has
 * to do that.
 */
package cn.calravio.common.permission;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.calravio.common.R;
import cn.calravio.common.skin.basic.utils.ResourceExtKt;
import cn.calravio.common.utils.AppResourcesUtil;
import cn.calravio.common.utils.ClickUtils;
import cn.calravio.common.utils.DimensionUtils;
import cn.calravio.common.utils.ShapeDrawableUtil;

import com.blankj.utilcode.util.ScreenUtils;

public class OpenPermissionsDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView mTvToAuthorize;
    private TextView mTvGotIt;

    private String denyPermission;

    private Callback mCallBack;

    public OpenPermissionsDialog(@NonNull Context context, int themeResId, String denyPermission) {
        super(context, themeResId);

        mContext = context;
        // Both fields must be set before init, which reads them.
        this.denyPermission = denyPermission;

        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View mRoot = inflater.inflate(R.layout.comm_dialog, null);

        TextView messageTv = (TextView) mRoot.findViewById(R.id.message);
        // The denied permission text fills the format placeholder of the string resource. The
        // message view is looked up on the root because the layout is not yet the dialog's content
        // view.
        messageTv.setText(String.format(AppResourcesUtil.getString(R.string.permission_setting_dialog_description), denyPermission));
        mRoot.setBackground(ShapeDrawableUtil.getShapeDrawable(ResourceExtKt.getColorResource(R.color.white_skin_1E1C36),DimensionUtils.INSTANCE.dp2px(12)));
        setContentView(mRoot);

        // These lookups go through the dialog, so they only work after setContentView.
        mTvToAuthorize = findViewById(R.id.affirm);
        mTvGotIt = findViewById(R.id.cancel);
        TextView titleTv = findViewById(R.id.title);
        titleTv.setText("授权设置");

        setDialogSize();
        setCancelable(true);
        // The back button cancels the dialog, but a tap outside it does not.
        setCanceledOnTouchOutside(false);
        mTvToAuthorize.setOnClickListener(this);
        mTvGotIt.setOnClickListener(this);
    }

    private void setDialogSize() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置对话框的宽度
        int width = (int) (ScreenUtils.getAppScreenWidth() * 0.75F);
        // Width is 75% of ScreenUtils.getAppScreenWidth(), capped at 480dp; at density 3 the cap is 1440px.
        int width1 = (int) (480 * mContext.getResources().getDisplayMetrics().density);
        width = Math.min(width,width1);
        // Only the width is overridden. For example, a 1080px-wide screen at density 3 gives
        // 810px, which is under the 1440px cap, so 810px is used.
        lp.width = width;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isClickAvalible rejects are ignored entirely.
        if(!ClickUtils.isClickAvalible()){
            return;
        }
        int id = v.getId();
        if (id == R.id.affirm) {
            // When no callback has been set, both buttons do nothing.
            if (null != mCallBack) {
                mCallBack.confirm();
            }
        } else if (id == R.id.cancel) {
            if (null != mCallBack) {
                mCallBack.cancel();
            }
        }
    }

    public void setCallBack(Callback callBack) {
        this.mCallBack = callBack;
    }

    public interface Callback {
        /**
         * 确定
         */
        void confirm();

        void cancel();
    }

}
