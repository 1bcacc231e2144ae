/*
 * Holds the three nullable string arguments of the health plan menu screen under the keys
 * coverageType, memberId and title, and converts them to and from a Bundle or a SavedStateHandle.
 * The readers require every key to be present but accept a null value under it, so a null written
 * by toBundle or toSavedStateHandle reads back as null instead of failing.
 */
package com.jalvanex.enterprises.myupmc.insurance.healthplanmenu

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HealthPlanMenuFragmentArgs(
    val coverageType: String?,
    val memberId: String?,
    val title: String?
) : NavArgs {
    /**
     * Every key is written even when its value is null, so all three keys are always present and
     * fromBundle accepts the result.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("coverageType", this.coverageType)
        result.putString("memberId", this.memberId)
        result.putString("title", this.title)
        return result
    }

    /**
     * Like toBundle, this sets all three keys, nulls included, which satisfies the contains checks
     * in fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("coverageType", this.coverageType)
        result.set("memberId", this.memberId)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthPlanMenuFragmentArgs {
            // The bundle is given this class's loader before any value is read, so it uses that
            // loader when it unparcels its contents.
            bundle.classLoader = HealthPlanMenuFragmentArgs::class.java.classLoader
            val __coverageType : String?
            if (bundle.containsKey("coverageType")) {
                __coverageType = bundle.getString("coverageType")
            } else {
                throw IllegalArgumentException("Required argument \"coverageType\" is missing and does not have an android:defaultValue")
            }
            val __memberId : String?
            if (bundle.containsKey("memberId")) {
                __memberId = bundle.getString("memberId")
            } else {
                throw IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle holding all three keys with memberId set to null yields args
            // whose memberId is null, while a bundle lacking title throws even when the other two
            // keys are present.
            return HealthPlanMenuFragmentArgs(__coverageType, __memberId, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HealthPlanMenuFragmentArgs {
            val __coverageType : String?
            if (savedStateHandle.contains("coverageType")) {
                __coverageType = savedStateHandle["coverageType"]
            } else {
                throw IllegalArgumentException("Required argument \"coverageType\" is missing and does not have an android:defaultValue")
            }
            val __memberId : String?
            if (savedStateHandle.contains("memberId")) {
                __memberId = savedStateHandle["memberId"]
            } else {
                throw IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return HealthPlanMenuFragmentArgs(__coverageType, __memberId, __title)
        }
    }
}
