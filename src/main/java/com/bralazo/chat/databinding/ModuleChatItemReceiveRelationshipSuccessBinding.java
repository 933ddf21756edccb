/*
 * Gives typed access to the views of the received relationship-success chat row. The inflate
 * overloads build the module_chat_item_receive_relationship_success layout, and bind wraps a view
 * that already holds it. Both reach ViewDataBinding's lookup for that layout id. The overloads
 * without a component argument supply DataBindingUtil's default component. The five view fields
 * are final and set once in the constructor.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.common.view.radius.widget.RadiusTextView;

import com.bralazo.chat.R;

public abstract class ModuleChatItemReceiveRelationshipSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds imgAvatar, a RadiusImageView from the shared common view library.
   */
  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final TextView successText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Holds tvViewLevel, a RadiusTextView rather than a plain TextView.
   */
  @NonNull
  public final RadiusTextView viewLevelText;

  /**
   * Parameters follow the alphabetical order of the layout ids, so the implementing subclass must
   * pass its cast views in this order. Adding a view with an id means a new parameter, field and
   * cast.
   */
  public ModuleChatItemReceiveRelationshipSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContentLayout, RadiusImageView imgAvatar,
      TextView tvRelationshipSuccess, AppCompatTextView tvTime, RadiusTextView tvViewLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = clContentLayout;
    this.avatarImage = imgAvatar;
    this.successText = tvRelationshipSuccess;
    this.timeText = tvTime;
    this.viewLevelText = tvViewLevel;
  }

  @NonNull
  public static ModuleChatItemReceiveRelationshipSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes give no layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatItemReceiveRelationshipSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false lets the inflater build layout params from that parent
    // while the caller attaches the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemReceiveRelationshipSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id tells inflateInternal which binding to create for the tree.
    return ViewDataBinding.<ModuleChatItemReceiveRelationshipSuccessBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_relationship_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemReceiveRelationshipSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChatItemReceiveRelationshipSuccessBinding>inflateInternal(inflater, R.layout.module_chat_item_receive_relationship_success, null, false, component);
  }

  public static ModuleChatItemReceiveRelationshipSuccessBinding bind(@NonNull View view) {
    // The view must come from this layout, because the lookup is keyed on its id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemReceiveRelationshipSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning a binding of this type.
    return (ModuleChatItemReceiveRelationshipSuccessBinding)bind(component, view, R.layout.module_chat_item_receive_relationship_success);
  }
}
