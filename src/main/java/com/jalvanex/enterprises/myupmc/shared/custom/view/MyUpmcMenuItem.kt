package com.jalvanex.enterprises.myupmc.shared.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat

/**
 * A settings row: its title (the layout's android:text) and a switch at the end. The switch is
 * reached through getSwitch().
 */
class MyUpmcMenuItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val switch = SwitchCompat(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The one-element array means index 0 is android:text; an unset attribute gives null text.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        title.text = attributes.getText(0)
        // TypedArrays are pooled and must be recycled once read.
        attributes.recycle()

        // Width 0 with weight 1 lets the title take all leftover space, which pushes the switch to
        // the end.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F))
        addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun getSwitch(): SwitchCompat = switch
}
