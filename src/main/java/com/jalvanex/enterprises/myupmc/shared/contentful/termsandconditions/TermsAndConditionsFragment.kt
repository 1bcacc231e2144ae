/*
 * Shows a fixed layout with no arguments, listeners or state of its own.
 */
package com.jalvanex.enterprises.myupmc.shared.contentful.termsandconditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The terms and conditions page, opened from the login and onboarding screens.
 */
@AndroidEntryPoint(Fragment::class)
class TermsAndConditionsFragment : Hilt_TermsAndConditionsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.terms_and_conditions_fragment, container, false)
    }
}
