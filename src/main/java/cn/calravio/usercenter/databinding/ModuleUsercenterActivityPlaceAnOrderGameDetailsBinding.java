/*
 * Gives typed, final references to the views of the order-details layout and holds the one
 * bindable variable, viewClick. Callers get an instance from inflate, which inflates
 * R.layout.module_usercenter_activity_place_an_order_game_details, or from bind, which attaches to
 * a view tree already inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. The constructor is the
 * only place the view fields are set. ModuleUsercenterActivityPlaceAnOrderGameDetailsBindingImpl
 * supplies those views and implements setViewClick, which stores the listener and schedules a
 * rebind.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.ExpandableTextView;
import cn.calravio.common.view.radius.RadiusImageView;
import cn.calravio.common.view.radius.widget.RadiusLinearLayout;
import cn.calravio.usercenter.R;
import cn.calravio.usercenter.activity.BuyGameOrderDetailsActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("deprecation")
public abstract class ModuleUsercenterActivityPlaceAnOrderGameDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final View bottomPlaceholderView;
    @NonNull
    public final LinearLayout btnMyTradeUnion;
    @NonNull
    public final View divider;
    /**
     * Declared with the fully qualified android.widget.FrameLayout, which is the same class as the
     * imported FrameLayout used by flWealthLevel, so both are plain frame layouts.
     */
    @NonNull
    public final android.widget.FrameLayout flCharmLevel;
    @NonNull
    public final android.widget.FrameLayout flVoice;
    @NonNull
    public final FrameLayout flWealthLevel;
    @NonNull
    public final ImageView gameBackground;
    /**
     * A ConstraintLayout Group, which applies visibility to the set of views it references rather
     * than holding children; roomGroup is the same kind of view.
     */
    @NonNull
    public final Group goodAppraiseGroup;
    @NonNull
    public final AppCompatImageView imgArrow;
    @NonNull
    public final AppCompatImageView imgCharmLevel;
    @NonNull
    public final AppCompatImageView imgFocus;
    @NonNull
    public final AppCompatImageView imgGameLevel;
    /**
     * This RadiusImageView comes from cn.calravio.common.view.radius, while userBigHeader and
     * userHeader use the class of the same simple name in cn.calravio.common.view.radius.widget.
     * They are separate types, so code written for one cannot take the other without a matching
     * change.
     */
    @NonNull
    public final RadiusImageView imgGameScreenshot;
    @NonNull
    public final AppCompatImageView imgGameTag;
    @NonNull
    public final AppCompatImageView imgLaugh;
    @NonNull
    public final AppCompatImageView imgPlayVoice;
    @NonNull
    public final AppCompatImageView imgVoiceAnim;
    @NonNull
    public final AppCompatImageView imgWealthLevel;
    @NonNull
    public final AppCompatImageView ivAttention;
    @NonNull
    public final AppCompatImageView ivAttentionUser;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final android.widget.FrameLayout ivCopy;
    @NonNull
    public final android.widget.FrameLayout ivCopyId;
    @NonNull
    public final ImageView ivDouhao;
    @NonNull
    public final ImageView ivEnterRoom;
    @NonNull
    public final ImageView ivIdTag;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final ImageView ivOnline;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final ImageView ivSpuerMaster;
    @NonNull
    public final ImageView ivUserIdTag;
    @NonNull
    public final ImageView ivUserSex;
    @NonNull
    public final AppCompatImageView ivUserTag;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * This is the only view in the layout whose click the binding wires itself: the subclass
     * attaches a listener here that calls viewClick.onInviteGameUp().
     */
    @NonNull
    public final LinearLayout llInviteGameUp;
    @NonNull
    public final RadiusLinearLayout llSayHello;
    @NonNull
    public final ConstraintLayout llServer;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final Group roomGroup;
    @NonNull
    public final CircleImageView roomHeader;
    @NonNull
    public final View roomInfoBg;
    @NonNull
    public final RecyclerView rvAppraise;
    @NonNull
    public final View serverBg;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView tvAllAppraise;
    @NonNull
    public final TextView tvAppraiseCount;
    /**
     * Despite the tv prefix this is an AppCompatImageView, not a TextView, so it takes images
     * rather than text; tvWealthLevel is the same.
     */
    @NonNull
    public final AppCompatImageView tvCharmLevel;
    @NonNull
    public final TextView tvEnterRoom;
    @NonNull
    public final TextView tvFocus;
    @NonNull
    public final TextView tvGameLevel;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameUpNumber;
    @NonNull
    public final TextView tvGoodAppraiseRatio;
    @NonNull
    public final TextView tvGoodAppraiseRatio2;
    @NonNull
    public final TextView tvGoodAppraiseRatioTitle;
    @NonNull
    public final TextView tvMsgUnReadNumber;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvOfficial;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceUnit;
    @NonNull
    public final TextView tvRealName;
    @NonNull
    public final TextView tvRefund;
    @NonNull
    public final TextView tvRoomNice;
    /**
     * A FrameLayout container, not a TextView, despite the tv prefix.
     */
    @NonNull
    public final android.widget.FrameLayout tvSignatureContainer;
    @NonNull
    public final ExpandableTextView tvSkillBrief;
    @NonNull
    public final TextView tvStrengthTitle;
    @NonNull
    public final TextView tvUserEvaluate;
    @NonNull
    public final TextView tvVoiceDuration;
    @NonNull
    public final AppCompatImageView tvWealthLevel;
    /**
     * Fully qualified because the imported RadiusImageView names a different class in another
     * package.
     */
    @NonNull
    public final cn.calravio.common.view.radius.widget.RadiusImageView userBigHeader;
    @NonNull
    public final View userEvaluateBg;
    @NonNull
    public final cn.calravio.common.view.radius.widget.RadiusImageView userHeader;
    @NonNull
    public final TextView userId;
    @NonNull
    public final TextView userId2;
    @NonNull
    public final TextView userName;

    /**
     * Assigning this public field directly skips the dirty flag and the property-change
     * notification that setViewClick performs. The click callback reads the field at click time,
     * so a direct write still changes who receives invite clicks, but observers of BR.viewClick
     * are not told.
     */
    @Bindable
    public BuyGameOrderDetailsActivity.OnClickListener viewClick;

    /**
     * Takes the root view and the count of observed local fields, then each view in the
     * alphabetical order of the field names. The subclass passes slots of its bindings array in
     * exactly this order, so adding, removing or reordering a parameter needs the matching change
     * in that call, or the casts hand the wrong view to a field.
     */
    public ModuleUsercenterActivityPlaceAnOrderGameDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, View bottomPlaceholderView, LinearLayout btnMyTradeUnion, View divider, android.widget.FrameLayout flCharmLevel, android.widget.FrameLayout flVoice, android.widget.FrameLayout flWealthLevel, ImageView gameBackground, Group goodAppraiseGroup, AppCompatImageView imgArrow, AppCompatImageView imgCharmLevel, AppCompatImageView imgFocus, AppCompatImageView imgGameLevel, RadiusImageView imgGameScreenshot, AppCompatImageView imgGameTag, AppCompatImageView imgLaugh, AppCompatImageView imgPlayVoice, AppCompatImageView imgVoiceAnim, AppCompatImageView imgWealthLevel, AppCompatImageView ivAttention, AppCompatImageView ivAttentionUser, ImageView ivBack, android.widget.FrameLayout ivCopy, android.widget.FrameLayout ivCopyId, ImageView ivDouhao, ImageView ivEnterRoom, ImageView ivIdTag, AppCompatImageView ivMore, ImageView ivOnline, ImageView ivSex, ImageView ivSpuerMaster, ImageView ivUserIdTag, ImageView ivUserSex, AppCompatImageView ivUserTag, LinearLayout llBack, LinearLayout llBottom, LinearLayout llInviteGameUp, RadiusLinearLayout llSayHello, ConstraintLayout llServer, CoordinatorLayout mainContent, RelativeLayout rlTitle, Group roomGroup, CircleImageView roomHeader, View roomInfoBg, RecyclerView rvAppraise, View serverBg, ConstraintLayout toolbar, CollapsingToolbarLayout toolbarLayout, TextView tvAllAppraise, TextView tvAppraiseCount, AppCompatImageView tvCharmLevel, TextView tvEnterRoom, TextView tvFocus, TextView tvGameLevel, TextView tvGameName, TextView tvGameUpNumber, TextView tvGoodAppraiseRatio, TextView tvGoodAppraiseRatio2, TextView tvGoodAppraiseRatioTitle, TextView tvMsgUnReadNumber, TextView tvNickName, TextView tvOfficial, TextView tvPrice, TextView tvPriceUnit, TextView tvRealName, TextView tvRefund, TextView tvRoomNice, android.widget.FrameLayout tvSignatureContainer, ExpandableTextView tvSkillBrief, TextView tvStrengthTitle, TextView tvUserEvaluate, TextView tvVoiceDuration, AppCompatImageView tvWealthLevel, cn.calravio.common.view.radius.widget.RadiusImageView userBigHeader, View userEvaluateBg, cn.calravio.common.view.radius.widget.RadiusImageView userHeader, TextView userId, TextView userId2, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.bottomPlaceholderView = bottomPlaceholderView;
        this.btnMyTradeUnion = btnMyTradeUnion;
        this.divider = divider;
        this.flCharmLevel = flCharmLevel;
        this.flVoice = flVoice;
        this.flWealthLevel = flWealthLevel;
        this.gameBackground = gameBackground;
        this.goodAppraiseGroup = goodAppraiseGroup;
        this.imgArrow = imgArrow;
        this.imgCharmLevel = imgCharmLevel;
        this.imgFocus = imgFocus;
        this.imgGameLevel = imgGameLevel;
        this.imgGameScreenshot = imgGameScreenshot;
        this.imgGameTag = imgGameTag;
        this.imgLaugh = imgLaugh;
        this.imgPlayVoice = imgPlayVoice;
        this.imgVoiceAnim = imgVoiceAnim;
        this.imgWealthLevel = imgWealthLevel;
        this.ivAttention = ivAttention;
        this.ivAttentionUser = ivAttentionUser;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.ivCopyId = ivCopyId;
        this.ivDouhao = ivDouhao;
        this.ivEnterRoom = ivEnterRoom;
        this.ivIdTag = ivIdTag;
        this.ivMore = ivMore;
        this.ivOnline = ivOnline;
        this.ivSex = ivSex;
        this.ivSpuerMaster = ivSpuerMaster;
        this.ivUserIdTag = ivUserIdTag;
        this.ivUserSex = ivUserSex;
        this.ivUserTag = ivUserTag;
        this.llBack = llBack;
        this.llBottom = llBottom;
        this.llInviteGameUp = llInviteGameUp;
        this.llSayHello = llSayHello;
        this.llServer = llServer;
        this.mainContent = mainContent;
        this.rlTitle = rlTitle;
        this.roomGroup = roomGroup;
        this.roomHeader = roomHeader;
        this.roomInfoBg = roomInfoBg;
        this.rvAppraise = rvAppraise;
        this.serverBg = serverBg;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvAllAppraise = tvAllAppraise;
        this.tvAppraiseCount = tvAppraiseCount;
        this.tvCharmLevel = tvCharmLevel;
        this.tvEnterRoom = tvEnterRoom;
        this.tvFocus = tvFocus;
        this.tvGameLevel = tvGameLevel;
        this.tvGameName = tvGameName;
        this.tvGameUpNumber = tvGameUpNumber;
        this.tvGoodAppraiseRatio = tvGoodAppraiseRatio;
        this.tvGoodAppraiseRatio2 = tvGoodAppraiseRatio2;
        this.tvGoodAppraiseRatioTitle = tvGoodAppraiseRatioTitle;
        this.tvMsgUnReadNumber = tvMsgUnReadNumber;
        this.tvNickName = tvNickName;
        this.tvOfficial = tvOfficial;
        this.tvPrice = tvPrice;
        this.tvPriceUnit = tvPriceUnit;
        this.tvRealName = tvRealName;
        this.tvRefund = tvRefund;
        this.tvRoomNice = tvRoomNice;
        this.tvSignatureContainer = tvSignatureContainer;
        this.tvSkillBrief = tvSkillBrief;
        this.tvStrengthTitle = tvStrengthTitle;
        this.tvUserEvaluate = tvUserEvaluate;
        this.tvVoiceDuration = tvVoiceDuration;
        this.tvWealthLevel = tvWealthLevel;
        this.userBigHeader = userBigHeader;
        this.userEvaluateBg = userEvaluateBg;
        this.userHeader = userHeader;
        this.userId = userId;
        this.userId2 = userId2;
        this.userName = userName;
    }

    /**
     * Implemented in the subclass, which stores the value, marks it dirty, notifies BR.viewClick
     * observers and requests a rebind; null is allowed and makes invite clicks do nothing.
     */
    public abstract void setViewClick(@Nullable BuyGameOrderDetailsActivity.OnClickListener viewClick);

    /**
     * Returns the stored listener as is, which is null until setViewClick or setVariable assigns
     * one.
     */
    @Nullable
    public BuyGameOrderDetailsActivity.OnClickListener getViewClick() {
        return viewClick;
    }

    /**
     * Uses the default binding component; root and attachToRoot have the usual LayoutInflater
     * meaning, so with attachToRoot false the root only supplies layout parameters.
     */
    @NonNull
    public static ModuleUsercenterActivityPlaceAnOrderGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleUsercenterActivityPlaceAnOrderGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleUsercenterActivityPlaceAnOrderGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the next method, and both name the same layout
        // resource, so this binding type always matches that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_activity_place_an_order_game_details, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ModuleUsercenterActivityPlaceAnOrderGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns the root view unattached, and the layout parameters
        // declared on the layout's root are not resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.module_usercenter_activity_place_an_order_game_details, null, false, component);
    }

    /**
     * The view must be the root of a view tree inflated from this layout; the default component is
     * used.
     */
    public static ModuleUsercenterActivityPlaceAnOrderGameDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleUsercenterActivityPlaceAnOrderGameDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the layout id and casts the result to this
        // abstract type, which the concrete subclass satisfies.
        return (ModuleUsercenterActivityPlaceAnOrderGameDetailsBinding)bind(component, view, R.layout.module_usercenter_activity_place_an_order_game_details);
    }
}
