/*
 * Shows gift messages as banner lines of colored text that end in the gift's cover image. On each
 * bind the holder's earlier cover request is cleared, the text is emptied, and a new Glide bitmap
 * request for the gift's cover URL is started into a CustomTarget kept on the holder. When the
 * bitmap arrives it is scaled to a 22 dp square, and the sender, recipient, gift name and count
 * are written as spans followed by that image. Both inflation and loading use the context stored
 * by the constructor.
 */
package cn.calravio.chatroom.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.databinding.ModuleChartroomItemGiftTipBannerBinding;
import cn.calravio.chatroom.entity.GiftsMessage;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GiftTipBannerAdapter extends BannerAdapter<GiftsMessage, GiftTipBannerAdapter.GiftBannerViewHolder> {

    public interface BannerItemClickListener {
        void onItemClick(int position, int type);
    }

    public BannerItemClickListener itemClickListener;
    public Context context;

    public GiftTipBannerAdapter(List<GiftsMessage> datas) {
        super(datas);
    }

    public GiftTipBannerAdapter(Context context, List<GiftsMessage> datas) {
        super(datas);
        this.context = context;
    }

    public void setItemClickListener(BannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindView(GiftBannerViewHolder holder, GiftsMessage data, int position, int size) {

        // The text is written only when the cover bitmap arrives, so a failed load leaves
        // contentText empty.
        Glide.with(context).clear(holder.coverTarget);
        holder.binding.contentText.setText("");
        // Saving the target lets the next bind of this holder cancel it.
        holder.coverTarget = Glide.with(context).asBitmap().load(data.getGift().getCoverUrl()).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                // On a screen of density 3.0 this is 66 px, the side of the square icon.
                int size = SizeUtils.dp2px(22.0F);

                // The cover is stretched to that square whatever its aspect ratio; true turns on
                // bilinear filtering.
                Bitmap newBmp = Bitmap.createScaledBitmap(resource, size, size, true);

                // Builds, for example, "A 送给 B Rose x3" with the names, connecting words and count
                // each in their own color, then appends the icon; create() writes the result into
                // contentText.
                SpanUtils.with(holder.binding.contentText).append(data.getFrom().getName()+" ").setForegroundColor(Color.parseColor("#8CE7FE")).append("送给 ").setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(data.getTo().getName()+"").setForegroundColor(Color.parseColor("#8CE7FE"))
                        .append(" "+data.getGift().getName()).setForegroundColor(Color.parseColor("#FFFFFF"))
                        .append(" x"+data.getGift().getNum()).setForegroundColor(Color.parseColor("#FFE95D"))
                        .appendImage(newBmp, 2).create();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public GiftBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ModuleChartroomItemGiftTipBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.module_chartroom_item_gift_tip_banner, parent, false);

        return new GiftBannerViewHolder(binding);
    }

    public static class GiftBannerViewHolder extends RecyclerView.ViewHolder {
        public ModuleChartroomItemGiftTipBannerBinding binding;
        private CustomTarget<Bitmap> coverTarget;

        public GiftBannerViewHolder(@NonNull View view) {
            super(view);
        }

        public GiftBannerViewHolder(ModuleChartroomItemGiftTipBannerBinding binding) {
            //通过作用域的binding获取到其根View，即 View getRoot
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
