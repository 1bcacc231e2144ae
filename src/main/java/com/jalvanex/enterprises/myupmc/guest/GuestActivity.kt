package com.jalvanex.enterprises.myupmc.guest

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalvanex.enterprises.myupmc.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Guest mode, opened by "continue as guest" on the login and onboarding screens.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class GuestActivity : Hilt_GuestActivity() {

    /**
     * Hilt injects this activity inside super.onCreate, so injected fields are ready before the
     * layout is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.guest_activity)
    }
}
