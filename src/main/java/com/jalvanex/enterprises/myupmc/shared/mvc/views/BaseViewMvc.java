/*
 * Holds the root view that subclasses assign and resolves views, the context and strings through
 * it.
 */
package com.jalvanex.enterprises.myupmc.shared.mvc.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

public abstract class BaseViewMvc implements ViewMvc {
    /**
     * Null until setRootView is called; findViewById, getContext and getString then throw a
     * NullPointerException.
     */
    private View rootView;

    @Override
    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public Context getContext() {
        return rootView.getContext();
    }

    public String getString(@StringRes int id, Object... formatArgs) {
        return getContext().getString(id, formatArgs);
    }
}
