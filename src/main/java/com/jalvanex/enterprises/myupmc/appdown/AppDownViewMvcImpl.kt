/*
 * Writes the downtime message into one TextView. When both link text and URL are present, it
 * appends the link text and makes it bold, coloured and tappable. The URL is parsed only when the
 * link is tapped, and the Uri goes to every registered listener. A LinkMovementMethod is installed
 * so the TextView passes taps to the span.
 */
package com.jalvanex.enterprises.myupmc.appdown

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.LinkMovementMethodFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.StylerForwarder
import com.jalvanex.enterprises.myupmc.shared.wrappers.UriWrapper

/**
 * Inflates app_down_fragment. The status's link is bold, coloured and tappable, as on the login
 * screen's downtime banner.
 */
class AppDownViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val contextCompatWrapper: ContextCompatWrapper,
    private val linkMovementMethodFactory: LinkMovementMethodFactory,
    private val spannableFactory: SpannableFactory,
    private val stylerForwarder: StylerForwarder,
    private val uriWrapper: UriWrapper
) : BaseObservableViewMvc<AppDownViewMvc.Listener>(), AppDownViewMvc {

    /**
     * The view's only text; every branch of setMessage writes to it, except the null-message
     * return.
     */
    private val messageText: TextView

    init {
        setRootView(inflater.inflate(R.layout.app_down_fragment, parent, false))
        messageText = findViewById(R.id.app_down_message)
    }

    override fun setMessage(message: String?, linkText: String?, linkUrl: String?) {
        // A null message returns early and leaves the layout's text.
        message ?: return
        // Missing or empty link parts give the plain trimmed message, with no span and no movement
        // method.
        if (linkText.isNullOrEmpty() || linkUrl.isNullOrEmpty()) {
            messageText.text = message.trim()
            return
        }
        // Trimming puts the link at the very end, so the span range can be counted back from the
        // length.
        val spannable = spannableFactory.newSpannableString("$message $linkText".trim())
        val linkTextEndIndex = spannable.length
        // Example: message "Down." and link "See status" give "Down. See status" (16 characters);
        // start is 16 - 10 = 6, so the span covers exactly "See status".
        val linkTextStartIndex = linkTextEndIndex - linkText.trim().length
        val clickableLink = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Parsed again on every tap, not when the message is set.
                val uri = uriWrapper.parse(linkUrl)
                listeners.forEach { it.onLinkTextTap(uri) }
            }
        }
        val coloredText = spannableFactory.newForegroundColorSpan(stylerForwarder.getColor(context, R.color.primaryPlum))
        for (span in listOf(spannableFactory.newStyleSpan(Typeface.BOLD), clickableLink, coloredText)) {
            // All three spans cover the same range, so the link is bold, tappable and coloured
            // together.
            spannable.setSpan(span, linkTextStartIndex, linkTextEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // Without a movement method the TextView does not pass taps to ClickableSpan.
        messageText.movementMethod = linkMovementMethodFactory.getInstance()
        // BufferType.SPANNABLE keeps the spans on the displayed text.
        messageText.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
