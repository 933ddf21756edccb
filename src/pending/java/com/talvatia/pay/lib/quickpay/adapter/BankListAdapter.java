/*
 * Feeds a list of bank limit records to an Android list view, showing each record's bank icon,
 * bank name and optional limit description. Rows are built from the item layout and reused through
 * a holder kept in the view tag. Every change to the backing list calls notifyDataSetChanged so
 * the view redraws.
 */
package com.talvatia.pay.lib.quickpay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.http.model.LmtQueryLocalModel;
import com.talvatia.pay.lib.quickpay.help.QuickPayHelp;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends BaseAdapter {


    public Context context;
    public List<LmtQueryLocalModel> models;

    public BankListAdapter(Context context)
    {
        this.context = context;
        models = new ArrayList<>();
    }

    public void addItem(LmtQueryLocalModel model)
    {
        models.add(model);
        notifyDataSetChanged();
    }

    public void addItems(List<LmtQueryLocalModel> models)
    {
        // Inserts the new records at the front while keeping their order; addItem instead appends
        // at the end.
        this.models.addAll(0,models);
        notifyDataSetChanged();
    }

    public void replaceItems(List<LmtQueryLocalModel> models)
    {
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.models == null?0:this.models.size();
    }

    @Override
    public Object getItem(int position) {
        return models == null?null:models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row is inflated only when the list view has none to recycle; the holder caches the
        // three child views so later binds skip findViewById.
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.talvatia_quickpay_item_bank,null);
            holder = new Holder();
            holder.picView = (ImageView) convertView.findViewById(R.id.picIv);
            holder.nameView = (TextView) convertView.findViewById(R.id.nameTv);
            holder.desView = (TextView) convertView.findViewById(R.id.desTv);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        LmtQueryLocalModel model = (LmtQueryLocalModel) getItem(position);

        // Icon and name are both looked up from the institution code rather than read from the
        // record.
        holder.picView.setImageResource(QuickPayHelp.getBankIcon(model.insCd));
        holder.nameView.setText(QuickPayHelp.getBankName(model.insCd));
        if (TextUtils.isEmpty(model.lmtDes))
            holder.desView.setVisibility(View.GONE);
        else
        {
            // Visibility must be reset here because a recycled row may still be GONE from an
            // earlier record without a description.
            holder.desView.setVisibility(View.VISIBLE);
            holder.desView.setText(model.lmtDes);
        }
        return convertView;

    }

    public class Holder{
        public ImageView picView;
        public TextView nameView;
        public TextView desView;

        private Holder() {
        }
    }


}
