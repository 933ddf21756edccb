/*
 * Gives typed access to the fourteen views of the voice-record dialog layout: a CircleProgressBar,
 * two ConstraintLayout Groups, four image views and seven TextViews. It also offers static helpers
 * to inflate module_qiangdan_dialog_voice_record or bind an existing view of it. Each short helper
 * adds DataBindingUtil's default component and delegates to a deprecated overload that calls the
 * library with the layout id and casts the result. All fields are final and assigned once in the
 * constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ModuleQiangdanDialogVoiceRecordBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final cn.calravio.common.view.CircleProgressBar circleProgressBar;

    /**
     * group1 and group2 are ConstraintLayout Groups, so changing the visibility of one shows or
     * hides every view it references at once. Which views each group references is set in the
     * layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group group1;

    @NonNull
    public final androidx.constraintlayout.widget.Group group2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPostView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgRecordStatusView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgRecordStatusBgView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgResetView;

    @NonNull
    public final android.widget.TextView tvApplyText;

    @NonNull
    public final android.widget.TextView tvCancelText;

    @NonNull
    public final android.widget.TextView tvPostText;

    @NonNull
    public final android.widget.TextView tvRecordStatusText;

    @NonNull
    public final android.widget.TextView tvResetText;

    @NonNull
    public final android.widget.TextView tvTimeText;

    @NonNull
    public final android.widget.TextView tvTitleText;

    /**
     * Arguments are matched by position, and imgRecordStatusView comes before
     * imgRecordStatusBgView. Because seven TextView parameters sit in a row, a shifted argument
     * still compiles and silently wires the wrong view.
     */
    public ModuleQiangdanDialogVoiceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.calravio.common.view.CircleProgressBar circleProgressBar
        , androidx.constraintlayout.widget.Group group1
        , androidx.constraintlayout.widget.Group group2
        , androidx.appcompat.widget.AppCompatImageView imgPostView
        , androidx.appcompat.widget.AppCompatImageView imgRecordStatusView
        , androidx.appcompat.widget.AppCompatImageView imgRecordStatusBgView
        , androidx.appcompat.widget.AppCompatImageView imgResetView
        , android.widget.TextView tvApplyText
        , android.widget.TextView tvCancelText
        , android.widget.TextView tvPostText
        , android.widget.TextView tvRecordStatusText
        , android.widget.TextView tvResetText
        , android.widget.TextView tvTimeText
        , android.widget.TextView tvTitleText
    ) {
        // _localFieldCount is passed up as the number of observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgressBar = circleProgressBar;
        this.group1 = group1;
        this.group2 = group2;
        this.imgPostView = imgPostView;
        this.imgRecordStatusView = imgRecordStatusView;
        this.imgRecordStatusBgView = imgRecordStatusBgView;
        this.imgResetView = imgResetView;
        this.tvApplyText = tvApplyText;
        this.tvCancelText = tvCancelText;
        this.tvPostText = tvPostText;
        this.tvRecordStatusText = tvRecordStatusText;
        this.tvResetText = tvResetText;
        this.tvTimeText = tvTimeText;
        this.tvTitleText = tvTitleText;
    }

    //static methods
    @NonNull
    public static cn.calravio.usercenter.databinding.ModuleQiangdanDialogVoiceRecordBinding inflateView(@NonNull android.view.LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static cn.calravio.usercenter.databinding.ModuleQiangdanDialogVoiceRecordBinding inflateView(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent and no attach, so the dialog content comes back detached for the
        // caller to place.
        return (cn.calravio.usercenter.databinding.ModuleQiangdanDialogVoiceRecordBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_qiangdan_dialog_voice_record, null, false, bindingComponent);
    }

    @NonNull
    public static cn.calravio.usercenter.databinding.ModuleQiangdanDialogVoiceRecordBinding inflateViewWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static cn.calravio.usercenter.databinding.ModuleQiangdanDialogVoiceRecordBinding inflateViewWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true, root must be non-null for the view to be added. With a null
        // root this call behaves like inflateView.
        return (cn.calravio.usercenter.databinding.ModuleQiangdanDialogVoiceRecordBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_qiangdan_dialog_voice_record, root, attachToRoot, bindingComponent);
    }

    public static cn.calravio.usercenter.databinding.ModuleQiangdanDialogVoiceRecordBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static cn.calravio.usercenter.databinding.ModuleQiangdanDialogVoiceRecordBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // For a view already inflated from this layout; the layout id tells the library which
        // binding to create, and the cast assumes it is of this type.
        return (cn.calravio.usercenter.databinding.ModuleQiangdanDialogVoiceRecordBinding)bind(bindingComponent, view, cn.calravio.usercenter.R.layout.module_qiangdan_dialog_voice_record);
    }
}
