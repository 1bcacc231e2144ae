/*
 * TEST HELPER (not part of the app): leaves the app signed in as a login would, without the login
 * screen: opens a session at the backend stand-in and puts its token into the app's AuthService.
 * The Hilt entry point lives here, with the app's sources, because Hilt builds the app's
 * component from those only (a test-source entry point would not be part of it).
 */
package com.jalvanex.enterprises.myupmc.stubs

import android.app.Application
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AuthServiceEntryPoint {
    fun authService(): AuthService
}

object SignedInSession {
    /** Signs [username] (an account of stubs/backend-data.json) in; the stand-in must be running. */
    fun open(application: Application, username: String = "patient") {
        val authService = EntryPointAccessors.fromApplication(application, AuthServiceEntryPoint::class.java).authService()
        authService.accessToken = BackendStandIn.openSession(username)
        authService.termsAndConditionsVersionUpToDate = true
    }
}
