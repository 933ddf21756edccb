/*
 * Typed handle to the message_floating_view_find_buddy_orders layout, exposing ten views as final
 * fields: seven TextViews including btnText and btnVoice, a ConstraintLayout content area, a logo
 * ImageView and a LinearLayout close area. Inflate overloads create the tree and bind overloads
 * wrap one already inflated; the component-free forms pass DataBindingUtil's default component on
 * to the deprecated forms, which call ViewDataBinding with the layout id.
 */
package cn.calravio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.R;

public abstract class MessageFloatingViewFindBuddyOrdersBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView btnVoice;

  /**
   * Its view id in the layout is cl_content; the field name is the camel-case form.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvBuddyNum;

  @NonNull
  public final TextView tvCloseTips;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvSkillTitle;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Seven of the ten views are TextViews, so their order in this list, matching the concrete
   * binding's slots 1, 2 and 6 to 10, is the only thing that keeps each on the right field.
   */
  protected MessageFloatingViewFindBuddyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnText, TextView btnVoice, ConstraintLayout clContent, ImageView imgLogo, LinearLayout llClose, TextView tvBuddyNum, TextView tvCloseTips, TextView tvDownTime, TextView tvSkillTitle, TextView tvTitleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnText = btnText;
    this.btnVoice = btnVoice;
    this.clContent = clContent;
    this.imgLogo = imgLogo;
    this.llClose = llClose;
    this.tvBuddyNum = tvBuddyNum;
    this.tvCloseTips = tvCloseTips;
    this.tvDownTime = tvDownTime;
    this.tvSkillTitle = tvSkillTitle;
    this.tvTitleContent = tvTitleContent;
  }

  @NonNull
  public static MessageFloatingViewFindBuddyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so these callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFloatingViewFindBuddyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root immediately; with false, root only supplies
    // layout params.
    return ViewDataBinding.<MessageFloatingViewFindBuddyOrdersBinding>inflateInternal(inflater, R.layout.message_floating_view_find_buddy_orders, root, attachToRoot, component);
  }

  @NonNull
  public static MessageFloatingViewFindBuddyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFloatingViewFindBuddyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MessageFloatingViewFindBuddyOrdersBinding>inflateInternal(inflater, R.layout.message_floating_view_find_buddy_orders, null, false, component);
  }

  public static MessageFloatingViewFindBuddyOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFloatingViewFindBuddyOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from this same layout.
    return (MessageFloatingViewFindBuddyOrdersBinding)bind(component, view, R.layout.message_floating_view_find_buddy_orders);
  }
}
