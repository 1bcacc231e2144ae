package com.jalvanex.enterprises.myupmc.shared.models

/**
 * One of a proxy's identities in the user metadata (UserMetadataModel.Proxy.identities). No code
 * reads its fields.
 */
data class Identity(
    val id: String?,
    val type: String?
)
