/*
 * Shows a horizontal row of dot images as a page indicator. setCountNum builds the dots, all
 * unselected, and setSelectOrder then swaps image resources so that only the dot at the given
 * index shows the selected image.
 */
package cn.calravio.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.calravio.common.R;

/***
 * 图片次序 页码
 * 
 */
public class ImageCountView extends LinearLayout {
	private ImageView[] images;// 创建多个圆点
	private int round_select = R.mipmap.icon_point_select;

	private int round_unselect = R.mipmap.icon_point_unselect;

	public ImageCountView(Context context) {
		this(context, null);
	}

	public ImageCountView(Context context, AttributeSet set) {
		super(context, set);
		init();
	}

	private void init() {
		setGravity(Gravity.CENTER_VERTICAL);
		setOrientation(HORIZONTAL);
	}

	public final int getTotalCount() {
		if (images != null) {
			return images.length;
		}
		return 0;
	}

	/**
	 * 设置总点数
	 * 
	 * @param num
	 *            数量
	 */
	public void setCountNum(int num) {

		// Old dots are removed before rebuilding. A count of zero leaves an empty row, and a
		// negative count throws when the array is created.
		if (images != null) {
			for (int i = 0; i < images.length; i++) {
				removeView(images[i]);
			}
		}
		images = new ImageView[num];
		for (int i = 0; i < num; i++) {
			// 把创建的圆点添加到数组中
			images[i] = new ImageView(getContext());
			images[i].setImageResource(round_unselect);
			images[i].setPaddingRelative(5, 0, 5, 0);
			addView(images[i]);
		}
	}

	/**
	 * 设置图样资源 选中 / 未选
	 * 
	 * @param orderSelect
	 *            选中时的资源
	 * @param orderUnselect
	 *            未选时的资源
	 */
	public void setImageResourse(int orderSelect, int orderUnselect) {
		// Existing dots keep their current images until setCountNum or setSelectOrder runs again.
		round_select = orderSelect;
		round_unselect = orderUnselect;
	}

	public void setSelectOrder(int order) {

		// An index past the end changes nothing. A negative index matches no dot, so every dot
		// turns unselected.
		if (images == null || order >= images.length) {
			return;
		}

		try {
			int i = 0;
			// With three dots and order 1, only the middle dot gets the selected resource.
			for (ImageView img : images) {
				if (i == order) {
					img.setImageResource(round_select);
				} else {
					img.setImageResource(round_unselect);
				}

				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
