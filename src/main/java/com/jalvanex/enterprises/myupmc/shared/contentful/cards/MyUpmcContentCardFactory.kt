/*
 * Creates a new MyUpmcContentCard for the given card type on every call and caches nothing.
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.cards

import android.content.Context
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.enums.CardType
import javax.inject.Inject

class MyUpmcContentCardFactory @Inject constructor() {
    fun getMyUpmcContentCard(cardType: CardType, context: Context): MyUpmcContentCard = MyUpmcContentCard(context, cardType)
}
