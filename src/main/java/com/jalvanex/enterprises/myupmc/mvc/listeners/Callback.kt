package com.jalvanex.enterprises.myupmc.mvc.listeners

/**
 * Call back for various kinds of things
 */
typealias Callback = () -> Unit
