package com.jalvanex.enterprises.myupmc.findcare.othercareoptions.domain.model

import com.jalvanex.enterprises.myupmc.components.domain.model.MarkdownDomainModel
import java.util.ArrayList

/** One kind of care: [icon] is the url of its image. */
data class OtherCareSectionDomainModel(
    val title: String,
    val icon: String,
    val description: String,
    val otherCareLink: ArrayList<OtherCareLinkDomainModel>,
    val footnoteText: List<MarkdownDomainModel>,
)
