package com.allaria.zmzjzzzxj.view.library;

/**
 * Implemented by the host of a list with swipe menus; it supplies the menu of each row.
 */
public interface SwipeMenuCallback {

    SwipeMenuCreator getMenuCreator();
}
