/*
 * STAND-IN for com.cielyang.android:clearableedittext (a JCenter library no registry serves): an
 * EditText under the package the app imports. The original adds a clear icon; the app calls
 * nothing beyond EditText.
 */
package com.cielyang.android.clearableedittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
