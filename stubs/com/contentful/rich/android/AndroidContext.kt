/*
 * STAND-IN for contentful's Android rich-text renderer (com.contentful.rich.android, not served by
 * any registry here): only the members the app calls. Not part of the app.
 */
package com.contentful.rich.android

import android.content.Context

/** What the processor renders for: the Android context. */
open class AndroidContext(val context: Context)
