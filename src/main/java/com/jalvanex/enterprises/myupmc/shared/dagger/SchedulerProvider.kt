/*
 * Holds the two schedulers the use cases pass to subscribeOn for work and to observeOn for
 * delivering results.
 */
package com.jalvanex.enterprises.myupmc.shared.dagger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class SchedulerProvider @Inject constructor() {
    val io: Scheduler = Schedulers.io()

    val ui: Scheduler = AndroidSchedulers.mainThread()
}
