package com.jalvanex.enterprises.myupmc.insurance.dagger.forwarders

import android.os.Bundle
import com.jalvanex.enterprises.myupmc.insurance.healthplanmenu.HealthPlanMenuFragmentArgs
import javax.inject.Inject

/**
 * This is a _forwarder_, meant to interact with Navigation and to be used via dependency injection.
 */
class InsuranceGraphArgsForwarder @Inject constructor() {

    /**
     * Safe Args' fromBundle throws if a required argument is missing from the bundle.
     */
    fun getHealthPlanMenuFragmentArgs(bundle: Bundle) = HealthPlanMenuFragmentArgs.fromBundle(bundle)
}
