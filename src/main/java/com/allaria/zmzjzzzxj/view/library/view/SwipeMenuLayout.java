/*
 * Row container that reveals its menu by scrolling the whole layout sideways. onLayout puts the
 * content across the full width and the menu just past the right edge. onTouchEvent keeps the
 * press point, the scroll at the press and a dragging flag from one down to its up. Once a move
 * passes the touch slop, the gesture is treated as a drag rather than a press.
 */
package com.allaria.zmzjzzzxj.view.library.view;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * A row with its menu laid out to its right. A swipe to the left opens the menu, one to the right
 * closes it; the interpolators animate the opening and the closing.
 */
public class SwipeMenuLayout extends FrameLayout {

    private final View content;
    private final View menu;
    private final Interpolator openInterpolator;
    private final Interpolator closeInterpolator;
    private final int touchSlop;
    private float downX;
    private int downScrollX;
    private boolean swiping;

    public SwipeMenuLayout(View content, View menu, Interpolator openInterpolator, Interpolator closeInterpolator) {
        super(content.getContext());
        this.content = content;
        this.menu = menu;
        this.openInterpolator = openInterpolator;
        this.closeInterpolator = closeInterpolator;
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content);
        addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The content fills the visible width and the menu starts at x = width, for example 1080
        // to 1280 for a 200 px menu, so it only shows as scrollX grows.
        int width = right - left;
        content.layout(0, 0, width, bottom - top);
        menu.layout(width, 0, width + menu.getMeasuredWidth(), bottom - top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A positive dx means the finger has moved left of the down point; on ACTION_DOWN the
        // value is stale and unused.
        float dx = downX - ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downScrollX = getScrollX();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (swiping || Math.abs(dx) > touchSlop) {
                    //横向滑动,不再当作点击
                    swiping = true;
                    cancelLongPress();
                    setPressed(false);
                    // The drag starts from the scroll at press time. With downScrollX 0 and a 200
                    // px menu, a finger moved 80 px left gives scrollX 80, and the clamp keeps the
                    // value within 0..200.
                    scrollTo((int) Math.max(0, Math.min(menu.getWidth(), downScrollX + dx)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    // Only the direction of the whole gesture counts: any net move to the left
                    // animates fully open, and a move to the right or no move at all animates
                    // closed.
                    boolean open = dx > 0;
                    ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollX", open ? menu.getWidth() : 0);
                    animator.setInterpolator(open ? openInterpolator : closeInterpolator);
                    animator.start();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
