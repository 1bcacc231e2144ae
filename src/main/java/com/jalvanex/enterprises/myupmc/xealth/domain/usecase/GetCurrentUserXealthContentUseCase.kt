package com.jalvanex.enterprises.myupmc.xealth.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetActiveUserProfileUseCase
import com.jalvanex.enterprises.myupmc.xealth.services.XealthContentStore
import javax.inject.Inject

/**
 * Whether the active profile has Xealth content (resources its provider recommends), as the
 * dashboard's FetchXealthContent step found; no answer for the profile counts as none.
 */
class GetCurrentUserXealthContentUseCase @Inject constructor(
    private val getActiveUserProfileUseCase: GetActiveUserProfileUseCase,
    private val xealthContentStore: XealthContentStore
) {
    /**
     * No active profile, no id, or no stored answer all give false, as a stored false does.
     */
    operator fun invoke(): Boolean =
        getActiveUserProfileUseCase()?.id?.let { xealthContentStore.hasContentByProfile[it] } ?: false
}
