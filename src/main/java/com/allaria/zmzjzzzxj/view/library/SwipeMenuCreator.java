package com.allaria.zmzjzzzxj.view.library;

import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the menu view that a swipe reveals beside a row.
 */
public interface SwipeMenuCreator {

    View createMenu(ViewGroup parent);
}
