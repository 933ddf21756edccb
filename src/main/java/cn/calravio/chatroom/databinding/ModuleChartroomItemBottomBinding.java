/*
 * Holds typed references to the views of the item bottom layout and the inflate and bind entry
 * points for it. The constructor takes generic parameter names and maps them onto the named
 * fields, so the field a view lands in depends only on its argument position. The inflate
 * overloads end in the library's inflateInternal and the bind overloads in its bind, each keyed by
 * this layout's resource id.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusTextView;

public abstract class ModuleChartroomItemBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMikBottomLayout;

  @NonNull
  public final ImageView identityImg;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivGuizu;

  @NonNull
  public final ImageView ivGuizu2;

  @NonNull
  public final TextView liWuNum;

  @NonNull
  public final TextView liWuNum1;

  @NonNull
  public final LinearLayout liWuNumLayout;

  @NonNull
  public final LinearLayout llzhuChiName;

  @NonNull
  public final TextView maiWei;

  @NonNull
  public final ImageView roomVIPCardLabel;

  @NonNull
  public final RadiusTextView tvPkMaiWeiNum;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility to the views it
   * references.
   */
  @NonNull
  public final Group zhuChiGroup;

  @NonNull
  public final TextView zhuChiName;

  /**
   * Parameter names differ from field names. rootLayout becomes clMikBottomLayout, imageView1
   * becomes identityImg, leftLayout becomes liWuNumLayout and rightLayout becomes llzhuChiName. A
   * caller must pass views in this position order, because the many ImageView and TextView
   * neighbours would accept a swap silently.
   */
  public ModuleChartroomItemBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, TextView textView1, TextView textView2,
      LinearLayout leftLayout, LinearLayout rightLayout, TextView textView3, ImageView imageView5,
      RadiusTextView radiusTextView, Group group, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMikBottomLayout = rootLayout;
    this.identityImg = imageView1;
    this.imageView2 = imageView2;
    this.ivGuizu = imageView3;
    this.ivGuizu2 = imageView4;
    this.liWuNum = textView1;
    this.liWuNum1 = textView2;
    this.liWuNumLayout = leftLayout;
    this.llzhuChiName = rightLayout;
    this.maiWei = textView3;
    this.roomVIPCardLabel = imageView5;
    this.tvPkMaiWeiNum = radiusTextView;
    this.zhuChiGroup = group;
    this.zhuChiName = textView4;
  }

  @NonNull
  public static ModuleChartroomItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChartroomItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload that actually inflates. Every other inflate overload arrives here or
    // at its parentless twin.
    return ViewDataBinding.<ModuleChartroomItemBottomBinding>inflateInternal(inflater, R.layout.module_chartroom_item_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleChartroomItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleChartroomItemBottomBinding>inflateInternal(inflater, R.layout.module_chartroom_item_bottom, null, false, component);
  }

  public static ModuleChartroomItemBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomItemBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the view against this layout id, and the cast assumes it returns this
    // binding type.
    return (ModuleChartroomItemBottomBinding)bind(component, view, R.layout.module_chartroom_item_bottom);
  }
}
