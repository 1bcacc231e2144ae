package com.jalvanex.enterprises.myupmc.shared.contentful.cards

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import coil.load
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.CardType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A content card as a view (built by MyUpmcContentCardFactory for its card type). Its fields are
 * injected before init runs (in the Hilt base class's constructor).
 */
@AndroidEntryPoint(FrameLayout::class)
class MyUpmcContentCard(context: Context, cardType: CardType) : Hilt_MyUpmcContentCard(context) {
    /**
     * Read in init; this works only because injection happens in the base constructor. Reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var layoutInflater: LayoutInflater

    private val viewMvc: MyUpmcContentCardViewMvc

    init {
        // Full width and height that fits the content, whatever parent the card is added to.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The card itself is passed as the parent the card layout attaches to.
        viewMvc = MyUpmcContentCardViewMvcImpl(cardType, layoutInflater, this)
    }

    fun registerListener(listener: MyUpmcContentCardViewMvc.Listener) = viewMvc.registerListener(listener)

    fun unregisterListener(listener: MyUpmcContentCardViewMvc.Listener) = viewMvc.unregisterListener(listener)

    /** Shows [card]; [position] goes with its taps, for analytics. */
    fun populateCardContent(card: ContentCardFactory.ContentCard?, position: Int) {
        // A null card clears the title, body and call to action and hides the image.
        viewMvc.content = card
        viewMvc.positionForAnalytics = position
        viewMvc.setTitle(card?.title)
        viewMvc.setBody(card?.bodyContent)
        viewMvc.setCallToActionType(card?.callToAction, card?.callToActionType)
        val imageUrl = card?.imageUrl
        if (imageUrl == null) viewMvc.hideImage() else viewMvc.image.load(imageUrl)
    }
}
