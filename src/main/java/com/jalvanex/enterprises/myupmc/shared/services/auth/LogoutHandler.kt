package com.jalvanex.enterprises.myupmc.shared.services.auth

/**
 * Implemented by services that hold per-user data; registered with [AuthService] at startup and
 * told when the user logs out.
 */
interface LogoutHandler {
    /**
     * This runs under AuthService's lock, after its session fields are cleared.
     */
    fun onLogout()
}
