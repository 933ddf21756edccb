/*
 * Holds non-null references to twenty-two views of the
 * module_usercenter_dialog_order_comfirm_invite layout and provides static factories that inflate
 * or bind that layout. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bind overload ends in the inherited bind call, both with this layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The class is abstract and
 * declares no variables or binding logic. A concrete subclass supplies the views through the
 * constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleUsercenterDialogOrderComfirmInviteBinding extends ViewDataBinding {

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView inviteImage;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  /**
   * inputEdit is the only editable view among the fields.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * Assigns twenty-two views in parameter order. Ten of them are TextViews, five are LinearLayouts
   * and two are AppCompatImageViews. A subclass that swaps two parameters of the same type still
   * compiles but would, for example, put textTwo's view into textOne.
   */
  public ModuleUsercenterDialogOrderComfirmInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, CircleImageView avatarView,
      AppCompatImageView closeImage, AppCompatImageView inviteImage, LinearLayout layoutOne,
      LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour,
      LinearLayout layoutFive, FrameLayout frameContainer, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix,
      TextView textSeven, EditText inputEdit, TextView textEight, TextView textNine,
      TextView textTen, View dividerView) {
    // The local field count tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.avatarView = avatarView;
    this.closeImage = closeImage;
    this.inviteImage = inviteImage;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.frameContainer = frameContainer;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.inputEdit = inputEdit;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ModuleUsercenterDialogOrderComfirmInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterDialogOrderComfirmInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogOrderComfirmInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root. When
    // root is null, nothing is attached.
    return (ModuleUsercenterDialogOrderComfirmInviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_dialog_order_comfirm_invite, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterDialogOrderComfirmInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation with no parent and no attachment.
    return (ModuleUsercenterDialogOrderComfirmInviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_dialog_order_comfirm_invite, null, false, component);
  }

  public static ModuleUsercenterDialogOrderComfirmInviteBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterDialogOrderComfirmInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the binding matches the view's layout.
    return (ModuleUsercenterDialogOrderComfirmInviteBinding)bind(component, view, R.layout.module_usercenter_dialog_order_comfirm_invite);
  }
}
