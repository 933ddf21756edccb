/*
 * Tab click callbacks: a newly selected tab, or the current tab tapped again.
 */
package cn.calravio.common.view.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
