package com.jalvanex.enterprises.myupmc.shared.services

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

class KeyboardService @Inject constructor() {

    /**
     * Hides the soft keyboard from [view]'s window and clears the focus of [inputs].
     */
    fun hideKeyboard(context: Context?, view: View?, inputs: List<View>? = null) {
        inputs?.forEach { it.clearFocus() }
        // Focus is cleared first. With a null context, nothing is hidden.
        inputMethodManager(context)?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Shows the soft keyboard for the view that has focus in [activity].
     */
    fun showKeyboard(activity: FragmentActivity?) {
        // With no focused view there is nothing to show the keyboard for.
        val focusedView = activity?.currentFocus ?: return
        inputMethodManager(activity)?.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT)
    }

    fun restartInputMethod(context: Context?, editText: EditText?) {
        // Input is restarted only when both the field and the input manager exist.
        editText?.let { inputMethodManager(context)?.restartInput(it) }
    }

    private fun inputMethodManager(context: Context?): InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
