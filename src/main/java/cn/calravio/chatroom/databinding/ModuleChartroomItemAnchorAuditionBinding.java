/*
 * Exposes the anchor audition item's header view, bottom view and text view as final fields. It
 * also provides inflate and bind helpers that resolve through the library by this layout's
 * resource id. The deprecated overloads take an explicit component, and the others supply the
 * default one and forward. A subclass supplies the views through the constructor.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.view.VoiceMikeBottomView;
import cn.calravio.chatroom.view.VoiceMikeHeaderView;

public abstract class ModuleChartroomItemAnchorAuditionBinding extends ViewDataBinding {
  /**
   * Typed as the custom VoiceMikeBottomView, so its own methods can be called without a cast.
   */
  @NonNull
  public final VoiceMikeBottomView anchorMikeBottom;

  @NonNull
  public final VoiceMikeHeaderView anchorMikeHead;

  @NonNull
  public final TextView tvContent;

  /**
   * Arguments arrive as bottom, header, then text. The subclass must keep this order even though
   * its slots run the other way.
   */
  public ModuleChartroomItemAnchorAuditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VoiceMikeBottomView anchorMikeBottom,
      VoiceMikeHeaderView anchorMikeHead, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorMikeBottom = anchorMikeBottom;
    this.anchorMikeHead = anchorMikeHead;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ModuleChartroomItemAnchorAuditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Default-component shortcut for inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChartroomItemAnchorAuditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomItemAnchorAuditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomItemAnchorAuditionBinding>inflateInternal(inflater, R.layout.module_chartroom_item_anchor_audition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomItemAnchorAuditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomItemAnchorAuditionBinding>inflateInternal(inflater, R.layout.module_chartroom_item_anchor_audition, null, false, component);
  }

  public static ModuleChartroomItemAnchorAuditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomItemAnchorAuditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the library resolves the view to this layout's binding.
    return (ModuleChartroomItemAnchorAuditionBinding)bind(component, view, R.layout.module_chartroom_item_anchor_audition);
  }
}
