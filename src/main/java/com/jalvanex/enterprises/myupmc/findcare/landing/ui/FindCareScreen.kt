/*
 * Renders the Find Care landing screen from a FindCareUiState. The public FindCareScreen shows a
 * full-screen loading indicator while loading. For content, it hands off to a private overload
 * only when all three card models are present. That overload lays out a scrolling column with a
 * header and description, an optional banner, and three content cards built by FindCareCard. The
 * click callbacks are passed straight through to the banner and card buttons, and the only state
 * kept here is the remembered scroll position.
 */
package com.jalvanex.enterprises.myupmc.findcare.landing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.components.domain.model.BannerDomainModel
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.banner.Banner
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.button.Button
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.button.ButtonTokens
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.contentCard.ContentCard
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.contentCard.ContentCardTokens
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.fullScreenLoadingIndicator.FullScreenLoadingIndicator
import com.jalvanex.enterprises.myupmc.findcare.landing.domain.model.FindCareCardDomainModel
import com.jalvanex.enterprises.myupmc.ui.preview.LightModePreview
import com.jalvanex.enterprises.myupmc.ui.theme.MyUPMCPreviewTheme

/**
 * Renders the different states of the Find Care screen.
 *
 * @param uiState The current UI state of the Find Care screen.
 * @param onBannerClick Lambda to call when the banner is clicked.
 * @param onSchedulingCardClick Lambda to call when the scheduling card is clicked.
 * @param onFindAProviderCardClick Lambda to call when the find a provider card is clicked.
 * @param onOtherCareCardClick Lambda to call when the other care card is clicked.
 */
@Composable
fun FindCareScreen(
    uiState: FindCareUiState,
    onBannerClick: (NavDirections) -> Unit,
    onSchedulingCardClick: () -> Unit,
    onFindAProviderCardClick: () -> Unit,
    onOtherCareCardClick: () -> Unit,
) {
    // Any state that is neither Loading nor Content falls to the else branch and draws nothing.
    when (uiState) {
        is FindCareUiState.Loading -> {
            FullScreenLoadingIndicator()
        }

        is FindCareUiState.Content -> {
            // If any of the three cards is null, nothing is drawn for Content, not even the banner
            // or header. These checks also let the compiler smart-cast the nullable card
            // properties to the non-null parameters of the private overload.
            if (uiState.schedulingCard != null &&
                uiState.findAProviderCard != null &&
                uiState.otherCareCard != null
            ) {
                // This call resolves to the private overload because its named arguments (banner
                // and the three cards) only match that signature.
                FindCareScreen(
                    banner = uiState.banner,
                    schedulingCard = uiState.schedulingCard,
                    findAProviderCard = uiState.findAProviderCard,
                    otherCareCard = uiState.otherCareCard,
                    onBannerClick = onBannerClick,
                    onSchedulingCardClick = onSchedulingCardClick,
                    onFindAProviderCardClick = onFindAProviderCardClick,
                    onOtherCareCardClick = onOtherCareCardClick,
                )
            }
        }

        else -> Unit
    }
}

@Composable
private fun FindCareScreen(
    banner: BannerDomainModel?,
    schedulingCard: FindCareCardDomainModel,
    findAProviderCard: FindCareCardDomainModel,
    otherCareCard: FindCareCardDomainModel,
    onBannerClick: (NavDirections) -> Unit,
    onSchedulingCardClick: () -> Unit,
    onFindAProviderCardClick: () -> Unit,
    onOtherCareCardClick: () -> Unit,
) {
    // The Surface paints the theme background behind the whole scrolling column.
    Surface(
        color = MaterialTheme.colorScheme.background,
    ) {
        // Horizontal padding is applied before verticalScroll, so the 16dp side margins stay
        // outside the scrolling region. The test tag covers the entire scroll container.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
                .semantics {
                    testTag = "FindCareScreen"
                },
        ) {
            // This 8dp spacer plus the inner column's 8dp vertical padding puts 16dp of space
            // above the header.
            Spacer(Modifier.height(8.dp))

            // semantics(true) merges the descendants, so accessibility services read the header
            // and description as one unit. The empty block adds no properties of its own.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .semantics(true) {},
            ) {
                Text(
                    text = stringResource(R.string.find_care_page_header),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier
                        .semantics(
                            false,
                            {
                                // Marking the title as a heading lets screen-reader users jump to
                                // it. The test tag lets UI tests locate it inside the merged
                                // group.
                                heading()
                                testTag = "FindCareHeader"
                            },
                        ),
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.find_care_page_description),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .semantics(
                            false,
                            {
                                // The test tag lets UI tests find the description text even though
                                // the parent merges its semantics.
                                testTag = "FindCareDescription"
                            },
                        ),
                )
            }

            // Banner section; only clickable when it has a destination
            banner?.let { bannerModel ->
                Banner(
                    startIconResource = R.drawable.ic_alert_circle,
                    text = bannerModel.text,
                    modifier = Modifier
                        .padding(vertical = 8.dp),
                    onClick = if (bannerModel.navDirections != null) {
                        { onBannerClick(bannerModel.navDirections) }
                    } else {
                        // When the banner model has no navDirections, a null handler is passed
                        // rather than a no-op lambda. Otherwise the lambda forwards that model's
                        // navDirections to onBannerClick.
                        null
                    },
                )
            }

            // Section for schedule care
            FindCareCard(
                model = schedulingCard,
                onClick = onSchedulingCardClick,
            )

            // Section for find a provider
            FindCareCard(
                model = findAProviderCard,
                onClick = onFindAProviderCardClick,
            )

            // Section for other care
            FindCareCard(
                model = otherCareCard,
                onClick = onOtherCareCardClick,
            )

            // The trailing 8dp spacer plus the last card's 8dp bottom padding leaves 16dp below
            // the final card at the end of the scroll.
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Content card for a single Find Care option.
 *
 * @param model The model that represents the content for this card.
 * @param onClick Lambda to call when the card's button is clicked.
 */
@Composable
private fun FindCareCard(model: FindCareCardDomainModel, onClick: () -> Unit) {
    // Each model field maps onto ContentCard, and the card icon is drawn small and start-aligned.
    // Every card carries 8dp of vertical padding, so adjacent cards end up 16dp apart. The
    // full-width secondary, positive button shows the model's button text and optional leading
    // icon, and calls onClick when pressed.
    ContentCard(
        header = model.header,
        body = model.body,
        imageContent = ContentCardTokens.ImageContent.SmallAlignedStart(model.iconResource),
        modifier = Modifier
            .padding(vertical = 8.dp),
        button = {
            Button(
                text = model.buttonText,
                onClick = onClick,
                importance = ButtonTokens.Importance.Secondary,
                role = ButtonTokens.Role.Positive,
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = model.buttonStartIcon,
            )
        },
    )
}

/**
 * Preview of the [FindCareScreen] in light mode.
 */
@LightModePreview
@Composable
fun FindCareScreenPreview(
    @PreviewParameter(FindCarePreviewParameterProvider::class)
    uiState: FindCareUiState,
) {
    // The preview supplies no-op callbacks, so clicks do nothing. Each uiState from the provider
    // goes through the same dispatch, so a Loading state shows the indicator, and a Content state
    // with a missing card renders empty.
    MyUPMCPreviewTheme {
        FindCareScreen(
            uiState = uiState,
            onBannerClick = {},
            onSchedulingCardClick = {},
            onFindAProviderCardClick = {},
            onOtherCareCardClick = {},
        )
    }
}
