/*
 * Application class that Hilt turns into the root of dependency injection.
 */
package com.jalvanex.enterprises.myupmc

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App()
