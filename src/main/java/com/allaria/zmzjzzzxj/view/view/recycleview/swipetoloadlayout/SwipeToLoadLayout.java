package com.allaria.zmzjzzzxj.view.view.recycleview.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the list (swipe_target). Pull to refresh and load more can be turned off.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnabled(boolean enable) {
        this.refreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        this.loadMoreEnabled = enable;
    }
}
