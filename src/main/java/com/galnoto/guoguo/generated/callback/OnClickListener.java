/*
 * Forwards a view click to a shared Listener, together with the fixed integer source id it was
 * built with, so one handler can tell which bound view was clicked.
 */
package com.galnoto.guoguo.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener.onViewClicked(mSourceId, view);
    }

    public interface Listener {
        public void onViewClicked(int sourceId, android.view.View view);
    }
}
