/*
 * STAND-IN for the device's biometric prompt (androidx.biometric's BiometricPrompt with a
 * fingerprint or face), which Robolectric has no hardware for: it answers at once with [answer].
 * Tests set [answer]; the start command takes it from the environment variable MYUPMC_BIOMETRIC
 * (success, canceled, lockout, hardware_unavailable, none_enrolled). Not part of the app.
 */
package com.jalvanex.enterprises.myupmc.stubs

import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.shared.services.crypto.model.BiometricResult
import io.reactivex.rxjava3.core.Single

/**
 * Ignores the fragment and shows nothing, unlike BiometricPrompt, which waits for the user.
 */
object BiometricPromptStandIn {

    @Volatile
    var answer: BiometricResult = when (System.getenv("MYUPMC_BIOMETRIC")?.lowercase()) {
        "canceled" -> BiometricResult.Error.Canceled
        "lockout" -> BiometricResult.Error.Lockout
        "hardware_unavailable" -> BiometricResult.Error.HardwareUnavailable
        "none_enrolled" -> BiometricResult.Error.NoUserBiometricEntitiesEnrolled
        else -> BiometricResult.Success
    }

    /** The prompt as [fragment] would show it; answers [answer]. */
    fun authenticate(@Suppress("UNUSED_PARAMETER") fragment: Fragment): Single<BiometricResult> = Single.fromCallable { answer }
}
