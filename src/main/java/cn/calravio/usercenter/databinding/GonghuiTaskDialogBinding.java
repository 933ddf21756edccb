/*
 * Holds eight views of the gonghui_task_dialog layout (five TextViews, a View, a ProgressBar and
 * an ImageView) and gives static inflate and bind factories for it. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and call the deprecated ones, which pass the
 * layout id to ViewDataBinding. Each field is final and is assigned once in the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class GonghuiTaskDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnAbandon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView btnInfo;

  /**
   * The parameter names differ from the field names, so the mapping is by position: affirm goes to
   * btnConfirm, cancel to btnAbandon, meilizhi to tvCharm, message to tvTime, progressBar1 to
   * progressBar, title to tvTitle and wenhao to btnInfo.
   */
  public GonghuiTaskDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView affirm, TextView cancel, View line, TextView meilizhi, TextView message,
      ProgressBar progressBar1, TextView title, ImageView wenhao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = affirm;
    this.btnAbandon = cancel;
    this.line = line;
    this.tvCharm = meilizhi;
    this.tvTime = message;
    this.progressBar = progressBar1;
    this.tvTitle = title;
    this.btnInfo = wenhao;
  }

  @NonNull
  public static GonghuiTaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GonghuiTaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates gonghui_task_dialog and wraps it in its binding; when root is null, attachToRoot
    // has no parent to attach to.
    return ViewDataBinding.<GonghuiTaskDialogBinding>inflateInternal(inflater, R.layout.gonghui_task_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GonghuiTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GonghuiTaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GonghuiTaskDialogBinding>inflateInternal(inflater, R.layout.gonghui_task_dialog, null, false, component);
  }

  public static GonghuiTaskDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GonghuiTaskDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, whose tree must come from gonghui_task_dialog for the fields to be
    // filled.
    return (GonghuiTaskDialogBinding)bind(component, view, R.layout.gonghui_task_dialog);
  }
}
