/*
 * Builds and drives the health plan menu screen. It inflates a layout, binds the menu rows, the
 * chat button and the phone number views, and turns taps into calls on every registered listener.
 * The loading methods show each ViewFlipper's loading child. The set and show methods switch those
 * flippers to their content child, fill in text, and hide rows that don't apply to the given
 * coverage type. Row taps are told apart by view identity in onClick and become bearer-token
 * redirect, native navigation or web redirect callbacks. Taps on the linkified phone number arrive
 * through the link-click callback.
 */
package com.jalvanex.enterprises.myupmc.insurance.healthplanmenu

import android.content.res.ColorStateList
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout

import com.jalvanex.enterprises.myupmc.insurance.R
import com.jalvanex.enterprises.myupmc.insurance.dagger.forwarders.InsuranceGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.insurance.models.CoverageType
import com.jalvanex.enterprises.myupmc.insurance.services.InsuranceApiService.InsuranceChatModel
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.BetterLinkMovementMethodWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ColorStateListWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper

import me.saket.bettermovementmethod.BetterLinkMovementMethod

class HealthPlanMenuViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val betterLinkMovementMethodWrapper: BetterLinkMovementMethodWrapper,
    private val colorStateListWrapper: ColorStateListWrapper,
    private val contextCompatWrapper: ContextCompatWrapper,
    private val insuranceGraphDirectionsForwarder: InsuranceGraphDirectionsForwarder
) :
    BaseObservableViewMvc<HealthPlanMenuViewMvc.Listener>(), HealthPlanMenuViewMvc,
    BetterLinkMovementMethod.OnLinkClickListener, View.OnClickListener {
    // Child indexes of the view flippers
    object ContentFlipper {
        /**
         * Both flippers rely on their layout children being ordered loading first and content
         * second; reordering them in the layout would swap what these constants show.
         */
        const val loading = 0
        const val available = 1
    }

    val chatAvailabilityView: TextView
    private val chatAvailabilityViewFlipper: ViewFlipper
    val chatOnlineButton: Button
    val claimsAndEobsView: ConstraintLayout
    val claimsAndEobsTitleView: TextView
    val idCardsView: ConstraintLayout
    val phoneNumberView: TextView
    private val phoneNumberViewFlipper: ViewFlipper
    val plansAndCoverageView: ConstraintLayout
    val rxWellView: ConstraintLayout
    val searchDoctorsOrProvidersView: ConstraintLayout
    val spendingSummaryView: ConstraintLayout
    val upmcAnywhereCareView: ConstraintLayout

    init {
        // Inflating with attachToRoot false returns the fragment layout unattached, so attaching
        // it to the parent is left to the caller.
        rootView = inflater.inflate(R.layout.health_plan_menu_fragment, parent, false)
        chatAvailabilityView = findViewById(R.id.health_plan_menu_chat_with_representative)
        chatAvailabilityViewFlipper =
            findViewById(R.id.health_plan_menu_chat_availability_view_flipper)
        chatOnlineButton = findViewById(R.id.health_plan_menu_button)
        claimsAndEobsView = findViewById(R.id.health_plan_menu_item_claims_and_eobs)
        claimsAndEobsTitleView = findViewById(R.id.health_plan_menu_item_claims_and_eobs_title)
        idCardsView = findViewById(R.id.health_plan_menu_item_id_cards)
        phoneNumberView = findViewById(R.id.health_plan_menu_phone_number)
        phoneNumberViewFlipper =
            findViewById(R.id.health_plan_menu_phone_number_view_flipper)
        plansAndCoverageView = findViewById(R.id.health_plan_menu_item_plans_and_coverage)
        rxWellView = findViewById(R.id.health_plan_menu_item_rxwell)
        searchDoctorsOrProvidersView =
            findViewById(R.id.health_plan_menu_item_search_doctors_or_providers)
        spendingSummaryView = findViewById(R.id.health_plan_menu_item_spending_summary)
        upmcAnywhereCareView = findViewById(R.id.health_plan_menu_item_anywhere_care)
        // The chat button and all seven menu rows share this object as their click listener, so
        // onClick below must tell them apart by identity; the phone number is not registered here
        // and reports taps through link clicks instead.
        chatOnlineButton.setOnClickListener(this)
        claimsAndEobsView.setOnClickListener(this)
        idCardsView.setOnClickListener(this)
        plansAndCoverageView.setOnClickListener(this)
        rxWellView.setOnClickListener(this)
        searchDoctorsOrProvidersView.setOnClickListener(this)
        spendingSummaryView.setOnClickListener(this)
        upmcAnywhereCareView.setOnClickListener(this)
    }

    override fun setChatPhoneNumber(
        chatModel: InsuranceChatModel,
        coverageType: CoverageType?
    ) {
        // VirtualCare and UEG share one number; a null or unlisted coverage type yields an empty
        // string, which is still passed into the format strings below.
        val phoneNumber = when (coverageType) {
            CoverageType.Medicare -> getString(R.string.healthplanmenu_phone_number_medicare)
            CoverageType.Medicaid -> getString(R.string.healthplanmenu_phone_number_medicaid)
            CoverageType.SNP -> getString(R.string.healthplanmenu_phone_number_snp)
            CoverageType.CHC -> getString(R.string.healthplanmenu_phone_number_chc)
            CoverageType.Commercial -> getString(R.string.healthplanmenu_phone_number_commercial)
            CoverageType.VirtualCare, CoverageType.UEG -> getString(R.string.healthplanmenu_phone_number_ueg_and_virtualcare)
            else -> ""
        }
        // Shows the content child before the text is filled, undoing showPhoneNumberLoading.
        phoneNumberViewFlipper.displayedChild =
            ContentFlipper.available
        // The no-hours wording is used only when chat is available with an empty hours list; for
        // example, available=true with hours=[] picks the no-hours string, while available=false
        // picks the standard string whatever the hours are.
        phoneNumberView.text =
            if (chatModel.available && chatModel.hours.isEmpty()) getString(
                R.string.healthplanmenu_call_phone_number_no_hours,
                phoneNumber
            ) else getString(R.string.healthplanmenu_call_phone_number, phoneNumber)
        // Linkify scans the finished text for phone-number patterns, so it must run after the text
        // is set; taps on a found link are routed to onClick(TextView, String) at the end of the
        // class.
        betterLinkMovementMethodWrapper.linkify(Linkify.PHONE_NUMBERS, phoneNumberView)
            .setOnLinkClickListener(this)
    }

    /**
     * Only VirtualCare keeps the search row; every other coverage hides it, and nothing in this
     * class makes it visible again.
     */
    override fun setOtherResourcesSection(coverageType: CoverageType) {
        if (coverageType != CoverageType.VirtualCare) {
            searchDoctorsOrProvidersView.gone()
        }
    }

    /**
     * For these three coverage types the claims row is retitled, and that title text is what
     * onClick later passes to listeners for the claims tap, so the retitle also changes the label
     * sent.
     */
    override fun setPrimarySection(coverageType: CoverageType) {
        if (coverageType == CoverageType.Medicaid || coverageType == CoverageType.SNP || coverageType == CoverageType.CHC) {
            claimsAndEobsTitleView.text = getString(R.string.healthplanmenu_view_claims)
            spendingSummaryView.gone()
        }
    }

    override fun showChatAvailability(chatModel: InsuranceChatModel) {
        // An available chat gets the plum tint and an unavailable one the divider color; the same
        // flag enables or disables the button.
        val chatButtonColor = if (chatModel.available) contextCompatWrapper.getColor(
            context,
            R.color.primaryPlum
        ) else contextCompatWrapper.getColor(
            context,
            R.color.divider
        )
        toggleChatButton(colorStateListWrapper.valueOf(chatButtonColor), chatModel.available)
        setChatAvailability(chatModel)
    }

    override fun showChatAvailabilityLoading() {
        // visible() is needed because setChatAvailability hides this flipper entirely when chat is
        // available without hours, and a later reload must bring it back.
        chatAvailabilityViewFlipper.visible()
        chatAvailabilityViewFlipper.displayedChild =
            ContentFlipper.loading
    }

    override fun showPhoneNumberLoading() {
        // Unlike the chat flipper, the phone number flipper is never hidden here, so switching the
        // child is enough.
        phoneNumberViewFlipper.displayedChild =
            ContentFlipper.loading
    }

    override fun toggleChatButton(color: ColorStateList, isEnabled: Boolean) {
        chatOnlineButton.backgroundTintList = color
        chatOnlineButton.isEnabled = isEnabled
    }

    /**
     * Handles three cases. When chat is available with hours, the hours are joined one per line:
     * ["Mon 8-5", "Tue 8-5"] becomes "Mon 8-5\nTue 8-5". When it is available with no hours, the
     * flipper is hidden. When it is unavailable, the unavailable message is shown.
     */
    fun setChatAvailability(chatModel: InsuranceChatModel) {
        if (chatModel.available) {
            if (chatModel.hours.isNotEmpty()) {
                chatAvailabilityViewFlipper.displayedChild =
                    ContentFlipper.available
                val hours = chatModel.hours.joinToString(separator = "\n")
                chatAvailabilityView.text = getString(R.string.healthplanmenu_chat_with_representative, hours)
            } else {
                chatAvailabilityViewFlipper.gone()
            }
        } else {
            chatAvailabilityViewFlipper.displayedChild =
                ContentFlipper.available
            chatAvailabilityView.text = getString(R.string.healthplanmenu_chat_unavailable)
        }
    }

    /**
     * Each branch notifies every listener; a view that matches no branch is ignored. The chat
     * button is the only one that passes true and a null label, while the other bearer-token rows
     * pass false with their displayed title.
     */
    override fun onClick(view: View?) {
        if (view == chatOnlineButton) {
            for (listener in listeners) {
                listener.onBearerTokenRedirectMenuItemTap(
                    true,
                    "0F4915BF-E1B3-452C-ACB5-6068BD2B0051",
                    null
                )
            }
        } else if (view == claimsAndEobsView) {
            for (listener in listeners) {
                listener.onBearerTokenRedirectMenuItemTap(
                    false,
                    "1D16FEE2-A934-4868-9CF9-DAB1625FA6E1",
                    claimsAndEobsTitleView.text.toString()
                )
            }
        } else if (view == idCardsView) {
            for (listener in listeners) {
                listener.onViewIdCardTap()
            }
        } else if (view == plansAndCoverageView) {
            for (listener in listeners) {
                listener.onBearerTokenRedirectMenuItemTap(
                    false,
                    "8F938D02-27FA-4DEA-9B1F-7C35FFE5CDEA",
                    getString(R.string.healthplanmenu_view_plans_and_coverage)
                )
            }
        } else if (view == rxWellView) {
            for (listener in listeners) {
                listener.onNativeMenuItemTap(
                    insuranceGraphDirectionsForwarder.getActionHealthPlanMenuFragmentToRxwell(),
                    getString(R.string.healthplanmenu_use_rxwell)
                )
            }
        } else if (view == searchDoctorsOrProvidersView) {
            for (listener in listeners) {
                // The web-redirect row passes a fixed search address and its label, unlike the
                // bearer-token rows, which pass an identifier.
                listener.onWebRedirectMenuItemTap(
                    "https://providers.healthsystem.example/search?sort=name&filter=marketing_campaign_name%3A2261",
                    getString(R.string.healthplanmenu_search_doctors_or_providers)
                )
            }
        } else if (view == spendingSummaryView) {
            for (listener in listeners) {
                listener.onBearerTokenRedirectMenuItemTap(
                    false,
                    "ACC8F240-7038-451F-9AFE-F4E8FA7177D3",
                    getString(R.string.healthplanmenu_view_spending_summary)
                )
            }
        } else if (view == upmcAnywhereCareView) {
            for (listener in listeners) {
                // Native rows hand listeners a navigation direction from the forwarder rather than
                // an identifier or address.
                listener.onNativeMenuItemTap(
                    insuranceGraphDirectionsForwarder.getActionHealthPlanMenuFragmentToAnywhereCare(),
                    getString(R.string.healthplanmenu_anywhere_care)
                )
            }
        }
    }

    /**
     * Only taps on the phone number are reported; links in any other TextView reach here without
     * notifying anyone.
     */
    override fun onClick(textView: TextView?, url: String?): Boolean {
        if (textView == phoneNumberView) {
            for (listener in listeners) {
                listener.onPhoneNumberTap()
            }
        }
        // In BetterLinkMovementMethod, returning false means the click was not consumed, so the
        // default link handling still runs after the listeners are notified.
        return false
    }
}
