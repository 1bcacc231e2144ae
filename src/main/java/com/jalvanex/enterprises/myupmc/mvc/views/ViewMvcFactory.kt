/*
 * Builds the app's view-MVC objects by calling one concrete implementation constructor per method
 * and returning the result as its interface type, so callers depend only on the interface. Every
 * method passes the LayoutInflater this factory received at injection, a parent ViewGroup, and
 * whatever helpers that view needs, such as wrappers for ContextCompat, spans, links, URIs or the
 * keyboard. No method caches or reuses a result: each call runs a constructor and returns a new
 * object. The only state held is the shared inflater. Arguments are forwarded unchanged, though
 * several constructors take them in a different order than the factory method lists them.
 */
package com.jalvanex.enterprises.myupmc.mvc.views

import android.app.Dialog
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.jalvanex.enterprises.myupmc.MainViewMvc
import com.jalvanex.enterprises.myupmc.MainViewMvcImpl
import com.jalvanex.enterprises.myupmc.StartupViewMvc
import com.jalvanex.enterprises.myupmc.StartupViewMvcImpl
import com.jalvanex.enterprises.myupmc.appdown.AppDownViewMvc
import com.jalvanex.enterprises.myupmc.appdown.AppDownViewMvcImpl
import com.jalvanex.enterprises.myupmc.appupdate.AppUpdateModalViewMvc
import com.jalvanex.enterprises.myupmc.appupdate.AppUpdateModalViewMvcImpl
import com.jalvanex.enterprises.myupmc.dagger.forwarders.HtmlCompatForwarder
import com.jalvanex.enterprises.myupmc.dashboard.DashboardViewMvc
import com.jalvanex.enterprises.myupmc.dashboard.DashboardViewMvcImpl
import com.jalvanex.enterprises.myupmc.dashboard.notifications.DashboardNotificationsViewMvc
import com.jalvanex.enterprises.myupmc.dashboard.notifications.DashboardNotificationsViewMvcImpl
import com.jalvanex.enterprises.myupmc.dashboard.notifications.notificationsListItem.NotificationsListItemViewMvc
import com.jalvanex.enterprises.myupmc.dashboard.notifications.notificationsListItem.NotificationsListItemViewMvcImpl
import com.jalvanex.enterprises.myupmc.guestscreen.GuestScreenViewMvc
import com.jalvanex.enterprises.myupmc.guestscreen.GuestScreenViewMvcImpl
import com.jalvanex.enterprises.myupmc.guestscreen.GuestTestimonialModel
import com.jalvanex.enterprises.myupmc.guestscreen.page.GuestScreenTestimonialPageViewMvc
import com.jalvanex.enterprises.myupmc.guestscreen.page.GuestScreenTestimonialPageViewMvcImpl
import com.jalvanex.enterprises.myupmc.loading.LoadingViewMvc
import com.jalvanex.enterprises.myupmc.loading.LoadingViewMvcImpl
import com.jalvanex.enterprises.myupmc.login.LoginViewMvc
import com.jalvanex.enterprises.myupmc.login.LoginViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.MoreViewMvc
import com.jalvanex.enterprises.myupmc.more.MoreViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.billingcenter.BillingCenterViewMvc
import com.jalvanex.enterprises.myupmc.more.billingcenter.BillingCenterViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.settings.SettingsViewMvc
import com.jalvanex.enterprises.myupmc.more.settings.SettingsViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.settings.changepassword.ChangePasswordViewMvc
import com.jalvanex.enterprises.myupmc.more.settings.changepassword.ChangePasswordViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.settings.connecteddevices.ConnectedDeviceViewMvc
import com.jalvanex.enterprises.myupmc.more.settings.connecteddevices.ConnectedDeviceViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.settings.deactivateaccount.DeactivateAccountViewMvc
import com.jalvanex.enterprises.myupmc.more.settings.deactivateaccount.DeactivateAccountViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.settings.devicelistitem.DeviceListItemViewMvc
import com.jalvanex.enterprises.myupmc.more.settings.devicelistitem.DeviceListItemViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.settings.familyaccess.FamilyAccessViewMvc
import com.jalvanex.enterprises.myupmc.more.settings.familyaccess.FamilyAccessViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.settings.familyaccess.familyaccesslistitem.FamilyAccessListItemViewMvc
import com.jalvanex.enterprises.myupmc.more.settings.familyaccess.familyaccesslistitem.FamilyAccessListItemViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.settings.notifications.NotificationPreferencesViewMvc
import com.jalvanex.enterprises.myupmc.more.settings.notifications.NotificationPreferencesViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.settings.notifications.email.EmailNotificationsViewMvc
import com.jalvanex.enterprises.myupmc.more.settings.notifications.email.EmailNotificationsViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.settings.notifications.push.PushNotificationsViewMvc
import com.jalvanex.enterprises.myupmc.more.settings.notifications.push.PushNotificationsViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.settings.notifications.text.TextNotificationsViewMvc
import com.jalvanex.enterprises.myupmc.more.settings.notifications.text.TextNotificationsViewMvcImpl
import com.jalvanex.enterprises.myupmc.more.settings.quicklogin.QuickLoginSettingsViewMvc
import com.jalvanex.enterprises.myupmc.more.settings.quicklogin.QuickLoginSettingsViewMvcImpl
import com.jalvanex.enterprises.myupmc.onboarding.OnBoardingModel
import com.jalvanex.enterprises.myupmc.onboarding.OnBoardingViewMvc
import com.jalvanex.enterprises.myupmc.onboarding.OnBoardingViewMvcImpl
import com.jalvanex.enterprises.myupmc.onboarding.page.OnBoardingPageViewMvc
import com.jalvanex.enterprises.myupmc.onboarding.page.OnBoardingPageViewMvcImpl
import com.jalvanex.enterprises.myupmc.proxy.ProxiesListViewMvc
import com.jalvanex.enterprises.myupmc.proxy.ProxiesListViewMvcImpl
import com.jalvanex.enterprises.myupmc.proxy.proxylistitem.ProxyListItemViewMvc
import com.jalvanex.enterprises.myupmc.proxy.proxylistitem.ProxyListItemViewMvcImpl
import com.jalvanex.enterprises.myupmc.quickactions.QuickActionsViewMvc
import com.jalvanex.enterprises.myupmc.quickactions.QuickActionsViewMvcImpl
import com.jalvanex.enterprises.myupmc.quicklogin.QuickLoginViewMvc
import com.jalvanex.enterprises.myupmc.quicklogin.QuickLoginViewMvcImpl
import com.jalvanex.enterprises.myupmc.services.TextWatcherEmitter
import com.jalvanex.enterprises.myupmc.shared.services.KeyboardService
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.LinkMovementMethodFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.StylerForwarder
import com.jalvanex.enterprises.myupmc.shared.wrappers.UriWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ViewCompatWrapper
import com.jalvanex.enterprises.myupmc.termsandconditionsmodal.TermsAndConditionsModalViewMvc
import com.jalvanex.enterprises.myupmc.termsandconditionsmodal.TermsAndConditionsModalViewMvcImpl
import com.jalvanex.enterprises.myupmc.whatsnew.WhatsNewViewMvc
import com.jalvanex.enterprises.myupmc.whatsnew.WhatsNewViewMvcImpl

import java.util.Calendar

import javax.inject.Inject

/**
 * The LayoutInflater comes through javax.inject constructor injection. It is the one instance
 * handed to every view this factory instance builds, so changing the binding for it affects every
 * screen created here at once.
 */
class ViewMvcFactory @Inject constructor(
    private val layoutInflater: LayoutInflater
) {

    /**
     * Forwards all six arguments in the order the constructor declares them, after the inflater.
     * The parent may be null; this method passes null along untouched and leaves its meaning to
     * the implementation.
     */
    fun getAppDownViewMvc(parent: ViewGroup?,
                          contextCompatWrapper: ContextCompatWrapper,
                          linkMovementMethodFactory: LinkMovementMethodFactory,
                          spannableFactory: SpannableFactory,
                          stylerForwarder: StylerForwarder,
                          uriWrapper: UriWrapper): AppDownViewMvc {
        return AppDownViewMvcImpl(
            layoutInflater,
            parent,
            contextCompatWrapper,
            linkMovementMethodFactory,
            spannableFactory,
            stylerForwarder,
            uriWrapper)
    }

    /**
     * Needs only the inflater and an optional parent. Most builders below share this shape, which
     * is the pattern to copy when adding a simple screen.
     */
    fun getAppUpdateModalViewMvc(parent: ViewGroup?): AppUpdateModalViewMvc {
        return AppUpdateModalViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Same two-argument shape as the app update modal builder.
     */
    fun getBillingCenterViewMvc(parent: ViewGroup?): BillingCenterViewMvc {
        return BillingCenterViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Passes the workflow flag, the temporary password and the username straight through, in
     * declared order. keyboardService is nullable here but non-null in getLoginViewMvc, so only
     * this screen can be built without a keyboard service.
     */
    fun getChangePasswordViewMvc(parent: ViewGroup?, contextCompatWrapper: ContextCompatWrapper, keyboardService: KeyboardService?, isTemporaryPasswordWorkflow: Boolean, temporaryPassword: String?, username: String?): ChangePasswordViewMvc {
        return ChangePasswordViewMvcImpl(
            layoutInflater,
            parent,
            contextCompatWrapper,
            keyboardService,
            isTemporaryPasswordWorkflow,
            temporaryPassword,
            username
        )
    }

    /**
     * The ViewCompatWrapper becomes the third constructor argument, after inflater and parent.
     */
    fun getDashboardNotificationsViewMvc(parent: ViewGroup?, viewCompatWrapper: ViewCompatWrapper): DashboardNotificationsViewMvc {
        return DashboardNotificationsViewMvcImpl(layoutInflater, parent, viewCompatWrapper)
    }

    /**
     * The HtmlCompatForwarder is the only extra helper and goes third, after the inflater and
     * parent.
     */
    fun getConnectedDeviceViewMvc(parent: ViewGroup?, htmlCompatForwarder: HtmlCompatForwarder): ConnectedDeviceViewMvc {
        return ConnectedDeviceViewMvcImpl(layoutInflater, parent, htmlCompatForwarder)
    }

    /**
     * The factory takes calendar before viewCompatWrapper, but the constructor receives
     * viewCompatWrapper before calendar. The types differ, so a swap would not compile, but keep
     * both orders in mind when editing either signature.
     */
    fun getDashboardViewMvc(parent: ViewGroup?, calendar: Calendar, viewCompatWrapper: ViewCompatWrapper): DashboardViewMvc {
        return DashboardViewMvcImpl(layoutInflater, parent, viewCompatWrapper, calendar)
    }

    /**
     * The caller's SpannableStringBuilder reaches the constructor as the same reference; this
     * method neither creates nor copies one. Constructor order is inflater, parent, builder, then
     * spannable factory.
     */
    fun getDeactivateAccountViewMvc(parent: ViewGroup?, contextCompatWrapper: ContextCompatWrapper, spannableStringBuilder: SpannableStringBuilder, spannableFactory: SpannableFactory): DeactivateAccountViewMvc {
        return DeactivateAccountViewMvcImpl(layoutInflater, parent, spannableStringBuilder, spannableFactory)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getDeviceListItemViewMvc(parent: ViewGroup?): DeviceListItemViewMvc {
        return DeviceListItemViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getEmailNotificationsMvc(parent: ViewGroup?): EmailNotificationsViewMvc {
        return EmailNotificationsViewMvcImpl(layoutInflater, parent)
    }

    /**
     * parent is a non-null ViewGroup here, unlike most builders, so this list item can only be
     * built once a parent exists. getProxyListItemViewMvc has the same rule.
     */
    fun getFamilyAccessListItemViewMvc(parent: ViewGroup): FamilyAccessListItemViewMvc {
        return FamilyAccessListItemViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Forwards the four helpers in the order they are declared, after inflater and parent.
     */
    fun getFamilyAccessViewMvc(parent: ViewGroup?, linkMovementMethodFactory: LinkMovementMethodFactory, spannableStringBuilder: SpannableStringBuilder, spannableFactory: SpannableFactory, stylerForwarder: StylerForwarder): FamilyAccessViewMvc {
        return FamilyAccessViewMvcImpl(
            layoutInflater,
            parent,
            linkMovementMethodFactory,
            spannableStringBuilder,
            spannableFactory,
            stylerForwarder
        )
    }

    /**
     * The factory lists the model first, but the constructor gets inflater, then parent, then
     * model. The model may be null and is passed through as is.
     */
    fun getGuestScreenTestimonialPageViewMvc(model: GuestTestimonialModel?, parent: ViewGroup?): GuestScreenTestimonialPageViewMvc {
        return GuestScreenTestimonialPageViewMvcImpl(layoutInflater, parent, model)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getGuestScreenViewMvc(parent: ViewGroup?): GuestScreenViewMvc {
        return GuestScreenViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getLoadingViewMvc(parent: ViewGroup?): LoadingViewMvc {
        return LoadingViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Ten parameters. The constructor receives parent right after the inflater and ahead of
     * activity; every other argument keeps its relative order. sdkInt is a plain Int: this method
     * does not read the platform version itself but forwards whatever value the caller gives.
     */
    fun getLoginViewMvc(activity: FragmentActivity?, contextCompatWrapper: ContextCompatWrapper, keyboardService: KeyboardService, parent: ViewGroup?, textWatcherEmitter: TextWatcherEmitter, linkMovementMethodFactory: LinkMovementMethodFactory, sdkInt: Int, spannableFactory: SpannableFactory, stylerForwarder: StylerForwarder, uriWrapper: UriWrapper): LoginViewMvc {
        return LoginViewMvcImpl(
            layoutInflater,
            parent,
            activity,
            contextCompatWrapper,
            keyboardService,
            textWatcherEmitter,
            linkMovementMethodFactory,
            sdkInt,
            spannableFactory,
            stylerForwarder,
            uriWrapper
        )
    }

    /**
     * contextCompatWrapper comes first in the factory signature but third in the constructor,
     * after inflater and parent.
     */
    fun getMainViewMvc(contextCompatWrapper: ContextCompatWrapper, parent: ViewGroup?): MainViewMvc {
        return MainViewMvcImpl(layoutInflater, parent, contextCompatWrapper)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getMoreViewMvc(parent: ViewGroup?): MoreViewMvc {
        return MoreViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getNotificationPreferencesViewMvc(parent: ViewGroup?): NotificationPreferencesViewMvc {
        return NotificationPreferencesViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getNotificationsListItemViewMvc(parent: ViewGroup?): NotificationsListItemViewMvc {
        return NotificationsListItemViewMvcImpl(layoutInflater, parent)
    }

    /**
     * This constructor takes the model before the parent, the opposite of the guest testimonial
     * page builder. The two page builders therefore cannot be edited by copying one argument list
     * onto the other.
     */
    fun getOnBoardingPageViewMvc(model: OnBoardingModel?, parent: ViewGroup?): OnBoardingPageViewMvc {
        return OnBoardingPageViewMvcImpl(layoutInflater, model, parent)
    }

    /**
     * Activity is nullable and moves behind parent in the constructor call.
     */
    fun getOnBoardingViewMvc(activity: FragmentActivity?, parent: ViewGroup?): OnBoardingViewMvc {
        return OnBoardingViewMvcImpl(layoutInflater, parent, activity)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getPushNotificationsViewMvc(parent: ViewGroup?): PushNotificationsViewMvc {
        return PushNotificationsViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getProxiesListViewMvc(parent: ViewGroup?): ProxiesListViewMvc {
        return ProxiesListViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Non-null parent is required, as with the family access list item.
     */
    fun getProxyListItemViewMvc(parent: ViewGroup): ProxyListItemViewMvc {
        return ProxyListItemViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getQuickLoginSettingsViewMvc(parent: ViewGroup?): QuickLoginSettingsViewMvc {
        return QuickLoginSettingsViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Takes the same five helpers as getAppDownViewMvc and forwards them in the same order. A
     * change to one of these helper lists will likely need the same change in the other.
     */
    fun getQuickLoginViewMvc(parent: ViewGroup?, contextCompatWrapper: ContextCompatWrapper, linkMovementMethodFactory: LinkMovementMethodFactory, spannableFactory: SpannableFactory, stylerForwarder: StylerForwarder, uriWrapper: UriWrapper): QuickLoginViewMvc {
        return QuickLoginViewMvcImpl(
            layoutInflater,
            parent,
            contextCompatWrapper,
            linkMovementMethodFactory,
            spannableFactory,
            stylerForwarder,
            uriWrapper
        )
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getQuickActionsViewMvc(parent: ViewGroup?): QuickActionsViewMvc {
        return QuickActionsViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getSettingsViewMvc(parent: ViewGroup?): SettingsViewMvc {
        return SettingsViewMvcImpl(layoutInflater, parent)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getStartupViewMvc(parent: ViewGroup?): StartupViewMvc {
        return StartupViewMvcImpl(layoutInflater, parent)
    }

    /**
     * The AlertDialogWrapper goes third, after inflater and parent.
     */
    fun getTermsAndConditionsModalViewMvc(parent: ViewGroup?, alertDialogWrapper: AlertDialogWrapper): TermsAndConditionsModalViewMvc {
        return TermsAndConditionsModalViewMvcImpl(layoutInflater, parent, alertDialogWrapper)
    }

    /**
     * Plain builder: inflater and nullable parent only.
     */
    fun getTextNotificationsMvc(parent: ViewGroup?): TextNotificationsViewMvc {
        return TextNotificationsViewMvcImpl(layoutInflater, parent)
    }

    /**
     * The nullable Dialog is the first constructor argument, ahead of the inflater. This is the
     * only builder here where the inflater is not first.
     */
    fun getWhatsNewViewMvc(dialog: Dialog?, parent: ViewGroup?): WhatsNewViewMvc {
        return WhatsNewViewMvcImpl(dialog, layoutInflater, parent)
    }
}
