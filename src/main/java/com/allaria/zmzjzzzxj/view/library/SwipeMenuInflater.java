/*
 * Builds a swipeable row. It inflates the row layout with the parent's layout params without
 * attaching it, asks the creator for a menu view, and passes both views with the open and close
 * interpolators to a new SwipeMenuLayout.
 */
package com.allaria.zmzjzzzxj.view.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.allaria.zmzjzzzxj.view.library.view.SwipeMenuLayout;

public class SwipeMenuInflater {

    /**
     * Puts the row layout and the creator's menu side by side in a SwipeMenuLayout.
     */
    public static SwipeMenuLayout inflate(ViewGroup parent, int layoutId, SwipeMenuCreator creator,
                                          Interpolator openInterpolator, Interpolator closeInterpolator) {
        View content = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SwipeMenuLayout(content, creator.createMenu(parent), openInterpolator, closeInterpolator);
    }
}
