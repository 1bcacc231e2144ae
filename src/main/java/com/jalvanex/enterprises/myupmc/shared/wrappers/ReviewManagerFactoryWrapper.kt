/*
 * Creates a Play in-app review ReviewManager for the given context on each call, through an
 * injectable instance.
 */
package com.jalvanex.enterprises.myupmc.shared.wrappers

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject

class ReviewManagerFactoryWrapper @Inject constructor() {
    fun create(context: Context): ReviewManager = ReviewManagerFactory.create(context)
}
