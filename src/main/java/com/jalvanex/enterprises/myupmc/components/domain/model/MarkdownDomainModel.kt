package com.jalvanex.enterprises.myupmc.components.domain.model

/** One piece of a markdown text: plain, or a link when [url] is set. */
data class MarkdownDomainModel(
    val text: String,
    val url: String? = null,
)
