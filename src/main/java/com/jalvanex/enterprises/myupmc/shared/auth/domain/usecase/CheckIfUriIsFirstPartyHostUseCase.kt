package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import android.net.Uri
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import javax.inject.Inject
import javax.inject.Named

/**
 * True for a link into the web app itself: a relative path, or an address on the web base URL's
 * host. Such links open in the in-app browser.
 */
class CheckIfUriIsFirstPartyHostUseCase @Inject constructor(
    @Named(BuildConstantsModule.WEB_BASE_URL) private val webBaseUri: Uri
) {
    operator fun invoke(uri: String): Boolean {
        // No host, as with a relative path, counts as first party. The host match ignores case,
        // and subdomains do not match.
        val host = Uri.parse(uri).host ?: return true
        return host.equals(webBaseUri.host, ignoreCase = true)
    }
}
