package com.jalvanex.enterprises.myupmc.shared.extensions

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.SingleEmitter
import retrofit2.HttpException

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Converts this value in dp to pixels for the given context's screen density.
 */
fun Int.dpToPixels(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()

/**
 * Sets the checked state without notifying [listener], which is set again afterwards.
 */
fun CompoundButton.setIsCheckedIgnoreListeners(isChecked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
    // Removing the listener first keeps the isChecked change from calling it; it is put back
    // afterwards.
    setOnCheckedChangeListener(null)
    this.isChecked = isChecked
    setOnCheckedChangeListener(listener)
}

/**
 * Whether this build type string names a debug build.
 */
fun String.isDebug(): Boolean = equals("debug", ignoreCase = true)

/**
 * Only status 403; 401 and any other status give false.
 */
fun HttpException.isForbidden(): Boolean = code() == 403

/**
 * Subscribes and ignores both completion and error.
 */
fun Completable.subscribeAndForget() {
    // The empty error handler stops RxJava from treating the error as unhandled and passing it to
    // the global error handler.
    subscribe({}, {})
}

/**
 * Signals [throwable] unless the emitter is already disposed, so a late error does not reach the
 * global RxJava error handler.
 */
fun <T : Any> SingleEmitter<T>.onSafeError(throwable: Throwable) {
    // tryOnError returns false when the emitter is already disposed; that result is ignored here.
    tryOnError(throwable)
}
