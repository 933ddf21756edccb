/*
 * Holds typed references to the views of the dialog_room_gift_his_all layout and offers static
 * ways to inflate that layout or to attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_room_gift_his_all. Every
 * bind overload ends in the base class's bind lookup with the same layout id. The fields are final
 * and assigned once in the constructor, so they keep pointing at the same views for the life of
 * the binding.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogRoomGiftHisAllBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout choosebg;

  @NonNull
  public final ImageView clicksuaixuan;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView inputSearch;

  @NonNull
  public final ImageView jiantou;

  @NonNull
  public final View outSide;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchIc;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RelativeLayout shuaixuan1;

  @NonNull
  public final RelativeLayout shuaixuan2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topLeftButton;

  @NonNull
  public final View topLine;

  /**
   * The views arrive in the same order as the fields, after the three values the base class needs.
   * _localFieldCount is the number of observable fields the base class should watch, and
   * DialogRoomGiftHisAllBindingImpl passes 0 for it. Nothing is checked here, so the caller
   * decides which view lands in which field.
   */
  public DialogRoomGiftHisAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, RelativeLayout choosebg, ImageView clicksuaixuan,
      ConstraintLayout contentPanel, ImageView emptyImage, TextView emptyText,
      LinearLayout emptyView, TextView inputSearch, ImageView jiantou, View outSide,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImageView searchIc,
      ConstraintLayout searchLayout, RelativeLayout shuaixuan1, RelativeLayout shuaixuan2,
      TextView title, TextView topLeftButton, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.choosebg = choosebg;
    this.clicksuaixuan = clicksuaixuan;
    this.contentPanel = contentPanel;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.inputSearch = inputSearch;
    this.jiantou = jiantou;
    this.outSide = outSide;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchIc = searchIc;
    this.searchLayout = searchLayout;
    this.shuaixuan1 = shuaixuan1;
    this.shuaixuan2 = shuaixuan2;
    this.title = title;
    this.topLeftButton = topLeftButton;
    this.topLine = topLine;
  }

  /**
   * Goes through the two-argument overload with the default component, so the layout is inflated
   * with a null parent and attachToRoot false.
   */
  @NonNull
  public static DialogRoomGiftHisAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root lends its layout params to the inflated view; only when attachToRoot is true is the view
   * also added to root. The default component is filled in.
   */
  @NonNull
  public static DialogRoomGiftHisAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight to inflateInternal together with this layout's id, which is
   * what ties the returned binding to this one layout.
   */
  @Deprecated
  @NonNull
  public static DialogRoomGiftHisAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomGiftHisAllBinding>inflateInternal(inflater, R.layout.dialog_room_gift_his_all, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static DialogRoomGiftHisAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomGiftHisAllBinding>inflateInternal(inflater, R.layout.dialog_room_gift_his_all, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again, using the default
   * component.
   */
  public static DialogRoomGiftHisAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by layout id through the base class and casts the result to this type.
   */
  @Deprecated
  public static DialogRoomGiftHisAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRoomGiftHisAllBinding)bind(component, view, R.layout.dialog_room_gift_his_all);
  }
}
