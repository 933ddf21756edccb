/*
 * Exposes the six views of the master-rating dialog layout as final fields. Its static helpers
 * produce instances by inflating R.layout.module_chat_dialog_master_rating or by binding a view
 * already built from it. The overloads without a component look up DataBindingUtil's default and
 * delegate to the deprecated ones. Those call into ViewDataBinding, which creates the concrete
 * subclass and fills these fields through the constructor.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public abstract class ModuleChatDialogMasterRatingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQuestion;

  /**
   * Declared as a LinearLayout, not a button; this class attaches no listener to it.
   */
  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final TextView tvBuddyLevel;

  @NonNull
  public final TextView tvBuddyScore;

  @NonNull
  public final TextView tvRatingGrade;

  /**
   * The six views must be given in the order the parameters list them, since each is assigned to
   * the same-named field.
   */
  public ModuleChatDialogMasterRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgQuestion, LinearLayout llClose, LinearLayout llRating,
      TextView tvBuddyLevel, TextView tvBuddyScore, TextView tvRatingGrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQuestion = imgQuestion;
    this.llClose = llClose;
    this.llRating = llRating;
    this.tvBuddyLevel = tvBuddyLevel;
    this.tvBuddyScore = tvBuddyScore;
    this.tvRatingGrade = tvRatingGrade;
  }

  @NonNull
  public static ModuleChatDialogMasterRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot then has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatDialogMasterRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and returns the typed binding the library builds for it.
    return ViewDataBinding.<ModuleChatDialogMasterRatingBinding>inflateInternal(inflater, R.layout.module_chat_dialog_master_rating, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleChatDialogMasterRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds no parent and does not attach, so placing the view is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChatDialogMasterRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatDialogMasterRatingBinding>inflateInternal(inflater, R.layout.module_chat_dialog_master_rating, null, false, component);
  }

  public static ModuleChatDialogMasterRatingBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatDialogMasterRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general result to this binding type.
    return (ModuleChatDialogMasterRatingBinding)bind(component, view, R.layout.module_chat_dialog_master_rating);
  }
}
