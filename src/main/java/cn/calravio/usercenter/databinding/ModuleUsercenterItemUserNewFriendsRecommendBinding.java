/*
 * Gives typed access to the seven views of the new-friends recommend item layout, and offers
 * static entry points that either inflate that layout or wrap a view that is already inflated. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component and
 * forward to the overloads that take one. Those pass the layout resource id to ViewDataBinding,
 * which builds the concrete subclass and returns it cast to this type. The view fields are final
 * and set once in the constructor, so a subclass must supply every view before the binding is
 * used.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleUsercenterItemUserNewFriendsRecommendBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFocus;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgHeadGender;

  @NonNull
  public final AppCompatImageView imgLabel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView txtName;

  /**
   * Subclasses pass the views by position in this order: btnFocus, imgAvatar, imgHeadGender,
   * imgLabel, rootLayout, tvUid, txtName. Swapping the two TextView arguments tvUid and txtName
   * would still compile, so this order has to be kept by hand.
   */
  public ModuleUsercenterItemUserNewFriendsRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFocus, CircleImageView imgAvatar, ImageView imgHeadGender,
      AppCompatImageView imgLabel, ConstraintLayout rootLayout, TextView tvUid, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.imgAvatar = imgAvatar;
    this.imgHeadGender = imgHeadGender;
    this.imgLabel = imgLabel;
    this.rootLayout = rootLayout;
    this.tvUid = tvUid;
    this.txtName = txtName;
  }

  @NonNull
  public static ModuleUsercenterItemUserNewFriendsRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemUserNewFriendsRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserNewFriendsRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // ViewDataBinding uses the layout resource id to choose which binding class to build over the
    // inflated tree. With attachToRoot false, the parent only supplies layout parameters for the
    // item root.
    return ViewDataBinding.<ModuleUsercenterItemUserNewFriendsRecommendBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_item_user_new_friends_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterItemUserNewFriendsRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemUserNewFriendsRecommendBinding>inflateInternal(inflater, cn.calravio.usercenter.R.layout.module_usercenter_item_user_new_friends_recommend, null, false, component);
  }

  public static ModuleUsercenterItemUserNewFriendsRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemUserNewFriendsRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout, because the layout id selects
    // the binding class that is built.
    return (ModuleUsercenterItemUserNewFriendsRecommendBinding) bind(component, view, cn.calravio.usercenter.R.layout.module_usercenter_item_user_new_friends_recommend);
  }
}
