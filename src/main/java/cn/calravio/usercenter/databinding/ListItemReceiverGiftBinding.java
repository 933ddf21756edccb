/*
 * Holds typed references to the twelve views of the received-gift list item layout and offers
 * static ways to get one. inflateView creates the layout detached, inflateViewWithParent inflates
 * against an optional parent, and bindView wraps a view already inflated from
 * list_item_receiver_gift. Each shorter overload forwards to its deprecated overload with
 * DataBindingUtil's default component, and that overload calls the library with the layout id and
 * casts the result. The fields are final and set once in the constructor from whatever a subclass
 * passes.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ListItemReceiverGiftBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView charmText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView giftCoverImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView giftNameNumText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView integralText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBlindBoxGiftImage;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llGiftDescLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView prefixesText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView receiverDateText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sendTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView suffixText;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView userAvatarView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userNameText;

    /**
     * Parameters are positional and follow the field names alphabetically. Eight of them are
     * AppCompatTextViews, so a subclass that shifted one argument would still compile but write
     * text to the wrong view. _localFieldCount is forwarded as the number of observable fields the
     * base class tracks.
     */
    public ListItemReceiverGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView charmText
        , androidx.appcompat.widget.AppCompatImageView giftCoverImage
        , androidx.appcompat.widget.AppCompatTextView giftNameNumText
        , androidx.appcompat.widget.AppCompatTextView integralText
        , androidx.appcompat.widget.AppCompatImageView ivBlindBoxGiftImage
        , androidx.appcompat.widget.LinearLayoutCompat llGiftDescLayout
        , androidx.appcompat.widget.AppCompatTextView prefixesText
        , androidx.appcompat.widget.AppCompatTextView receiverDateText
        , androidx.appcompat.widget.AppCompatTextView sendTextView
        , androidx.appcompat.widget.AppCompatTextView suffixText
        , de.hdodenhof.circleimageview.CircleImageView userAvatarView
        , androidx.appcompat.widget.AppCompatTextView userNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charmText = charmText;
        this.giftCoverImage = giftCoverImage;
        this.giftNameNumText = giftNameNumText;
        this.integralText = integralText;
        this.ivBlindBoxGiftImage = ivBlindBoxGiftImage;
        this.llGiftDescLayout = llGiftDescLayout;
        this.prefixesText = prefixesText;
        this.receiverDateText = receiverDateText;
        this.sendTextView = sendTextView;
        this.suffixText = suffixText;
        this.userAvatarView = userAvatarView;
        this.userNameText = userNameText;
    }

    //static methods
    @NonNull
    public static cn.calravio.usercenter.databinding.ListItemReceiverGiftBinding inflateView(@NonNull android.view.LayoutInflater inflater) {
        // This shortcut supplies DataBindingUtil's default component. The created view has no
        // parent and is not attached anywhere.
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static cn.calravio.usercenter.databinding.ListItemReceiverGiftBinding inflateView(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the root's layout params from the XML are
        // not resolved against any container. The cast assumes that the binding the library
        // creates for this layout id is of this type.
        return (cn.calravio.usercenter.databinding.ListItemReceiverGiftBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.calravio.usercenter.R.layout.list_item_receiver_gift, null, false, bindingComponent);
    }

    @NonNull
    public static cn.calravio.usercenter.databinding.ListItemReceiverGiftBinding inflateViewWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateViewWithParent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static cn.calravio.usercenter.databinding.ListItemReceiverGiftBinding inflateViewWithParent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root. With a null root no layout
        // params are generated from the XML, which matches inflateView.
        return (cn.calravio.usercenter.databinding.ListItemReceiverGiftBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.calravio.usercenter.R.layout.list_item_receiver_gift, root, attachToRoot, bindingComponent);
    }

    public static cn.calravio.usercenter.databinding.ListItemReceiverGiftBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static cn.calravio.usercenter.databinding.ListItemReceiverGiftBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from list_item_receiver_gift instead of inflating
        // a new one; the layout id tells the library which binding type to build.
        return (cn.calravio.usercenter.databinding.ListItemReceiverGiftBinding)bind(bindingComponent, view, cn.calravio.usercenter.R.layout.list_item_receiver_gift);
    }
}
