package com.jalvanex.enterprises.myupmc.xealth.domain.usecase

import javax.inject.Inject

/**
 * Whether the active profile has Xealth content (resources its provider recommends). The content
 * would come from the dashboard's FetchXealthContent step, which does not run, so there is none:
 * the More tab's entry stays hidden, and a Xealth link still opens the resources page.
 */
class GetCurrentUserXealthContentUseCase @Inject constructor() {
    operator fun invoke(): Boolean = false
}
