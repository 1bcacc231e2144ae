package com.jalvanex.enterprises.myupmc.extensions

import android.transition.Transition

/**
 * Receives only the end of a [Transition].
 */
interface TransitionEndListener {
    /**
     * Nullable here, though the platform callback passes a non-null transition.
     */
    fun onTransitionEnd(transition: Transition?)
}

/**
 * Adds a listener that forwards the end of this transition to [listener].
 */
fun Transition.addEndListener(listener: TransitionEndListener): Transition =
    addListener(object : Transition.TransitionListener {
        // Start, cancel, pause and resume are ignored; only the end reaches the listener.
        override fun onTransitionStart(transition: Transition) {}

        override fun onTransitionEnd(transition: Transition) = listener.onTransitionEnd(transition)

        override fun onTransitionCancel(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {}
    })
