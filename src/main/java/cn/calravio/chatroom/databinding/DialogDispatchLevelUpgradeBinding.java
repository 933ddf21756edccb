/*
 * Typed access to the twelve views of dialog_dispatch_level_upgrade, including a FlexboxLayout for
 * rewards, plus static inflate and bind factories. The default-component overloads forward to
 * deprecated ones that pass R.layout.dialog_dispatch_level_upgrade to inflateInternal or bind.
 * Unlike the other settings dialogs, the root ConstraintLayout is kept in a field here, mRootView,
 * and DialogDispatchLevelUpgradeBindingImpl fills it from slot 0 instead of holding its own root
 * field.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

import com.google.android.flexbox.FlexboxLayout;

public abstract class DialogDispatchLevelUpgradeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView close;

  /**
   * FrameLayout from slot 9; tvIUnderstand, from slot 10, follows it in the id table.
   */
  @NonNull
  public final FrameLayout complete;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ImageView glow;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelName;

  @NonNull
  public final ConstraintLayout popupGroup;

  @NonNull
  public final FrameLayout rewardContent;

  /**
   * FlexboxLayout from the Google flexbox library, filled from slot 8.
   */
  @NonNull
  public final FlexboxLayout rewardsContainer;

  /**
   * Root of the layout, from slot 0. The Impl clears its tag through this field, so it must stay
   * the root view.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final ImageView title;

  /**
   * The Impl fills this from the view with id R.id.tvIUnderstand_ (slot 10).
   */
  @NonNull
  public final TextView tvIUnderstand;

  /**
   * The order of the parameters must match the Impl's casts. There are four ImageViews and three
   * ConstraintLayouts, so a swap inside either group compiles but misplaces views.
   */
  public DialogDispatchLevelUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, FrameLayout complete,
      ConstraintLayout dialogContent, ImageView glow, ImageView levelIcon, TextView levelName,
      ConstraintLayout popupGroup, FrameLayout rewardContent, FlexboxLayout rewardsContainer,
      ConstraintLayout mRootView, ImageView title, TextView tvIUnderstand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.complete = complete;
    this.dialogContent = dialogContent;
    this.glow = glow;
    this.levelIcon = levelIcon;
    this.levelName = levelName;
    this.popupGroup = popupGroup;
    this.rewardContent = rewardContent;
    this.rewardsContainer = rewardsContainer;
    this.mRootView = mRootView;
    this.title = title;
    this.tvIUnderstand = tvIUnderstand;
  }

  @NonNull
  public static DialogDispatchLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDispatchLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root; otherwise root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDispatchLevelUpgradeBinding bind(@NonNull View view) {
    // Expects the root of a dialog_dispatch_level_upgrade tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDispatchLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDispatchLevelUpgradeBinding>inflateInternal(inflater, R.layout.dialog_dispatch_level_upgrade, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogDispatchLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fixed layout id.
    return ViewDataBinding.<DialogDispatchLevelUpgradeBinding>inflateInternal(inflater, R.layout.dialog_dispatch_level_upgrade, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogDispatchLevelUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base result to this binding type.
    return (DialogDispatchLevelUpgradeBinding)bind(component, view, R.layout.dialog_dispatch_level_upgrade);
  }
}
