/*
 * Gives typed access to the eight id-bearing views of change_roomtype_page: a TextView btnSave, an
 * EditText, an ImageView, a RecyclerView, a NestedScrollView and three more TextViews. Static
 * inflate and bind overloads create the holder. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated variants, which call
 * ViewDataBinding with the layout id. The fields are final and assigned only in the constructor.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;

public abstract class ChangeRoomtypePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvTypeGame;

  @NonNull
  public final TextView tvTypePodcast;

  /**
   * The eight views must arrive in the order the fields are listed; swapping two TextView
   * arguments would still compile but would wire the wrong views.
   */
  public ChangeRoomtypePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, EditText etRoomName, ImageView ivBack, RecyclerView rvGame,
      NestedScrollView scrollView, TextView tvNameCount, TextView tvTypeGame,
      TextView tvTypePodcast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etRoomName = etRoomName;
    this.ivBack = ivBack;
    this.rvGame = rvGame;
    this.scrollView = scrollView;
    this.tvNameCount = tvNameCount;
    this.tvTypeGame = tvTypeGame;
    this.tvTypePodcast = tvTypePodcast;
  }

  @NonNull
  public static ChangeRoomtypePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeRoomtypePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates change_roomtype_page and returns its binding; with attachToRoot
    // true it also adds the tree to root at once.
    return ViewDataBinding.<ChangeRoomtypePageBinding>inflateInternal(inflater, R.layout.change_roomtype_page, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeRoomtypePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeRoomtypePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach it.
    return ViewDataBinding.<ChangeRoomtypePageBinding>inflateInternal(inflater, R.layout.change_roomtype_page, null, false, component);
  }

  public static ChangeRoomtypePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeRoomtypePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangeRoomtypePageBinding)bind(component, view, R.layout.change_roomtype_page);
  }
}
