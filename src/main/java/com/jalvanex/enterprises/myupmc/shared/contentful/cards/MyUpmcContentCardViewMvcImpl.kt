/*
 * Builds and drives one content card view: it inflates a layout, picks the icon or image variant
 * from the card type, and exposes setters that fill in the title, body and call to action. The
 * caller assigns content and positionForAnalytics, because the click handler reads both when the
 * card is tapped. Taps on the button, the card container and the link container all go through
 * onClick. That handler passes the card's title, destinations, position and authorization flag to
 * every registered listener.
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvanex.enterprises.myupmc.shared.R
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.CallToActionType
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.CardType
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

class MyUpmcContentCardViewMvcImpl(
    cardType: CardType,
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<MyUpmcContentCardViewMvc.Listener>(),
    MyUpmcContentCardViewMvc,
    View.OnClickListener {


    override var content: ContentCardFactory.ContentCard? = null

    override var positionForAnalytics: Int = 0

    val button: Button
    val cardContainer: ConstraintLayout
    val clickableText: TextView
    val clickableTextContainer: LinearLayoutCompat
    val body: TextView
    val title: TextView
    override val image: AppCompatImageView
    val viewTypeFlipper: ViewFlipper

    init {
        // With attachToRoot set to true and a non-null parent, inflate returns the parent, so the
        // root view registered here is the parent rather than the card layout itself.
        val view = inflater.inflate(R.layout.content_card, parent, true)
        this.setRootView(view)

        this.button = findViewById(R.id.content_card_button)
        this.cardContainer = findViewById(R.id.content_card_container)
        this.clickableText = findViewById(R.id.content_card_clickable_text)
        this.clickableTextContainer = findViewById(R.id.content_card_clickable_text_container)
        this.title = findViewById(R.id.content_card_title)
        this.viewTypeFlipper = findViewById(R.id.content_card_view_type_flipper)

        // Each branch must assign both body and image because they are vals. The flipper index is
        // the enum ordinal, so the flipper's children must stay in CardType declaration order,
        // with IMAGE at 0 and ICON at 1.
        when (cardType) {
            CardType.ICON -> {
                viewTypeFlipper.displayedChild = CardType.ICON.ordinal
                this.body = findViewById(R.id.content_card_icon_body)
                this.image = findViewById(R.id.content_card_icon_image)
            }
            CardType.IMAGE -> {
                viewTypeFlipper.displayedChild = CardType.IMAGE.ordinal
                this.body = findViewById(R.id.content_card_image_body)
                this.image = findViewById(R.id.content_card_image_image)
            }
        }

        // All three targets share one handler, and onClick does not check which view was tapped.
        button.setOnClickListener(this)
        cardContainer.setOnClickListener(this)
        clickableTextContainer.setOnClickListener(this)
    }


    /**
     * Sets the body in the view given a Spannable
     *
     * @param bodyText the String/Spannable text to set into the view
     */
    override fun setBody(bodyText: CharSequence?) {
        // The SPANNABLE buffer type keeps any spans already present in bodyText.
        this.body.setText(bodyText, TextView.BufferType.SPANNABLE)
    }

    override fun setTitle(title: String?) {
        this.title.text = title
    }

    /**
     * Sets the type of call to action in the view
     *
     * @param actionText the text shown on the call to action
     * @param actionType which kind of call to action to display (null = no action)
     */
    override fun setCallToActionType(actionText: String?, actionType: CallToActionType?) {
        // A null actionText becomes an empty label. A null actionType, which
        // CallToActionType.fromString returns for an unknown value, hides both the button and the
        // link.
        when (actionType) {
            CallToActionType.BUTTON -> {
                button.text = actionText ?: ""
                hideClickableText()
                showButton()
            }
            CallToActionType.LINK -> {
                clickableText.text = actionText ?: ""
                hideButton()
                showClickableText()
            }
            else -> {
                hideClickableText()
                hideButton()
            }
        }
    }

    override fun hideImage() {
        image.gone()
    }

    fun hideButton() {
        button.gone()
    }

    fun hideClickableText() {
        clickableTextContainer.gone()
    }

    fun showButton() {
        button.visible()
    }

    fun showClickableText() {
        clickableTextContainer.visible()
    }

    override fun onClick(v: View?) {
        // Missing content or a null authorizedLink counts as not authorized.
        val authorized = content?.authorizedLink ?: false

        // Listeners are notified only when content, its title and its internalDestination are all
        // non-null; otherwise a tap does nothing. externalLink may still be null.
        content?.title?.let { cardTitle ->
            content?.internalDestination?.let { internalDestination ->
                for (listener in listeners) {
                    listener.onCardTap(
                        cardTitle,
                        internalDestination,
                        content?.externalLink,
                        positionForAnalytics,
                        authorized
                    )
                }
            }
        }
    }
}
