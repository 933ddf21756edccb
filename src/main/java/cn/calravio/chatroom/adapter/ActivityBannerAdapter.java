/*
 * Turns a list of BannerMessage items into banner pages: onCreateHolder inflates a data-bound item
 * layout and wraps its binding in a holder, then onBindView loads each item's image URL as a
 * bitmap into that holder's activityImage with Glide. A context given at construction is used for
 * both inflation and loading. When it is null, each call falls back to the context of the parent
 * or of the item view.
 */
package cn.calravio.chatroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;
import cn.calravio.chatroom.databinding.ModuleChartroomItemActivityBannerBinding;
import cn.calravio.chatroom.entity.BannerMessage;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ActivityBannerAdapter extends BannerAdapter<BannerMessage, ActivityBannerAdapter.GiftBannerViewHolder> {

    public interface BannerItemClickListener {
        void onItemClick(int position, int type);
    }

    public BannerItemClickListener itemClickListener;
    /**
     * May be null; every use checks it and falls back to a view's context instead.
     */
    public Context context;

    /**
     * This constructor sets no context; onCreateHolder and onBindView then use the context of the
     * item's view for LayoutInflater and Glide.
     */
    public ActivityBannerAdapter(List<BannerMessage> datas) {
        super(datas);
    }

    public ActivityBannerAdapter(Context context, List<BannerMessage> datas) {
        super(datas);
        this.context = context;
    }

    public void setItemClickListener(BannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindView(GiftBannerViewHolder holder, BannerMessage data, int position, int size) {

        // Loads the image as a bitmap into activityImage. Glide scopes the request to the lifecycle
        // of context.
        Glide.with(context != null ? context : holder.itemView.getContext()).asBitmap().load(data.getImgUrl()).into(holder.binding.activityImage);
    }

    @Override
    public GiftBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView adds the item view to the parent
        // itself.
        ModuleChartroomItemActivityBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context != null ? context : parent.getContext()), R.layout.module_chartroom_item_activity_banner, parent, false);

        return new GiftBannerViewHolder(binding);
    }

    public static class GiftBannerViewHolder extends RecyclerView.ViewHolder {
        public ModuleChartroomItemActivityBannerBinding binding;

        /**
         * Leaves binding null; onBindView reads holder.binding, so holders it binds must come from
         * the binding constructor that onCreateHolder uses.
         */
        public GiftBannerViewHolder(@NonNull View view) {
            super(view);
        }

        public GiftBannerViewHolder(ModuleChartroomItemActivityBannerBinding binding) {
            //通过作用域的binding获取到其根View，即 View getRoot
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
