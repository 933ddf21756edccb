/*
 * Holds typed references to the sixteen views of the fragment_room_details layout that have ids:
 * text views, image views, three RecyclerViews, a ConstraintLayout and two Groups. The static
 * inflate overloads either attach to a parent or build a detached tree, and the bind overloads
 * wrap an already inflated root. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards. As a result, the layout id appears only in
 * the three calls that do the work.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class FragmentRoomDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView bottomMenuList;

  @NonNull
  public final TextView collectNum;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final RecyclerView giftRecyclerView;

  /**
   * guildGroup is a ConstraintLayout Group, which applies its visibility to every view it
   * references, so setting it to GONE hides all of them at once.
   */
  @NonNull
  public final Group guildGroup;

  @NonNull
  public final ImageView guildImage;

  @NonNull
  public final TextView guildName;

  @NonNull
  public final TextView houseOwner;

  @NonNull
  public final TextView houseOwnerName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView roomConsumptionNum;

  @NonNull
  public final TextView roomConsumptionQuotaText;

  @NonNull
  public final ImageView roomImage;

  @NonNull
  public final TextView roomName;

  /**
   * Like guildGroup, roomWaterGroup toggles the visibility of its referenced views as one unit.
   */
  @NonNull
  public final Group roomWaterGroup;

  /**
   * The parameters are ordered alphabetically by field name rather than by slot.
   * FragmentRoomDetailsBindingImpl passes each slot cast to the matching type, for example
   * bottomLayout from slot 15.
   */
  public FragmentRoomDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, RecyclerView bottomMenuList, TextView collectNum,
      TextView collectText, RecyclerView giftRecyclerView, Group guildGroup, ImageView guildImage,
      TextView guildName, TextView houseOwner, TextView houseOwnerName, RecyclerView recyclerView,
      TextView roomConsumptionNum, TextView roomConsumptionQuotaText, ImageView roomImage,
      TextView roomName, Group roomWaterGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomMenuList = bottomMenuList;
    this.collectNum = collectNum;
    this.collectText = collectText;
    this.giftRecyclerView = giftRecyclerView;
    this.guildGroup = guildGroup;
    this.guildImage = guildImage;
    this.guildName = guildName;
    this.houseOwner = houseOwner;
    this.houseOwnerName = houseOwnerName;
    this.recyclerView = recyclerView;
    this.roomConsumptionNum = roomConsumptionNum;
    this.roomConsumptionQuotaText = roomConsumptionQuotaText;
    this.roomImage = roomImage;
    this.roomName = roomName;
    this.roomWaterGroup = roomWaterGroup;
  }

  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view.
    return ViewDataBinding.<FragmentRoomDetailsBinding>inflateInternal(inflater, R.layout.fragment_room_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent, leaving placement of the root view to the caller.
    return ViewDataBinding.<FragmentRoomDetailsBinding>inflateInternal(inflater, R.layout.fragment_room_details, null, false, component);
  }

  public static FragmentRoomDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows what the base bind returns for the fragment_room_details id, so view must
    // be that layout's root.
    return (FragmentRoomDetailsBinding)bind(component, view, R.layout.fragment_room_details);
  }
}
