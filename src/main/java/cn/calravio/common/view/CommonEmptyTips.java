/*
 * Builds an empty-state panel from a fixed layout holding a title, an icon, a description and a
 * center button, set first from XML attributes and then through public setters. The three-argument
 * constructor inflates the layout, reads the attributes into fields, binds the child views, and
 * then replays the stored icon, text, button and margin values through the same setters callers
 * use. On systems AppUtils reports as low-version, icons are decoded as RGB_565 bitmaps and cached
 * by resource id in a static map shared by every instance. Clicks on the center button are
 * forwarded to an optional OnCenterClickListener.
 */
package cn.calravio.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.common.R;
import cn.calravio.common.utils.AppResourcesUtil;
import cn.calravio.common.utils.AppUtils;
import cn.calravio.common.utils.DimensionUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 空的提示界面
 */
public class CommonEmptyTips extends FrameLayout {
    /**
     * Keyed by drawable resource id and shared across instances; weak references let a bitmap be
     * collected once no view holds it. The map is created only for low OS versions, so it stays
     * null otherwise.
     */
    static private Map<Integer, WeakReference<Bitmap>> rgb565Bmps; // 加载内存占用更小的格式图片

    private Context mContext;

    private FrameLayout mFlMain;
    private LinearLayout mLlStatusTips;

    private ImageView mIvIcon;
    private int mDescriptionMarginTop;
    private TextView mTitle;
    private TextView mTvDescription;
    private TextView mBtnCenter;
    private int mStatusTipsMarginTop;
    private int mStatusTipsMarginBottom;
    /**
     * 图片尺寸高宽
     */
    private int mPicHeight, mPicWidth;

    private @DrawableRes
    int mIconResourceId;
    private String mDescriptionText;
    private String mBtnCenterText;
    /**
     * GONE keeps the button hidden unless the attribute says otherwise.
     */
    private int mBtnCenterVisibility = View.GONE;
    /**
     * White is the value only when no attributes are passed; with attributes the fallback is
     * color_b5b5b5.
     */
    private int mDescriptionTextColor = Color.WHITE;
    private OnCenterClickListener mOnCenterClickListener;

    /**
     * 点击回调
     */
    public interface OnCenterClickListener {
        void onClick();
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reacts only to the center button's id and does nothing when no listener has been
            // set.
            if (v.getId() == R.id.btn_center && mOnCenterClickListener != null) {
                mOnCenterClickListener.onClick();
            }
        }
    };

    public CommonEmptyTips(@NonNull Context context) {
        this(context, null);
    }

    public CommonEmptyTips(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyTips(@NonNull Context context,
                           @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attaching to this view makes the inflated children searchable by findViewById, which
        // initView depends on.
        LayoutInflater.from(context)
                .inflate(R.layout.layout_common_empty_tips, this, true);
        // Must run before initView, which reads the color, size and margin fields filled here.
        initAttribute(attrs);
        initView();
        // The non-short-circuit & evaluates both sides; the map is created once per process by the
        // first low-version instance, and it must exist before setIcon reads it.
        if (AppUtils.isOsVersionLow() & rgb565Bmps == null) {
            rgb565Bmps = new HashMap<>();
        }
        // With no attributes these replay the field initializers: icon id 0, null texts, GONE and
        // zero margins.
        setIcon(mIconResourceId);
        setDescriptionText(mDescriptionText);
        setBtnCenterText(mBtnCenterText);
        setBtnCenterVisibility(mBtnCenterVisibility);
        setStatusTipsMarginTop(mStatusTipsMarginTop);
        setStatusTipsMarginBottom(mStatusTipsMarginBottom);
    }

    private void initAttribute(AttributeSet attrs) {
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommonEmptyTips);
        // With null attrs every field keeps its initializer, including zero picture size and
        // margin, so initView then skips setSize and setMarginPicTop.
        if (attrs != null) {
            mIconResourceId = mTypedArray.getResourceId(R.styleable.CommonEmptyTips_icon, 0);
            mDescriptionText = mTypedArray.getString(R.styleable.CommonEmptyTips_description_text);
            mDescriptionTextColor = mTypedArray.getColor(R.styleable.CommonEmptyTips_description_text_color,
                    AppResourcesUtil.getColor(R.color.color_b5b5b5));
            mBtnCenterText = mTypedArray.getString(R.styleable.CommonEmptyTips_btn_center_text);
            // Read as a raw integer and passed straight to setVisibility, so the attribute must
            // hold the value of View.VISIBLE, INVISIBLE or GONE.
            mBtnCenterVisibility = mTypedArray.getInteger(R.styleable.CommonEmptyTips_btn_center_visibility,
                    View.GONE);
            // getDimension returns pixels as a float; the cast truncates, so 12.7 px becomes 12.
            mStatusTipsMarginTop = (int) mTypedArray.getDimension(R.styleable.CommonEmptyTips_status_tips_margin_top, 0);
            mStatusTipsMarginBottom = (int) mTypedArray.getDimension(R.styleable.CommonEmptyTips_status_tips_margin_bottom, 0);
            // When the attribute is absent, the 12 dp gap and the 170 dp picture sides are
            // converted to pixels by dp2px.
            mDescriptionMarginTop = (int) mTypedArray.getDimension(R.styleable.CommonEmptyTips_description_margin_top, DimensionUtils.INSTANCE.dp2px(12));
            mPicWidth = (int) mTypedArray.getDimension(R.styleable.CommonEmptyTips_pic_width, DimensionUtils.INSTANCE.dp2px(170));
            mPicHeight = (int) mTypedArray.getDimension(R.styleable.CommonEmptyTips_pic_height, DimensionUtils.INSTANCE.dp2px(170));
            mTypedArray.recycle();
        }
    }

    private void initView() {
        // 界面初始化
        this.mTitle = this.findViewById(R.id.tv_tip_title);
        this.mFlMain = this.findViewById(R.id.fl_main);
        mLlStatusTips = this.findViewById(R.id.ll_status_tips);
        mIvIcon = this.findViewById(R.id.iv_icon);
        mTvDescription = this.findViewById(R.id.tv_description);
        // Color.WHITE is 0xFFFFFFFF, which is -1 as an int, so a white color from either the
        // default or XML is not applied here and the layout's own color stays.
        if (mDescriptionTextColor != -1) {
            mTvDescription.setTextColor(mDescriptionTextColor);
        }
        mBtnCenter = this.findViewById(R.id.btn_center);

        mBtnCenter.setOnClickListener(onClickListener);

        // Applied only when both sides are positive, so a zero width or height keeps the layout's
        // icon size.
        if (mPicWidth > 0 && mPicHeight > 0) {
            this.setSize(mPicWidth, mPicHeight);
        }
        if (mDescriptionMarginTop > 0) {
            this.setMarginPicTop(mDescriptionMarginTop);
        }
    }

    /**
     * 该button的背景样式
     */
    public void setBtnCenterBackground(Drawable drawable) {
        mBtnCenter.setBackground(drawable);
    }

    /**
     * 该button的大小
     */
    public void setBtnCenterSize(int width, int height) {
        // The cast requires the button's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBtnCenter.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mBtnCenter.setLayoutParams(layoutParams);
    }

    /**
     * 设置该button的文字
     */
    public void setBtnCenterText(String text) {
        mBtnCenter.setText(text);
    }

    /**
     * 设置该button的文字颜色
     */
    public void setBtnCenterTextColor(int color) {
        mBtnCenter.setTextColor(color);
    }

    public void setBtnCenterVisibility(int visibility) {
        mBtnCenter.setVisibility(visibility);
    }

    /**
     * 描述
     */
    public void setDescriptionText(String text) {
        mTvDescription.setText(text);
    }

    /**
     * 描述文字颜色
     */
    public void setDescriptionTextColor(int color) {
        // The stored field is read only by initView during construction, so later changes act only
        // through the direct setTextColor call.
        mDescriptionTextColor = color;
        mTvDescription.setTextColor(color);
    }

    /**
     * 该图片的样式
     */
    public void setIcon(int bmp) {
        if (AppUtils.isOsVersionLow()) { // 低版本系统
            Bitmap rgb565Bmp = null;
            // Relies on the map created in the constructor under the same version check.
            WeakReference<Bitmap> bmpRef = rgb565Bmps.get(bmp);
            // A cached bitmap is reused only while its referent is still alive; otherwise the icon
            // is decoded again and the entry replaced.
            if (bmpRef != null && bmpRef.get() != null) {
                rgb565Bmp = bmpRef.get();
                mIvIcon.setImageBitmap(rgb565Bmp);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, so a 500x500 icon takes
                // about 500,000 bytes rather than 1,000,000, at the cost of transparency.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                rgb565Bmp = BitmapFactory.decodeResource(mContext.getResources(), bmp, options);
                mIvIcon.setImageBitmap(rgb565Bmp);
                rgb565Bmps.put(bmp, new WeakReference<>(rgb565Bmp));
            }
        } else {
            mIvIcon.setImageResource(bmp);
        }
    }

    public void setIconDrawable(Drawable drawable) {
        mIvIcon.setImageDrawable(drawable);
    }

    public void setIconVisibility(int visibility) {
        mIvIcon.setVisibility(visibility);
    }

    /**
     * 该布局的背景颜色
     */
    public void setMainBackgroundColor(int color) {
        mFlMain.setBackgroundColor(color);
    }

    /**
     * 该布局的背景样式
     */
    public void setMainBackgroundDrawable(Drawable drawable) {
        mFlMain.setBackground(drawable);
    }

    /**
     * 该布局的高度
     */
    public void setMainLayoutHeight(int height) {
        // Inside a FrameLayout subclass, LayoutParams means FrameLayout.LayoutParams, so mFlMain's
        // parent must be a FrameLayout.
        LayoutParams layoutParams = (LayoutParams) mFlMain.getLayoutParams();
        layoutParams.height = height;
        mFlMain.setLayoutParams(layoutParams);
    }

    public void setMarginPicTop(int size) {

        // Sets the gap between the picture and the description; the description's params must be
        // MarginLayoutParams.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mTvDescription.getLayoutParams();
        marginLayoutParams.topMargin = size;
        mTvDescription.setLayoutParams(marginLayoutParams);
    }

    /**
     * 点击事件
     */
    public void setOnCenterClickListener(OnCenterClickListener listener) {
        mOnCenterClickListener = listener;
    }

    /**
     * 设置该图片的透明度
     */
    public void setPicAlpha(float alpha) {
        mIvIcon.setAlpha(alpha);
    }

    public void setSize(int width, int heigh) {
        ViewGroup.LayoutParams layoutParams = mIvIcon.getLayoutParams();
        // When the icon has no params yet, new LinearLayout params are built from the given size.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(width, heigh);
        } else {
            layoutParams.width = width;
            layoutParams.height = heigh;
        }
        mIvIcon.setLayoutParams(layoutParams);
    }

    public void setStatusTipsMarginBottom(int marginBottom) {
        // Edits the existing params object in place without calling setLayoutParams, so the margin
        // is picked up on the next layout pass; from the constructor that is the first one.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlStatusTips.getLayoutParams();
        layoutParams.bottomMargin = marginBottom;
    }

    public void setStatusTipsMarginTop(int marginTop) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlStatusTips.getLayoutParams();
        layoutParams.topMargin = marginTop;
    }

    /**
     * The title has no XML attribute, so these setters are its only configuration.
     */
    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public void setTitleTextColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setTitleVisibility(int visibility) {
        mTitle.setVisibility(visibility);
    }
}
