package com.jalvanex.enterprises.myupmc.xealth.services

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/** Whether each profile (by id) has Xealth content, as FetchXealthContent found; one instance for the app. */
@Singleton
class XealthContentStore @Inject constructor() {
    /**
     * A concurrent map, so it can be written, read and cleared from different threads.
     */
    val hasContentByProfile = ConcurrentHashMap<String, Boolean>()
}
