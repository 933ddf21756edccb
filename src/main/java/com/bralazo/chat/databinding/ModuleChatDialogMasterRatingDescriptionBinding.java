/*
 * Exposes the four views with ids from the module_chat_dialog_master_rating_description layout as
 * final fields, and gives static factories that either inflate that layout or bind a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * called with the same layout id. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them to
 * the constructor, which only stores them.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public abstract class ModuleChatDialogMasterRatingDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgQuestion;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WebView webView;

  /**
   * Receives views the subclass has already pulled out of the inflated tree. _localFieldCount goes
   * to ViewDataBinding, which sizes its observable-field tracking from it; the subclass passes 0.
   */
  public ModuleChatDialogMasterRatingDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgQuestion, LinearLayout llClose, TextView tvConfirm,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQuestion = imgQuestion;
    this.llClose = llClose;
    this.tvConfirm = tvConfirm;
    this.webView = webView;
  }

  @NonNull
  public static ModuleChatDialogMasterRatingDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false. The root therefore gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatDialogMasterRatingDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatDialogMasterRatingDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. The returned binding still wraps
    // the layout's own root view.
    return ViewDataBinding.<ModuleChatDialogMasterRatingDescriptionBinding>inflateInternal(inflater, R.layout.module_chat_dialog_master_rating_description, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatDialogMasterRatingDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ModuleChatDialogMasterRatingDescriptionBinding>inflateInternal(inflater, R.layout.module_chat_dialog_master_rating_description, null, false, component);
  }

  public static ModuleChatDialogMasterRatingDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatDialogMasterRatingDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout, because ViewDataBinding.bind chooses the
    // binding class from the layout id.
    return (ModuleChatDialogMasterRatingDescriptionBinding)bind(component, view, R.layout.module_chat_dialog_master_rating_description);
  }
}
