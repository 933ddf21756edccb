/*
 * Declares the typed view references for the user info fragment layout and the static entry points
 * that create them. Callers either inflate the layout resource through
 * ViewDataBinding.inflateInternal or wrap an already inflated view with bind. Both paths end in a
 * concrete subclass whose constructor supplies each view. The fields are final and set once in the
 * constructor, so the views stay fixed for the life of the binding, and the class holds no
 * variables or other state of its own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.usercenter.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ModuleUsercenterFragmentUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGiftWallEmpty;

  @NonNull
  public final ConstraintLayout clGuild;

  @NonNull
  public final ImageView ivCharmIcon;

  @NonNull
  public final ImageView ivCharmLevel;

  @NonNull
  public final ImageView ivCharmLevelNum;

  @NonNull
  public final ImageView ivException;

  @NonNull
  public final ImageView ivGiftWallEmpty;

  @NonNull
  public final ImageView ivGuildAvatar;

  @NonNull
  public final ImageView ivWealthIcon;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final ImageView ivWealthLevelNum;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayoutCompat llException;

  @NonNull
  public final LinearLayout llGiftWall;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RecyclerView rvCharmSec;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvWealthSec;

  @NonNull
  public final SVGAImageView svgaGiftWall;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookTotal;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftTotal;

  @NonNull
  public final TextView tvGuildId;

  @NonNull
  public final TextView tvGuildName;

  @NonNull
  public final TextView tvGuildTitle;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSign;

  /**
   * Takes the views in the exact order the subclass reads them from its bindings array. Adding a
   * view to the layout means changing this parameter list and that cast list together, or the
   * casts no longer line up with the fields.
   */
  public ModuleUsercenterFragmentUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clGiftWallEmpty, ConstraintLayout clGuild,
      ImageView ivCharmIcon, ImageView ivCharmLevel, ImageView ivCharmLevelNum,
      ImageView ivException, ImageView ivGiftWallEmpty, ImageView ivGuildAvatar,
      ImageView ivWealthIcon, ImageView ivWealthLevel, ImageView ivWealthLevelNum,
      LinearLayout llContent, LinearLayoutCompat llException, LinearLayout llGiftWall,
      LinearLayout llPhotos, LinearLayout llSign, RecyclerView rvCharmSec, RecyclerView rvPhotos,
      RecyclerView rvWealthSec, SVGAImageView svgaGiftWall, TextView tvBookCount,
      TextView tvBookTotal, TextView tvException, TextView tvGiftCount, TextView tvGiftTotal,
      TextView tvGuildId, TextView tvGuildName, TextView tvGuildTitle, TextView tvRank,
      TextView tvSign) {
    // _localFieldCount tells the parent how many observable fields to track, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clGiftWallEmpty = clGiftWallEmpty;
    this.clGuild = clGuild;
    this.ivCharmIcon = ivCharmIcon;
    this.ivCharmLevel = ivCharmLevel;
    this.ivCharmLevelNum = ivCharmLevelNum;
    this.ivException = ivException;
    this.ivGiftWallEmpty = ivGiftWallEmpty;
    this.ivGuildAvatar = ivGuildAvatar;
    this.ivWealthIcon = ivWealthIcon;
    this.ivWealthLevel = ivWealthLevel;
    this.ivWealthLevelNum = ivWealthLevelNum;
    this.llContent = llContent;
    this.llException = llException;
    this.llGiftWall = llGiftWall;
    this.llPhotos = llPhotos;
    this.llSign = llSign;
    this.rvCharmSec = rvCharmSec;
    this.rvPhotos = rvPhotos;
    this.rvWealthSec = rvWealthSec;
    this.svgaGiftWall = svgaGiftWall;
    this.tvBookCount = tvBookCount;
    this.tvBookTotal = tvBookTotal;
    this.tvException = tvException;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftTotal = tvGiftTotal;
    this.tvGuildId = tvGuildId;
    this.tvGuildName = tvGuildName;
    this.tvGuildTitle = tvGuildTitle;
    this.tvRank = tvRank;
    this.tvSign = tvSign;
  }

  @NonNull
  public static ModuleUsercenterFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent so callers need not pass one; attachToRoot follows
    // the usual LayoutInflater rule, where true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates module_usercenter_fragment_user_info; when root is non-null it also supplies layout
    // parameters, even if attachToRoot is false.
    return ViewDataBinding.<ModuleUsercenterFragmentUserInfoBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<ModuleUsercenterFragmentUserInfoBinding>inflateInternal(inflater, R.layout.module_usercenter_fragment_user_info, null, false, component);
  }

  public static ModuleUsercenterFragmentUserInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterFragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding class for the given layout id and
    // returns it as a ViewDataBinding, hence the cast.
    return (ModuleUsercenterFragmentUserInfoBinding)bind(component, view, R.layout.module_usercenter_fragment_user_info);
  }
}
