/*
 * Holds typed references to the seven views of the identity authentication layout and provides
 * static entry points that either inflate that layout or bind a view already inflated from it. The
 * short methods fill in DataBindingUtil's default component and forward to the component-taking
 * variants. Those variants hand the layout resource to ViewDataBinding's inflateInternal or bind,
 * and the concrete subclass the library chooses for that layout supplies the views through the
 * constructor. All the view fields are final and set once in the constructor, so the only way to
 * get a populated instance is through these factories.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusTextView;
import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityIdentityAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgArrowGuild;

  @NonNull
  public final AppCompatImageView imgArrowId;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RadiusTextView tvJoinGuildComplete;

  @NonNull
  public final TextView tvJoinGuildStatus;

  @NonNull
  public final RadiusTextView tvRealNameComplete;

  @NonNull
  public final TextView tvRealNameInComplete;

  /**
   * Stores views that were already located in the inflated tree; the binding component, root view
   * and count of observed fields go straight to ViewDataBinding, and the concrete subclass passes
   * zero for that count.
   */
  public ModuleUsercenterActivityIdentityAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgArrowGuild, AppCompatImageView imgArrowId,
      LinearLayout llBack, RadiusTextView tvJoinGuildComplete, TextView tvJoinGuildStatus,
      RadiusTextView tvRealNameComplete, TextView tvRealNameInComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowGuild = imgArrowGuild;
    this.imgArrowId = imgArrowId;
    this.llBack = llBack;
    this.tvJoinGuildComplete = tvJoinGuildComplete;
    this.tvJoinGuildStatus = tvJoinGuildStatus;
    this.tvRealNameComplete = tvRealNameComplete;
    this.tvRealNameInComplete = tvRealNameInComplete;
  }

  @NonNull
  public static ModuleUsercenterActivityIdentityAuthenticationBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflated root stays detached, so the caller must add binding.getRoot() to
    // a window or container itself, for example through setContentView.
    return ModuleUsercenterActivityIdentityAuthenticationBinding.inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterActivityIdentityAuthenticationBinding inflateViewWithGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the root take layout parameters from that
    // parent without being added to it; with true it is added immediately.
    return ModuleUsercenterActivityIdentityAuthenticationBinding.inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityIdentityAuthenticationBinding inflateViewWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds, and the result is returned
    // typed as this abstract class.
    return ViewDataBinding.<ModuleUsercenterActivityIdentityAuthenticationBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_identity_authentication, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivityIdentityAuthenticationBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterActivityIdentityAuthenticationBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_identity_authentication, null, false, component);
  }

  public static ModuleUsercenterActivityIdentityAuthenticationBinding bindView(@NonNull View view) {
    // Use this when the view tree already exists, such as a root obtained from another inflation
    // of the same layout.
    return ModuleUsercenterActivityIdentityAuthenticationBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityIdentityAuthenticationBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from
    // module_usercenter_activity_identity_authentication, because bind looks up the binding class
    // by that layout id before the cast.
    return (ModuleUsercenterActivityIdentityAuthenticationBinding)bind(component, view, R.layout.module_usercenter_activity_identity_authentication);
  }
}
