/*
 * Holds typed references to the nine id-bearing views of the user page gift wall layout. It offers
 * static ways to obtain them, either by inflating module_usercenter_fragment_user_page_gift_wall
 * or by wrapping a view already inflated from it. Each route reaches the concrete subclass
 * constructor, which passes the views to this constructor in declaration order, and the references
 * are final and set once.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterFragmentUserPageGiftWallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivException;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayoutCompat llException;

  @NonNull
  public final LinearLayout llOtherTitle;

  @NonNull
  public final LinearLayout llReceiveRecord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountOther;

  @NonNull
  public final TextView tvException;

  /**
   * The parameter order is the contract with the subclass, which casts bindings[1] to bindings[9]
   * into these slots in this same order.
   */
  public ModuleUsercenterFragmentUserPageGiftWallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivException, LinearLayout llContent,
      LinearLayoutCompat llException, LinearLayout llOtherTitle, LinearLayout llReceiveRecord,
      RecyclerView recyclerView, TextView tvCount, TextView tvCountOther, TextView tvException) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivException = ivException;
    this.llContent = llContent;
    this.llException = llException;
    this.llOtherTitle = llOtherTitle;
    this.llReceiveRecord = llReceiveRecord;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvCountOther = tvCountOther;
    this.tvException = tvException;
  }

  @NonNull
  public static ModuleUsercenterFragmentUserPageGiftWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent so callers need no component; with attachToRoot
    // true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentUserPageGiftWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated entry point that takes an explicit component; the three-argument inflate
    // delegates here.
    return ViewDataBinding.<ModuleUsercenterFragmentUserPageGiftWallBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_page_gift_wall, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentUserPageGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentUserPageGiftWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ModuleUsercenterFragmentUserPageGiftWallBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_page_gift_wall, null, false, component);
  }

  public static ModuleUsercenterFragmentUserPageGiftWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentUserPageGiftWallBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view passed in should come from that layout.
    return (ModuleUsercenterFragmentUserPageGiftWallBinding)bind(component, view, R.layout.module_usercenter_fragment_user_page_gift_wall);
  }
}
