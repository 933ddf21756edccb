/*
 * Holds typed references to the views of the activity_a_key_find_buddy layout that carry ids, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding with this layout's id, which builds the concrete
 * subclass; that subclass's constructor hands the views in here once. The fields are final, so
 * each reference stays fixed for the binding's life. The inflate and bind overloads without a
 * component argument pass DataBindingUtil's default component, and those are the ones callers
 * normally use.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.TitleBar;

import com.galnoto.guoguo.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Abstract so that ViewDataBinding can return the concrete subclass that maps the views. Callers
 * program against this type and read the public fields directly.
 */
public abstract class ActivityAKeyFindBuddyBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView buddySvga;

  @NonNull
  public final ImageView ivSpread;

  @NonNull
  public final ImageView ivUnSpread;

  @NonNull
  public final LinearLayout llSpread;

  @NonNull
  public final Button radioOrderTips;

  @NonNull
  public final RadioGroup radioOrderTipsGroup;

  @NonNull
  public final Button radioOrderTipsText;

  @NonNull
  public final Button radioOrderTipsVoice;

  @NonNull
  public final Button radioSexAll;

  @NonNull
  public final RadioGroup radioSexGroup;

  @NonNull
  public final Button radioSexMan;

  @NonNull
  public final Button radioSexWomen;

  @NonNull
  public final ConstraintLayout rclLayout;

  @NonNull
  public final RecyclerView recyclerViewrequire;

  @NonNull
  public final LinearLayout rllAddDuan;

  @NonNull
  public final RecyclerView rySkillCategory;

  @NonNull
  public final RecyclerView rySkillCategorySpread;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBuddyNum;

  @NonNull
  public final TextView tvDuan;

  /**
   * Filled from the view whose id is tvGoFind, not goFindLayout. A search of the layout for this
   * field's name will not find the view.
   */
  @NonNull
  public final LinearLayout goFindLayout;

  @NonNull
  public final TextView tvMoreTitle;

  @NonNull
  public final TextView tvOrderTipsTitle;

  @NonNull
  public final TextView tvOrequireTitle;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  /**
   * Stores each view reference as given and passes _localFieldCount to the base class unchanged.
   * The argument order must match the subclass's call because several neighbouring parameters
   * share a type: there are six Buttons and eight TextViews. Swapping two of them would still
   * compile but would wire a field to the wrong view.
   */
  public ActivityAKeyFindBuddyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView buddySvga, ImageView ivSpread, ImageView ivUnSpread, LinearLayout llSpread,
      Button radioOrderTips, RadioGroup radioOrderTipsGroup, Button radioOrderTipsText,
      Button radioOrderTipsVoice, Button radioSexAll, RadioGroup radioSexGroup,
      Button radioSexMan, Button radioSexWomen, ConstraintLayout rclLayout,
      RecyclerView recyclerViewrequire, LinearLayout rllAddDuan, RecyclerView rySkillCategory,
      RecyclerView rySkillCategorySpread, TextView title, TitleBar titleBar, TextView tvBuddyNum,
      TextView tvDuan, LinearLayout goFindLayout, TextView tvMoreTitle,
      TextView tvOrderTipsTitle, TextView tvOrequireTitle, TextView tvSexTitle, TextView tvTitle,
      View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buddySvga = buddySvga;
    this.ivSpread = ivSpread;
    this.ivUnSpread = ivUnSpread;
    this.llSpread = llSpread;
    this.radioOrderTips = radioOrderTips;
    this.radioOrderTipsGroup = radioOrderTipsGroup;
    this.radioOrderTipsText = radioOrderTipsText;
    this.radioOrderTipsVoice = radioOrderTipsVoice;
    this.radioSexAll = radioSexAll;
    this.radioSexGroup = radioSexGroup;
    this.radioSexMan = radioSexMan;
    this.radioSexWomen = radioSexWomen;
    this.rclLayout = rclLayout;
    this.recyclerViewrequire = recyclerViewrequire;
    this.rllAddDuan = rllAddDuan;
    this.rySkillCategory = rySkillCategory;
    this.rySkillCategorySpread = rySkillCategorySpread;
    this.title = title;
    this.titleBar = titleBar;
    this.tvBuddyNum = tvBuddyNum;
    this.tvDuan = tvDuan;
    this.goFindLayout = goFindLayout;
    this.tvMoreTitle = tvMoreTitle;
    this.tvOrderTipsTitle = tvOrderTipsTitle;
    this.tvOrequireTitle = tvOrequireTitle;
    this.tvSexTitle = tvSexTitle;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  /**
   * Inflates with no parent, so the root view comes back detached and the caller must attach
   * binding.getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityAKeyFindBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the inflater has no parent from which to apply
   * layout parameters to the root view.
   */
  @NonNull
  @Deprecated
  public static ActivityAKeyFindBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAKeyFindBuddyBinding>inflateInternal(inflater, R.layout.activity_a_key_find_buddy, null, false, component);
  }

  /**
   * Supplying root gives the root view its parent's layout parameters. With attachToRoot true, the
   * root view is also added to that parent.
   */
  @NonNull
  public static ActivityAKeyFindBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAKeyFindBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAKeyFindBuddyBinding>inflateInternal(inflater, R.layout.activity_a_key_find_buddy, root, attachToRoot, component);
  }

  /**
   * Use this on a view tree already inflated from activity_a_key_find_buddy. It maps the existing
   * views instead of inflating new ones.
   */
  public static ActivityAKeyFindBuddyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id so that ViewDataBinding builds the matching subclass for view. The
   * cast then narrows that result to this type.
   */
  @Deprecated
  public static ActivityAKeyFindBuddyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAKeyFindBuddyBinding)bind(component, view, R.layout.activity_a_key_find_buddy);
  }
}
