package com.jalvanex.enterprises.myupmc.insurance

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the insurance graph (the health plan menu first), opened from More's health plan tap.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class InsuranceActivity : Hilt_InsuranceActivity() {

    /**
     * Hilt injects this activity inside super.onCreate, before the layout is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.insurance_activity)
    }
}
