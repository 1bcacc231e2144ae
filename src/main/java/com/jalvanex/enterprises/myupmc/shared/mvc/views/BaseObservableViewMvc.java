/*
 * Keeps a view's listeners in registration order and hands out copies of the set, so listeners may
 * unregister while being notified.
 */
package com.jalvanex.enterprises.myupmc.shared.mvc.views;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class BaseObservableViewMvc<ListenerType> extends BaseViewMvc
        implements ObservableViewMvc<ListenerType> {
    /**
     * LinkedHashSet keeps insertion order and ignores a listener that is registered twice.
     */
    private final Set<ListenerType> listeners = new LinkedHashSet<>();

    @Override
    public void registerListener(ListenerType listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(ListenerType listener) {
        listeners.remove(listener);
    }

    public Set<ListenerType> getListeners() {
        // The copy is a snapshot, so later registrations do not appear in a set already returned.
        return Collections.unmodifiableSet(new LinkedHashSet<>(listeners));
    }
}
