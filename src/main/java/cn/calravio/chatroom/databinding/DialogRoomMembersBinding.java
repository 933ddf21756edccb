/*
 * Holds typed references to the thirteen views of dialog_room_members, including a search
 * EditText, a SmartRefreshLayout with a RecyclerView, and an emptyView with its image and text.
 * Static methods inflate the layout or bind a copy that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in the base bind
 * lookup, each with R.layout.dialog_room_members. References are final and assigned once in the
 * constructor.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogRoomMembersBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * This is an EditText, whereas the field of the same name in DialogRoomGiftHisAllBinding is a
   * plain TextView, so code shared between the two must not assume an EditText.
   */
  @NonNull
  public final EditText inputSearch;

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
  public final TextView title;

  @NonNull
  public final TextView topLeftButton;

  @NonNull
  public final View topLine;

  /**
   * Assigns each view in parameter order. DialogRoomMembersBindingImpl supplies the views from
   * mapBindings slots.
   */
  public DialogRoomMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView emptyImage, TextView emptyText, LinearLayout emptyView,
      EditText inputSearch, View outSide, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ImageView searchIc, ConstraintLayout searchLayout, TextView title, TextView topLeftButton,
      View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.inputSearch = inputSearch;
    this.outSide = outSide;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchIc = searchIc;
    this.searchLayout = searchLayout;
    this.title = title;
    this.topLeftButton = topLeftButton;
    this.topLine = topLine;
  }

  /**
   * Delegates with the default component, with no parent and not attached.
   */
  @NonNull
  public static DialogRoomMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params; when attachToRoot is true the view is also added to it.
   */
  @NonNull
  public static DialogRoomMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component and inflates R.layout.dialog_room_members.
   */
  @Deprecated
  @NonNull
  public static DialogRoomMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomMembersBinding>inflateInternal(inflater, R.layout.dialog_room_members, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRoomMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomMembersBinding>inflateInternal(inflater, R.layout.dialog_room_members, null, false, component);
  }

  /**
   * Binds to a view of this layout that is already inflated, using the default component.
   */
  public static DialogRoomMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that the base class looks up for this layout id.
   */
  @Deprecated
  public static DialogRoomMembersBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRoomMembersBinding)bind(component, view, R.layout.dialog_room_members);
  }
}
