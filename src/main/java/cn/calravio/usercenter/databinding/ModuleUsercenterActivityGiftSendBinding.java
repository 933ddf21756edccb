/*
 * Exposes the views of one screen layout as typed fields: an avatar image, name and id texts, gift
 * count, value and send texts, a SmartRefreshLayout, a gift RecyclerView and an empty-state
 * LinearLayout. Instances come either from inflating the layout through the inflate overloads or
 * from bind on an existing root, and every path passes this layout id to the library. The nine
 * fields are final and assigned once in the constructor, so the view references stay fixed for the
 * binding's lifetime.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModuleUsercenterActivityGiftSendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView giftNumText;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final TextView giftSendText;

  @NonNull
  public final TextView giftValueText;

  @NonNull
  public final RadiusImageView ivAvatar;

  /**
   * Holds the SmartRefreshLayout reference only; nothing in this class configures refresh or load
   * behaviour.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView userNameText;

  /**
   * Java binds arguments by position, and giftSendText and giftValueText are both TextView, so
   * swapping them in a call still compiles but wires each field to the other view.
   */
  public ModuleUsercenterActivityGiftSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyLayout, TextView giftNumText,
      RecyclerView giftRecyclerView, TextView giftSendText, TextView giftValueText,
      RadiusImageView ivAvatar, SmartRefreshLayout refreshLayout, TextView userIdText,
      TextView userNameText) {
    // The local field count passed on sizes the base class's observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.giftNumText = giftNumText;
    this.giftRecyclerView = giftRecyclerView;
    this.giftSendText = giftSendText;
    this.giftValueText = giftValueText;
    this.ivAvatar = ivAvatar;
    this.refreshLayout = refreshLayout;
    this.userIdText = userIdText;
    this.userNameText = userNameText;
  }

  @NonNull
  public static ModuleUsercenterActivityGiftSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityGiftSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only uses root to build layout parameters.
    return ViewDataBinding.<ModuleUsercenterActivityGiftSendBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_gift_send, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityGiftSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no LayoutParams from its layout_ attributes until
    // it is added to a container.
    return ViewDataBinding.<ModuleUsercenterActivityGiftSendBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_gift_send, null, false, component);
  }

  public static ModuleUsercenterActivityGiftSendBinding bind(@NonNull View view) {
    // The view must be this layout's root, not one of its children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityGiftSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check the view's tag before the cast.
    return (ModuleUsercenterActivityGiftSendBinding)bind(component, view, R.layout.module_usercenter_activity_gift_send);
  }
}
