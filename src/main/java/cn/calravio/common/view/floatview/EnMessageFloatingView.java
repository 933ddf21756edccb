/*
 * Shows an order as a floating card. The constructor inflates a layout into this
 * MessageFloatingMagnetView, looks up the child views and wires two taps. setShowMessage fills the
 * views from an OrderSystemMessageInfoBean and records the order id. Tapping the content area
 * removes the card through MessageFloatingView.get() and opens the order details route with that
 * id; tapping close only removes it. setTime shows a count as seconds.
 */
package cn.calravio.common.view.floatview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import cn.calravio.common.R;
import cn.calravio.common.core.data.OrderInfo;
import cn.calravio.common.core.data.OrderSkill;
import cn.calravio.common.core.data.OrderSystemMessageInfoBean;
import cn.calravio.common.utils.GlideUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class EnMessageFloatingView extends MessageFloatingMagnetView {
    private ImageView imageHead;
    private TextView textTitle;
    private TextView tvSkillName;
    private TextView tvPrice;
    private TextView tvNum;
    private TextView tvTime;
    /**
     * Set only by setShowMessage once user info and commodity are present, and sent as
     * params_order_id on a content tap; it stays null until then.
     */
    private String orderId;

    public EnMessageFloatingView(@NonNull Context context) {
        this(context, R.layout.message_floating_view);
    }

    public EnMessageFloatingView(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, null);
        // Passing this as the root attaches the layout's views to this view, so the findViewById
        // calls below must come after it to find anything.
        inflate(context, layoutId, this);
        imageHead = findViewById(R.id.image_head);
        textTitle = findViewById(R.id.tvTitleNickName);
        tvSkillName = findViewById(R.id.tvSkillTitle);
        tvPrice = findViewById(R.id.tvPrice);
        tvNum = findViewById(R.id.tvNum);
        tvTime = findViewById(R.id.tvTime);
        findViewById(R.id.cl_content).setOnClickListener((t)->{
            MessageFloatingView.get().remove();
            //订单详情
            ARouter.getInstance().build("/usercenter/order/details").withBoolean("params_order_showBuudy", false).withString("params_order_id", orderId).navigation();
        });
        findViewById(R.id.llClose).setOnClickListener((t)->{
            MessageFloatingView.get().remove();
        });
    }

    /**
     * Empty override: a listener set on the card itself is dropped, so taps reach only the child
     * listeners wired in the constructor.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {

    }

    public void setShowMessage(OrderSystemMessageInfoBean systemMessageInfo) {
        if (systemMessageInfo == null) return;
       if (systemMessageInfo.getUserInfo()!=null){
           textTitle.setText(systemMessageInfo.getUserInfo().getName());
       }
        // Without user info the method returns here with the title untouched, and the order fields
        // and orderId keep their earlier values.
        if (systemMessageInfo.getUserInfo() == null || systemMessageInfo.getOrdersInfo().getCommodity() == null) {
            return;
        }
        OrderInfo orderInfo = systemMessageInfo.getOrdersInfo();
        OrderSkill orderSkill = systemMessageInfo.getOrdersInfo().getCommodity();
        orderId = systemMessageInfo.getOrdersInfo().getId();
        GlideUtils.INSTANCE.loadImage(orderSkill.getLogo(),imageHead,true);
        tvSkillName.setText(orderSkill.getName());
        //次数和数量
        String buyNum = orderInfo.getCount() == null ? "" : orderInfo.getCount().toString();
        // Example: a count of 3 gives "x3", and a null count gives just "x".
        buyNum = String.format("x%s", buyNum);
        tvNum.setText(buyNum);
        //价格
        String price = orderInfo.getAmount() == null ? "" : orderInfo.getAmount().toString();
        // Amount and unit are joined with no space, so an amount of 25 and a unit of "U" give
        // "25U"; a null amount leaves only the unit.
        price = String.format("%s%s", price, orderSkill.getPriceUnit());
        tvPrice.setText(price);
    }
    public void setTime(int time) {
        if (tvTime != null) {
            // Example: 5 shows "5s". The null check covers layouts that have no tvTime view,
            // because findViewById then returned null.
            tvTime.setText(time + "s");
        }
    }
}
