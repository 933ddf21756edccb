/*
 * Gives typed access to the views of the chatroom layout
 * module_chatroom_activity_distribution_orders_v2, on top of the data binding base class
 * ViewDataBinding. Callers get an instance either by inflating the layout or by binding a view
 * that was already inflated from it. Both ways run through ViewDataBinding, which builds the
 * binding and hands each view to the constructor. The constructor then stores each view in a final
 * field. After that, callers reach the views through these fields instead of calling findViewById.
 * The factories without a component argument pass DataBindingUtil's default component, and the
 * deprecated overloads let the caller pass one explicitly.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.view.MicQueeFunctionBtn;
import cn.calravio.chatroom.view.PasswordRedPacketEntryView;
import cn.calravio.chatroom.view.RoomRankEntranceView;
import cn.calravio.chatroom.view.RoomRecommendationView;
import cn.calravio.chatroom.view.VoiceActvitiysMenuView;
import cn.calravio.common.databinding.CommonBannerLayoutBinding;
import cn.calravio.common.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.calravio.common.kpswitch.widget.KPSwitchPanelRelativeLayout;
import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.gift.view.CommonMp4PlayView;

import com.youth.banner.Banner;

/**
 * The class is abstract, so callers never construct it directly. They get an instance from the
 * static factories below, which cast whatever ViewDataBinding returns for this layout id to this
 * type. Callers work with the public fields.
 */
public abstract class ModuleChatroomActivityDistributionOrdersV2Binding extends ViewDataBinding {
    @NonNull
    public final VoiceActvitiysMenuView activitiesMenuView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RadiusImageView radiusImageView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Unlike most fields here, topBanner holds a nested binding object rather than a View. Views
     * inside the included banner layout are reached through this object's own fields.
     */
    @NonNull
    public final CommonBannerLayoutBinding topBanner;
    /**
     * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
     * references. Views constrained to it move when those referenced views change size or
     * visibility.
     */
    @NonNull
    public final Barrier barrier;
    /**
     * A ConstraintLayout Group applies a visibility change to every view it references. Setting
     * visibility on one of those member views directly can be overridden the next time the group's
     * visibility is applied.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final MicQueeFunctionBtn muBtn;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final TextView textView;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final Barrier barrier2;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final FrameLayout frameLayout3;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final CommonMp4PlayView mp4PlayView;
    @NonNull
    public final LinearLayout linearLayout2;
    /**
     * The type here is the Banner carousel widget from the com.youth.banner library. It is
     * declared in addition to the topBanner binding above, so the two are separate objects.
     */
    @NonNull
    public final Banner bannerTop;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final AppCompatImageView appCompatImageView2;
    @NonNull
    public final AppCompatImageView appCompatImageView3;
    @NonNull
    public final AppCompatImageView appCompatImageView4;
    /**
     * Like topBanner, inputLayout is a nested binding of type ChatInputLayoutBinding, not a View.
     * Its child views are reached through its fields.
     */
    @NonNull
    public final ChatInputLayoutBinding inputLayout;
    @NonNull
    public final KPSwitchFSPanelLinearLayout fsPanelLayout;
    @NonNull
    public final FrameLayout frameLayout4;
    @NonNull
    public final CommonMp4PlayView mp4PlayView2;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final AppCompatImageView appCompatImageView5;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final FrameLayout frameLayout5;
    @NonNull
    public final FrameLayout frameLayout6;
    @NonNull
    public final FrameLayout frameLayout7;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final KPSwitchPanelRelativeLayout panelLayout;
    @NonNull
    public final RecyclerView recyclerView3;
    /**
     * Declared with the plain View type, so only View methods are available without a cast. The
     * same holds for view2 further down.
     */
    @NonNull
    public final View view;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final PasswordRedPacketEntryView passwordRedPacketEntryView;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final CommonMp4PlayView mp4PlayView3;
    @NonNull
    public final RecyclerView recyclerView4;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final RoomRankEntranceView roomRankEntranceView;
    @NonNull
    public final RoomRecommendationView roomRecommendationView;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final LinearLayout linearLayout8;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final LinearLayout linearLayout9;
    @NonNull
    public final View view2;
    @NonNull
    public final ConstraintLayout constraintLayout5;
    @NonNull
    public final ConstraintLayout constraintLayout6;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final LinearLayout linearLayout10;

    /**
     * ViewDataBinding calls this constructor with views located in the inflated hierarchy. The
     * parameter order must match the order the caller supplies them in, because many parameters
     * share a type, such as the thirteen ImageView arguments. Passing two same-typed views in
     * swapped order would still compile but would silently bind the wrong views.
     */
    public ModuleChatroomActivityDistributionOrdersV2Binding(Object _bindingComponent, View _root,
                                                           int _localFieldCount, VoiceActvitiysMenuView activitiesMenuView,
                                                           ImageView imageView, RadiusImageView radiusImageView, RecyclerView recyclerView,
                                                           CommonBannerLayoutBinding topBanner, Barrier barrier, Group group, CheckBox checkBox,
                                                           MicQueeFunctionBtn muBtn, FrameLayout frameLayout, ImageView imageView2,
                                                           FrameLayout frameLayout2, ImageView imageView3, ImageView imageView4, TextView textView,
                                                           AppCompatImageView appCompatImageView, ImageView imageView5, CheckBox checkBox2,
                                                           Barrier barrier2, ConstraintLayout constraintLayout, RelativeLayout relativeLayout,
                                                           FrameLayout frameLayout3, TextView textView2, ConstraintLayout constraintLayout2,
                                                           ImageView imageView6, LinearLayout linearLayout, TextView textView3,
                                                           CommonMp4PlayView mp4PlayView, LinearLayout linearLayout2, Banner bannerTop,
                                                           RelativeLayout relativeLayout2, TextView textView4, TextView textView5,
                                                           AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3,
                                                           AppCompatImageView appCompatImageView4, ChatInputLayoutBinding inputLayout,
                                                           KPSwitchFSPanelLinearLayout fsPanelLayout, FrameLayout frameLayout4,
                                                           CommonMp4PlayView mp4PlayView2, ImageView imageView7,
                                                           AppCompatImageView appCompatImageView5, LinearLayout linearLayout3,
                                                           LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6,
                                                           FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7,
                                                           RecyclerView recyclerView2, KPSwitchPanelRelativeLayout panelLayout,
                                                           RecyclerView recyclerView3, View view, LinearLayout linearLayout7,
                                                           PasswordRedPacketEntryView passwordRedPacketEntryView,
                                                           ConstraintLayout constraintLayout3, CommonMp4PlayView mp4PlayView3,
                                                           RecyclerView recyclerView4, ImageView imageView8, ConstraintLayout constraintLayout4,
                                                           ImageView imageView9, ImageView imageView10, RoomRankEntranceView roomRankEntranceView,
                                                           RoomRecommendationView roomRecommendationView, TextView textView6,
                                                           LinearLayout linearLayout8, ImageView imageView11, TextView textView7,
                                                           ImageView imageView12, LinearLayout linearLayout9, View view2,
                                                           ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
                                                           TextView textView8, TextView textView9, TextView textView10, ImageView imageView13,
                                                           TextView textView11, LinearLayout linearLayout10) {
        // Java requires the super call to come first. It passes the binding component, the root
        // view and _localFieldCount unchanged to ViewDataBinding, which uses the count to size its
        // tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one constructor argument into the field of the same name. No
        // argument is checked, so a null passed in would break the @NonNull promise on the
        // matching field.
        this.activitiesMenuView = activitiesMenuView;
        this.imageView = imageView;
        this.radiusImageView = radiusImageView;
        this.recyclerView = recyclerView;
        this.topBanner = topBanner;
        this.barrier = barrier;
        this.group = group;
        this.checkBox = checkBox;
        this.muBtn = muBtn;
        this.frameLayout = frameLayout;
        this.imageView2 = imageView2;
        this.frameLayout2 = frameLayout2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView = textView;
        this.appCompatImageView = appCompatImageView;
        this.imageView5 = imageView5;
        this.checkBox2 = checkBox2;
        this.barrier2 = barrier2;
        this.constraintLayout = constraintLayout;
        this.relativeLayout = relativeLayout;
        this.frameLayout3 = frameLayout3;
        this.textView2 = textView2;
        this.constraintLayout2 = constraintLayout2;
        this.imageView6 = imageView6;
        this.linearLayout = linearLayout;
        this.textView3 = textView3;
        this.mp4PlayView = mp4PlayView;
        this.linearLayout2 = linearLayout2;
        this.bannerTop = bannerTop;
        this.relativeLayout2 = relativeLayout2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.appCompatImageView2 = appCompatImageView2;
        this.appCompatImageView3 = appCompatImageView3;
        this.appCompatImageView4 = appCompatImageView4;
        this.inputLayout = inputLayout;
        this.fsPanelLayout = fsPanelLayout;
        this.frameLayout4 = frameLayout4;
        this.mp4PlayView2 = mp4PlayView2;
        this.imageView7 = imageView7;
        this.appCompatImageView5 = appCompatImageView5;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.frameLayout5 = frameLayout5;
        this.frameLayout6 = frameLayout6;
        this.frameLayout7 = frameLayout7;
        this.recyclerView2 = recyclerView2;
        this.panelLayout = panelLayout;
        this.recyclerView3 = recyclerView3;
        this.view = view;
        this.linearLayout7 = linearLayout7;
        this.passwordRedPacketEntryView = passwordRedPacketEntryView;
        this.constraintLayout3 = constraintLayout3;
        this.mp4PlayView3 = mp4PlayView3;
        this.recyclerView4 = recyclerView4;
        this.imageView8 = imageView8;
        this.constraintLayout4 = constraintLayout4;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.roomRankEntranceView = roomRankEntranceView;
        this.roomRecommendationView = roomRecommendationView;
        this.textView6 = textView6;
        this.linearLayout8 = linearLayout8;
        this.imageView11 = imageView11;
        this.textView7 = textView7;
        this.imageView12 = imageView12;
        this.linearLayout9 = linearLayout9;
        this.view2 = view2;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.imageView13 = imageView13;
        this.textView11 = textView11;
        this.linearLayout10 = linearLayout10;
    }

    /**
     * Inflates the layout with no parent and uses the default component. The root's layout
     * parameters are therefore not resolved against any container.
     */
    @NonNull
    public static ModuleChatroomActivityDistributionOrdersV2Binding inflateView(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns whatever component was set globally on DataBindingUtil,
        // which can be null. The four-argument factories accept null here because their component
        // parameter is @Nullable.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this form when the root should get layout parameters from parent. With attachToParent
     * true, the inflated root is also added to parent.
     */
    @NonNull
    public static ModuleChatroomActivityDistributionOrdersV2Binding inflateViewWithParent(@NonNull LayoutInflater inflater,
                                                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the deprecated overload with the default component, so both paths end in
        // the same inflateInternal call.
        return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates layout module_chatroom_activity_distribution_orders_v2 through
     * ViewDataBinding.inflateInternal with an explicit component. parent may be null, and in that
     * case attachToParent has nothing to attach to.
     */
    @Deprecated @NonNull public static ModuleChatroomActivityDistributionOrdersV2Binding inflateViewWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast succeeds only if the binding that data binding creates for this layout id is
        // this class or a subclass of it. Otherwise it throws ClassCastException at runtime.
        return (ModuleChatroomActivityDistributionOrdersV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.module_chatroom_activity_distribution_orders_v2, parent, attachToParent, component);
    }

    /**
     * Deprecated single-parent-free variant. It fixes parent to null and attachToParent to false,
     * so the caller must add the returned root to a container itself.
     */
    @Deprecated @NonNull public static ModuleChatroomActivityDistributionOrdersV2Binding inflateView(@NonNull LayoutInflater inflater,
                                                                                         @Nullable Object component) {
        // Passing null and false here gives the same result as inflateViewWithParent with no
        // parent and no attaching, except that the component is the one passed in.
        return (ModuleChatroomActivityDistributionOrdersV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.module_chatroom_activity_distribution_orders_v2, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, for example one inflated by an
     * activity or adapter without data binding, and uses the default component.
     */
    public static ModuleChatroomActivityDistributionOrdersV2Binding bindView(@NonNull View view) {
        // Delegates with DataBindingUtil's current default component, exactly as the inflate
        // shortcuts do.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that binds an existing view with an explicit component. The view must be
     * the root of this layout, because the layout id below tells ViewDataBinding which binding to
     * create.
     */
    @Deprecated public static ModuleChatroomActivityDistributionOrdersV2Binding bindView(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind takes the component first and the view second, which is the reverse
        // of this method's own parameter order. The returned binding is cast to this type under
        // the same rule as the inflate path.
        return (ModuleChatroomActivityDistributionOrdersV2Binding)ViewDataBinding.bind(component, view, R.layout.module_chatroom_activity_distribution_orders_v2);
    }
}
