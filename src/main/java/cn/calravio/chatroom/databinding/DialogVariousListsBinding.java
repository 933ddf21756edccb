/*
 * Declares the typed binding for R.layout.dialog_various_lists and holds seven of its views: a
 * SlidingTabLayout, a ViewPager, a FrameLayout, a ConstraintLayout, an ImageView and two
 * TextViews. The static bind and inflate methods return this type for an existing view or a
 * freshly inflated one, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The root view is not among these fields.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogVariousListsBinding extends ViewDataBinding {

    public static DialogVariousListsBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind, so all binding goes through one cast site.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    public static DialogVariousListsBinding bind(@NonNull View view, @Nullable Object local_component) {


        return (DialogVariousListsBinding)bind(local_component, view, R.layout.dialog_various_lists);
    }

    @NonNull
    public static DialogVariousListsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogVariousListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object local_component) {

        return (DialogVariousListsBinding)inflateInternal(inflater, R.layout.dialog_various_lists, null, false, local_component);
    }

    @NonNull
    public static DialogVariousListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogVariousListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object local_component) {

        // Every inflate overload ends up here or in the two-argument form, and both pass the same
        // layout id to inflateInternal.
        return (DialogVariousListsBinding)inflateInternal(inflater, R.layout.dialog_various_lists, root, attachToRoot, local_component);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container1Layout;
    @NonNull
    public final android.widget.ImageView questionMarkImage;
    @NonNull
    public final android.widget.TextView renewText;
    @NonNull
    public final cn.calravio.common.view.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.FrameLayout titleLayout;
    /**
     * viewPager and tabLayout are only exposed here. Any linking between them is up to the code
     * that uses this binding.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Some field names differ from their view ids: titleLayout comes from R.id.title and timeText
     * from R.id.time. The subclass's casts, not the names, decide which view lands in each field.
     */
    public DialogVariousListsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container1Layout
        , android.widget.ImageView questionMarkImage
        , android.widget.TextView renewText
        , cn.calravio.common.view.tablayout.SlidingTabLayout tabLayout
        , android.widget.TextView timeText
        , android.widget.FrameLayout titleLayout
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);


        this.container1Layout = container1Layout;


        this.questionMarkImage = questionMarkImage;


        this.renewText = renewText;


        this.tabLayout = tabLayout;


        this.timeText = timeText;


        this.titleLayout = titleLayout;


        this.viewPager = viewPager;

    }
}
