package com.jalvanex.enterprises.myupmc.findcare.othercareoptions.domain.model

/** A link of a care section; an [authenticatedLink] opens in the app's browser. */
data class OtherCareLinkDomainModel(
    val displayText: String,
    val webViewTitle: String,
    val url: String,
    val authenticatedLink: Boolean,
)
