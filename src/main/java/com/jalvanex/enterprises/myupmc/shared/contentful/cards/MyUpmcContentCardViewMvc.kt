/*
 * Declares the card view that MyUpmcContentCard drives. The card sets content and
 * positionForAnalytics, then calls the title, body and call-to-action setters, and either loads
 * image or calls hideImage.
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.cards

import androidx.appcompat.widget.AppCompatImageView
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.CallToActionType
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.InternalDestination
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/** One content card: title, body, image and call to action; a tap reports where it leads. */
interface MyUpmcContentCardViewMvc : ObservableViewMvc<MyUpmcContentCardViewMvc.Listener> {
    interface Listener {
        fun onCardTap(
            cardTitle: String,
            destination: InternalDestination,
            externalLink: String?,
            position: Int,
            useAuthContext: Boolean
        )
    }

    /**
     * May be null. MyUpmcContentCard then passes null to every setter below.
     */
    var content: ContentCardFactory.ContentCard?
    var positionForAnalytics: Int
    val image: AppCompatImageView

    /**
     * Each setter takes null, which is what it receives when the card has no value for that field.
     */
    fun setBody(bodyText: CharSequence?)
    fun setTitle(title: String?)
    fun setCallToActionType(actionText: String?, actionType: CallToActionType?)
    fun hideImage()
}
