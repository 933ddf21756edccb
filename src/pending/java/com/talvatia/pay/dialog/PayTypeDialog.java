/*
 * Shows a bank-selection dialog. onCreate sets the layout and then calls initViews, which binds
 * the given BankModel list to a BankTypeAdapter and wires three actions. Tapping a row marks it
 * checked, passes that model to the OnCloseListener and dismisses. The add-bank area calls
 * onAddBank and dismisses. The close icon only dismisses. show stretches the window to full width
 * once it is displayed.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.lib.bank.activity.ListViewForScrollView;
import com.talvatia.pay.lib.bank.adapter.BankModel;
import com.talvatia.pay.lib.bank.adapter.BankTypeAdapter;

import java.util.List;

public class PayTypeDialog extends Dialog{

    public Context context;
    public List<BankModel> bankModels;

    public ListViewForScrollView bankListView;
    public ImageView closeImageView;
    public RelativeLayout addBankLayout;

    public OnCloseListener closeListener;

    public PayTypeDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor sets bankModels, the listener and the Dialog style. Dialogs built with
     * the other two have both null: a row tap calls setCheck but neither reports nor dismisses,
     * and the add-bank area only dismisses.
     */
    public PayTypeDialog(Context context, List<BankModel> bankModels, OnCloseListener listener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.bankModels = bankModels;
        this.closeListener = listener;
    }

    public PayTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
        super(context,cancelable,cancelListener);
        this.context = context;
    }

    public void initViews(){
        closeImageView = findViewById(R.id.closeImageView);
        bankListView = findViewById(R.id.listView);
        addBankLayout = findViewById(R.id.addBankRl);

        final BankTypeAdapter adapter = new BankTypeAdapter(context);
        bankListView.setAdapter(adapter);
        adapter.addModels(bankModels);
        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes bankModels directly, so the adapter's rows must match the
                // list's order with no header rows before them.
                adapter.setCheck(i);
                if(bankModels != null){
                    BankModel model = bankModels.get(i);

                    if(closeListener != null){
                        closeListener.onBankSelected(model);
                    }
                    // Dismissal sits inside the null check, so with no model list a row tap leaves
                    // the dialog open.
                    dismiss();
                }
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        addBankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(closeListener != null){
                    closeListener.onAddBank();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvatia_dialog_paytype);

        // Touches outside the dialog do not dismiss it, so the user has to choose a row, add a
        // bank or tap the close icon.
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, because findViewById finds these views only after the layout
        // is set.
        initViews();
    }

    @Override
    public void show() {
        // A failure in super.show is logged and swallowed, and the window attributes below are
        // still applied.
        try {
            super.show();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Set after showing, so the dialog spans the full width and takes the height of its
        // content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Covers only the two outcomes that carry a result; closing with the icon calls neither
     * method.
     */
    public interface OnCloseListener{
        void onBankSelected(BankModel model);
        void onAddBank();
    }
}
