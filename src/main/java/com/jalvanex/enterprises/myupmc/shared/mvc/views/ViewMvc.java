package com.jalvanex.enterprises.myupmc.shared.mvc.views;

import android.view.View;

/** A screen's or a list item's view: the root of its inflated layout. */
public interface ViewMvc {
    /**
     * This is the view handed to the window, e.g. passed to setContentView.
     */
    View getRootView();
}
