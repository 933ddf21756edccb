/*
 * Holds the view handles of the focus list item and provides the static factories for its layout.
 * The handles are a chat button, a focus button, an icon, an avatar, a living indicator, an SVGA
 * ripple view, a name text, and the root ConstraintLayout. The inflate overloads that take no
 * component add the default component and forward to the overloads that inflate
 * module_usercenter_item_focus. bind wraps a view tree that already exists. Every field is final
 * and assigned once in the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.UserHeaderView;
import cn.calravio.usercenter.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ModuleUsercenterItemFocusBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChat;

  @NonNull
  public final Button btnFocus;

  @NonNull
  public final ImageView guizhuicon;

  @NonNull
  public final UserHeaderView imgAvatar;

  @NonNull
  public final ImageView imgLiving;

  /**
   * Unlike the other handles, this field holds the layout's root container, not a child view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SVGAImageView sivRipple;

  @NonNull
  public final TextView txtName;

  /**
   * Stores the eight handles in parameter order. Callers must keep that order, because btnChat and
   * txtName are both TextView and would be swapped silently.
   */
  public ModuleUsercenterItemFocusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnChat, Button btnFocus, ImageView guizhuicon,
      UserHeaderView imgAvatar, ImageView imgLiving, ConstraintLayout rootLayout,
      SVGAImageView sivRipple, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.btnFocus = btnFocus;
    this.guizhuicon = guizhuicon;
    this.imgAvatar = imgAvatar;
    this.imgLiving = imgLiving;
    this.rootLayout = rootLayout;
    this.sivRipple = sivRipple;
    this.txtName = txtName;
  }

  @NonNull
  public static ModuleUsercenterItemFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ModuleUsercenterItemFocusBinding>inflateInternal(inflater, R.layout.module_usercenter_item_focus, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterItemFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes on to the detached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the view is returned free of any container.
    return ViewDataBinding.<ModuleUsercenterItemFocusBinding>inflateInternal(inflater, R.layout.module_usercenter_item_focus, null, false, component);
  }

  public static ModuleUsercenterItemFocusBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from module_usercenter_item_focus. The layout id decides
    // which binding class the superclass creates.
    return (ModuleUsercenterItemFocusBinding)bind(component, view, R.layout.module_usercenter_item_focus);
  }
}
