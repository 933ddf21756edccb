/*
 * Exposes one screen layout as twenty-four final view fields: ConstraintLayout and LinearLayout
 * containers, a RelativeLayout title bar, a Banner, an SVGAImageView, project radius widgets and
 * TextViews for name, uid, level, skill and score. Callers obtain it through the inflate overloads
 * or bind, every path keyed to the same layout id, and the library supplies the instance that
 * fills the fields. Each field is assigned once in the constructor, so the binding's view
 * references stay fixed for its lifetime.
 */
package cn.calravio.usercenter.databinding;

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

import cn.calravio.common.view.radius.RadiusConstraintLayout;
import cn.calravio.common.view.radius.RadiusTextView;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.usercenter.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public abstract class ModuleUsercenterActivityMasterCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMasterCenterInfo;

  @NonNull
  public final ConstraintLayout clNameInfo;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottomItem;

  @NonNull
  public final LinearLayout llMasterHello;

  @NonNull
  public final LinearLayout llMasterHelp;

  @NonNull
  public final LinearLayout llMasterRecords;

  /**
   * Typed as a plain ConstraintLayout, unlike rclNoSkill below, which is a RadiusConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rclMasterSecond;

  @NonNull
  public final RadiusConstraintLayout rclNoSkill;

  @NonNull
  public final RadiusImageView rivMasterHeader;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Only the reference is held; nothing in this class sets the Banner's adapter or pages.
   */
  @NonNull
  public final Banner skillBanner;

  /**
   * Only the reference is held; this class starts or loads no SVGA animation.
   */
  @NonNull
  public final SVGAImageView svgaStartBusiness;

  /**
   * Typed as the project's RadiusTextView rather than a plain TextView.
   */
  @NonNull
  public final RadiusTextView tvMasterLevel;

  /**
   * Held as an ImageView, so TextView setters are not available on it.
   */
  @NonNull
  public final ImageView tvMasterLine;

  @NonNull
  public final TextView tvMasterName;

  @NonNull
  public final TextView tvMasterSkill;

  @NonNull
  public final TextView tvMasterSkillCount;

  @NonNull
  public final TextView tvMasterUid;

  @NonNull
  public final TextView tvMastersScore;

  @NonNull
  public final TextView tvMastersScoreDetail;

  @NonNull
  public final TextView tvMastersScoreTitle;

  @NonNull
  public final TextView tvNoSkillTips;

  @NonNull
  public final TextView tvSkillApplication;

  /**
   * Twenty-four view parameters follow the local field count and many share a type, so an argument
   * moved by one position among llMasterHello, llMasterHelp and llMasterRecords, or among the
   * score TextViews, still compiles but binds the wrong view.
   */
  public ModuleUsercenterActivityMasterCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMasterCenterInfo, ConstraintLayout clNameInfo,
      LinearLayout llBack, LinearLayout llBottomItem, LinearLayout llMasterHello,
      LinearLayout llMasterHelp, LinearLayout llMasterRecords, ConstraintLayout rclMasterSecond,
      RadiusConstraintLayout rclNoSkill, RadiusImageView rivMasterHeader, RelativeLayout rlTitleBar,
      Banner skillBanner, SVGAImageView svgaStartBusiness, RadiusTextView tvMasterLevel,
      ImageView tvMasterLine, TextView tvMasterName, TextView tvMasterSkill,
      TextView tvMasterSkillCount, TextView tvMasterUid, TextView tvMastersScore,
      TextView tvMastersScoreDetail, TextView tvMastersScoreTitle, TextView tvNoSkillTips,
      TextView tvSkillApplication) {
    // The count passed on sizes the base class's observer slots; the views themselves are not
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMasterCenterInfo = clMasterCenterInfo;
    this.clNameInfo = clNameInfo;
    this.llBack = llBack;
    this.llBottomItem = llBottomItem;
    this.llMasterHello = llMasterHello;
    this.llMasterHelp = llMasterHelp;
    this.llMasterRecords = llMasterRecords;
    this.rclMasterSecond = rclMasterSecond;
    this.rclNoSkill = rclNoSkill;
    this.rivMasterHeader = rivMasterHeader;
    this.rlTitleBar = rlTitleBar;
    this.skillBanner = skillBanner;
    this.svgaStartBusiness = svgaStartBusiness;
    this.tvMasterLevel = tvMasterLevel;
    this.tvMasterLine = tvMasterLine;
    this.tvMasterName = tvMasterName;
    this.tvMasterSkill = tvMasterSkill;
    this.tvMasterSkillCount = tvMasterSkillCount;
    this.tvMasterUid = tvMasterUid;
    this.tvMastersScore = tvMastersScore;
    this.tvMastersScoreDetail = tvMastersScoreDetail;
    this.tvMastersScoreTitle = tvMastersScoreTitle;
    this.tvNoSkillTips = tvNoSkillTips;
    this.tvSkillApplication = tvSkillApplication;
  }

  @NonNull
  public static ModuleUsercenterActivityMasterCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityMasterCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only to build layout parameters.
    return ViewDataBinding.<ModuleUsercenterActivityMasterCenterBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_master_center, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityMasterCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as the three-argument overload, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityMasterCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root's layout_ attributes produce no LayoutParams until it is added
    // to a container.
    return ViewDataBinding.<ModuleUsercenterActivityMasterCenterBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_master_center, null, false, component);
  }

  public static ModuleUsercenterActivityMasterCenterBinding bind(@NonNull View view) {
    // The view must be this layout's root, not a child inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityMasterCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view's tag against this layout id before the cast.
    return (ModuleUsercenterActivityMasterCenterBinding)bind(component, view, R.layout.module_usercenter_activity_master_center);
  }
}
