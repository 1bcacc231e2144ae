/*
 * Builds the quick-login screen's view. It inflates the layout once, looks up every child it
 * needs, and registers itself as the click handler of both buttons, so a single onClick tells the
 * taps apart by which view fired. Callers drive it through the show, hide, enable and disable
 * calls. Each tap on quick login, on sign in as another user or on the banner link is passed to
 * every registered listener.
 */
package com.jalvanex.enterprises.myupmc.quicklogin

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.LinkMovementMethodFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.StylerForwarder
import com.jalvanex.enterprises.myupmc.shared.wrappers.UriWrapper
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Inflates quick_login_fragment and forwards taps on its buttons and on the banner link to the
 * registered listeners. The banner works as the login screen's does.
 */
class QuickLoginViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val contextCompatWrapper: ContextCompatWrapper,
    private val linkMovementMethodFactory: LinkMovementMethodFactory,
    private val spannableFactory: SpannableFactory,
    private val stylerForwarder: StylerForwarder,
    private val uriWrapper: UriWrapper
) : BaseObservableViewMvc<QuickLoginViewMvc.Listener>(), QuickLoginViewMvc, View.OnClickListener {

    val downtimeBanner: LinearLayout
    val downtimeBannerIcon: ImageView
    val downtimeBannerText: TextView
    val progressBar: MaterialProgressBar
    val quickLoginButton: Button
    val signInAsAnotherUser: TextView
    val welcomeText: TextView

    init {
        // Must come first, because the findViewById lookups below search this root.
        setRootView(inflater.inflate(R.layout.quick_login_fragment, parent, false))

        downtimeBanner = findViewById(R.id.quick_login_banner)
        downtimeBannerIcon = findViewById(R.id.quick_login_banner_icon)
        downtimeBannerText = findViewById(R.id.quick_login_banner_text)
        progressBar = findViewById(R.id.quick_login_progress_bar)
        quickLoginButton = findViewById(R.id.quick_login_button)
        signInAsAnotherUser = findViewById(R.id.quick_login_sign_in_as_another_user)
        welcomeText = findViewById(R.id.quick_login_welcome)

        quickLoginButton.setOnClickListener(this)
        signInAsAnotherUser.setOnClickListener(this)
    }

    /**
     * Both tap targets change together. The banner link stays tappable, because it is a span
     * inside the text and not one of these views.
     */
    override fun disableButtons() {
        quickLoginButton.isEnabled = false
        signInAsAnotherUser.isEnabled = false
    }

    override fun enableButtons() {
        quickLoginButton.isEnabled = true
        signInAsAnotherUser.isEnabled = true
    }

    override fun hideDowntimeBanner() {
        downtimeBanner.gone()
    }

    override fun hideLoading() {
        progressBar.gone()
    }

    /**
     * A null message leaves the banner text unchanged. The link is added after the message only
     * when both link text and URL are non-empty.
     */
    override fun setDowntimeBannerText(message: String?, linkText: String?, linkUrl: String?) {
        val downtimeMessage = message ?: return
        // This branch sets plain text, so any link span from an earlier call is replaced. The
        // movement method set by that earlier call stays in place.
        if (linkText.isNullOrEmpty() || linkUrl.isNullOrEmpty()) {
            downtimeBannerText.text = downtimeMessage
            return
        }

        // The message and the link are joined by one space, which fixes the offsets below. For
        // message "Down" and link "Info" the text is "Down Info": the link starts at 4 + 1 = 5 and
        // ends at 5 + 4 = 9, an exclusive end, so the spans cover exactly "Info".
        val spannable = spannableFactory.newSpannableString("$downtimeMessage $linkText")
        val linkTextStartIndex = downtimeMessage.length + 1
        // linkText is smart-cast to non-null here because the empty check above has already
        // returned for null.
        val linkTextEndIndex = linkTextStartIndex + linkText.length
        val clickableLink = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Parsed on each tap from the captured linkUrl, not when the text is set.
                val uri = uriWrapper.parse(linkUrl)
                listeners.forEach { it.onLinkTextTap(uri) }
            }
        }
        val boldText = spannableFactory.newStyleSpan(Typeface.BOLD)
        val coloredText = spannableFactory.newForegroundColorSpan(
            stylerForwarder.getColor(context, R.color.primaryPlum)
        )
        // All three spans share one range, so the link is bold, plum-colored and clickable exactly
        // over the link text and nowhere in the message.
        spannable.setSpan(boldText, linkTextStartIndex, linkTextEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(clickableLink, linkTextStartIndex, linkTextEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(coloredText, linkTextStartIndex, linkTextEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // Without a link movement method the TextView does not pass taps to the ClickableSpan, so
        // its onClick would never run.
        downtimeBannerText.movementMethod = linkMovementMethodFactory.getInstance()
        // SPANNABLE keeps the spans attached to the text the view holds.
        downtimeBannerText.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    override fun setWelcomeText(text: String) {
        welcomeText.text = text
    }

    /**
     * Shows and recolors the banner in one call. A later showLowPriorityBanner call overwrites all
     * three colors, since both methods set the same three properties.
     */
    override fun showHighPriorityBanner() {
        downtimeBanner.visible()
        downtimeBanner.background.setTint(contextCompatWrapper.getColor(context, R.color.primaryRaspberry))
        downtimeBannerIcon.setColorFilter(contextCompatWrapper.getColor(context, R.color.primaryRaspberry))
        downtimeBannerText.setTextColor(contextCompatWrapper.getColor(context, R.color.darkRaspberry))
    }

    override fun showLoading() {
        progressBar.visible()
    }

    override fun showLowPriorityBanner() {
        downtimeBanner.visible()
        downtimeBanner.background.setTint(contextCompatWrapper.getColor(context, R.color.primaryGold))
        downtimeBannerIcon.setColorFilter(contextCompatWrapper.getColor(context, R.color.primaryGold))
        downtimeBannerText.setTextColor(contextCompatWrapper.getColor(context, R.color.midnight))
    }

    /**
     * A view matching neither button, including null, notifies no listener.
     */
    override fun onClick(view: View?) {
        when (view) {
            quickLoginButton -> listeners.forEach { it.onQuickLoginTap() }
            signInAsAnotherUser -> listeners.forEach { it.onSignInAsAnotherUserTap() }
        }
    }
}
