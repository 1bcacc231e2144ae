package com.jalvanex.enterprises.myupmc.shared.mvc.views;

/** A view that reports the user's actions to the listeners registered with it. */
public interface ObservableViewMvc<ListenerType> extends ViewMvc {
    /**
     * Listeners added here receive this view's user-action callbacks until they are unregistered.
     */
    void registerListener(ListenerType listener);

    void unregisterListener(ListenerType listener);
}
