/*
 * Builds the browser screen from its intent extras in onCreate and then loads one page into the
 * web view, adding a bearer token header from AuthService when the extras ask for it and a session
 * exists. The loader is shown before loading and hidden by the WebViewClient's onPageFinished. The
 * activity listens to its view only between onStart and onStop, and every tap it receives (any tab
 * or the close icon) simply finishes it, which uncovers the screen beneath.
 */
package com.jalvanex.enterprises.myupmc.shared.navigation.browser.ui

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

/**
 * The in-app browser, opened by the graphs' myupmc_browser destinations. Its arguments (intent
 * extras) give the page (a path on the web base URL, or a whole URL), the title and which parts
 * show: toolbar, close icon, bottom tabs with the selected one, proxy bubble. A tab tap leaves the
 * browser for the app's own tabs underneath.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MyUpmcBrowserActivity : Hilt_MyUpmcBrowserActivity(), MyUpmcBrowserViewMvc.Listener {

    @Inject
    lateinit var authService: AuthService

    @Inject
    lateinit var contextCompatWrapper: ContextCompatWrapper

    @Inject
    @field:Named(BuildConstantsModule.WEB_BASE_URL)
    lateinit var webBaseUri: Uri

    private lateinit var viewMvc: MyUpmcBrowserViewMvc

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent; its root becomes the whole content view on the next line.
        viewMvc = MyUpmcBrowserViewMvcImpl(layoutInflater, null, contextCompatWrapper)
        setContentView(viewMvc.rootView)

        // With no extras, an empty Bundle makes every default below apply: empty title, toolbar
        // and close icon shown, bottom tabs and proxy bubble hidden, and an unauthenticated load
        // of the base URL.
        val args = intent.extras ?: Bundle()
        viewMvc.setTitle(args.getString("title").orEmpty())
        if (args.getBoolean("showToolbar", true)) viewMvc.showToolbar() else viewMvc.hideToolbar()
        // The close icon and its click listener are set up together; when the extra is false the
        // toolbar keeps no navigation icon.
        if (args.getBoolean("showCloseButton", true)) {
            viewMvc.toolbar.setNavigationIcon(R.drawable.ic_close)
            viewMvc.initToolbarNavigationClickListener()
        }
        if (args.getBoolean("showNavBar")) {
            viewMvc.showBottomNavigation()
            // A missing or non-enum extra falls back to HOME; tabIds has an entry for all five
            // values, so getValue cannot throw here.
            val tab = args.getSerializable("selectedNavBarTab") as? SelectedNavBarTab ?: SelectedNavBarTab.HOME
            viewMvc.setBottomNavigationSelectedTabWithoutNavigating(tabIds.getValue(tab))
        } else {
            viewMvc.hideBottomNavigationBar()
        }
        if (args.getBoolean("showProxyBubble")) {
            // The bubble shows whose records the page is for: the active profile.
            authService.getCurrentAccount()?.let {
                viewMvc.setProxyInitial(it.initial)
                viewMvc.setProxyColor(it.bubbleColor)
            }
            viewMvc.showProxy()
        } else {
            viewMvc.hideProxy()
        }

        viewMvc.webView?.settings?.javaScriptEnabled = true
        // Set before the load starts so the loader shown next is hidden once the page has
        // finished.
        viewMvc.webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                viewMvc.hideLoading()
            }
        }
        viewMvc.showLoading()

        val page = args.getString("baseUrl").orEmpty()
        // A page with a scheme is used as it is; otherwise one slash joins base and path, e.g. a
        // base ending in "/portal/" and page "/visits" give ".../portal/visits", and an empty page
        // gives the base with one trailing slash.
        val url = if (Uri.parse(page).scheme != null) page
            else webBaseUri.toString().trimEnd('/') + "/" + page.trimStart('/')
        val token = authService.accessToken
        // The header goes only on this first request; without the flag or a token the page loads
        // plainly, with no error.
        if (args.getBoolean("authenticateRequest") && token != null) {
            viewMvc.webView?.loadUrl(url, mapOf("Authorization" to "Bearer $token"))
        } else {
            viewMvc.webView?.loadUrl(url)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregisterListener in onStop, so taps reach the activity only while it is
        // started.
        viewMvc.registerListener(this)
    }

    override fun onStop() {
        super.onStop()
        viewMvc.unregisterListener(this)
    }

    /**
     * The tapped tab is not passed on; finishing just reveals the screen underneath.
     */
    override fun onHomeTap() = finish()

    override fun onAppointmentsTap() = finish()

    override fun onMessagesTap() = finish()

    override fun onMedicalRecordsTap() = finish()

    override fun onMoreTap() = finish()

    override fun onCloseButtonTap() = finish()

    private companion object {
        // Maps each tab to its menu item id in the bottom navigation.
        val tabIds = mapOf(
            SelectedNavBarTab.HOME to R.id.navigation_home,
            SelectedNavBarTab.APPOINTMENTS to R.id.navigation_appointments,
            SelectedNavBarTab.MESSAGES to R.id.navigation_messages,
            SelectedNavBarTab.MEDICAL_RECORDS to R.id.navigation_medical_records,
            SelectedNavBarTab.MORE to R.id.navigation_more
        )
    }
}
