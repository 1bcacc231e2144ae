/*
 * Makes a Callback Parcelable by wrapping it in a Parcelize data class.
 */
package com.jalvanex.enterprises.myupmc.mvc.listeners

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ParcelizableListener(
    val callback: Callback
) : Parcelable
