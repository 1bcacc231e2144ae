/*
 * STAND-IN for the app's backend servers (not part of the app): one OkHttp MockWebServer on
 * 127.0.0.1 with a dispatcher of its own, its state kept in memory and seeded from
 * stubs/backend-data.json. start() sets the `myupmc.backend` system property, which points the
 * app's settings at it; requests for the hosts the code names (such as status.example) arrive here
 * with their original host in the X-Original-Host header (see CoreNetworkModule).
 * Tests change the answers through [state] (the seed's JSON, live) or the setters below.
 *
 * Sign-in (api.healthportal.example/auth/...): username and password are checked against the
 * seed's "accounts"; an account's "state" picks the answer the app maps to each sign-in error
 * (locked 423, temporary_password 403, server_error 500, timeout 504, unknown 400,
 * terms_check_failed: signed in but the terms check answers 500); "acceptedTermsVersion" below the
 * seed's "termsAndConditionsVersion" means outdated terms. Tokens live in memory until restart.
 */
package com.jalvanex.enterprises.myupmc.stubs

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.CoreNetworkModule
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress

object BackendStandIn {

    private var server: MockWebServer? = null
    private val lock = Any()

    /** The backend's data, seeded from backend-data.json at each start(). */
    @Volatile
    var state: JsonObject = JsonObject()

    /** Starts (or restarts) the server with fresh seed data; returns its base URL. */
    /** Signed-in sessions: access token to account. */
    private val sessions = mutableMapOf<String, JsonObject>()

    @Synchronized
    fun start(): String {
        shutdown()
        state = loadSeed()
        sessions.clear()
        val started = MockWebServer()
        started.dispatcher = Router
        started.start(InetAddress.getByName("127.0.0.1"), 0)
        server = started
        val base = "http://127.0.0.1:${started.port}"
        System.setProperty(BuildConstantsModule.BACKEND_PROPERTY, base)
        return base
    }

    @Synchronized
    fun shutdown() {
        server?.shutdown()
        server = null
        System.clearProperty(BuildConstantsModule.BACKEND_PROPERTY)
    }

    /** The system status answer (SystemStatusInfo JSON); null makes the status call fail (503). */
    fun setSystemStatus(json: String?) = synchronized(lock) {
        state.add("systemStatus", json?.let { JsonParser.parseString(it) })
    }

    private fun loadSeed(): JsonObject {
        val text = BackendStandIn::class.java.getResourceAsStream("/backend-data.json")?.use { it.reader().readText() }
            ?: File("stubs/backend-data.json").readText()
        return JsonParser.parseString(text).asJsonObject
    }

    /**
     * Routes on "METHOD host/path" for requests sent to a named host, "METHOD /path" for requests
     * sent to the base URL itself. A new path is one more branch.
     */
    private object Router : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val host = request.getHeader(CoreNetworkModule.ORIGINAL_HOST_HEADER) ?: ""
            val route = "${request.method} $host${request.requestUrl?.encodedPath}"
            return synchronized(lock) {
                when (route) {
                    "GET status.example/" -> json(state.get("systemStatus"))
                    "POST api.healthportal.example/auth/login" -> login(body(request))
                    "GET api.healthportal.example/auth/terms-and-conditions" -> termsAndConditions(request)
                    "POST api.healthportal.example/auth/change-password" -> changePassword(request)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }

        private fun body(request: RecordedRequest): JsonObject =
            JsonParser.parseString(request.body.readUtf8()).asJsonObject

        private fun account(username: String?): JsonObject? =
            state.getAsJsonArray("accounts").map { it.asJsonObject }
                .firstOrNull { it.get("username").asString == username }

        /** The account of the request's bearer token, null when it has none or an unknown one. */
        fun signedInAccount(request: RecordedRequest): JsonObject? =
            sessions[request.getHeader("Authorization")?.removePrefix("Bearer ")]

        private fun login(credentials: JsonObject): MockResponse {
            val account = account(credentials.get("username")?.asString)
            if (account == null || account.get("password").asString != credentials.get("password")?.asString) {
                return MockResponse().setResponseCode(401)
            }
            val code = when (account.get("state").asString) {
                "locked" -> 423
                "temporary_password" -> 403
                "server_error" -> 500
                "timeout" -> 504
                "unknown" -> 400
                else -> 200
            }
            if (code != 200) return MockResponse().setResponseCode(code)
            val token = UUID.randomUUID().toString()
            sessions[token] = account
            return json(JsonObject().apply { addProperty("accessToken", token) })
        }

        private fun termsAndConditions(request: RecordedRequest): MockResponse {
            val account = signedInAccount(request) ?: return MockResponse().setResponseCode(401)
            if (account.get("state").asString == "terms_check_failed") return MockResponse().setResponseCode(500)
            val current = state.get("termsAndConditionsVersion").asString
            return json(JsonObject().apply {
                addProperty("acceptedVersion", account.get("acceptedTermsVersion")?.asString ?: current)
                addProperty("currentVersion", current)
            })
        }

        /** A temporary password changed this way makes the account active. */
        private fun changePassword(request: RecordedRequest): MockResponse {
            val change = body(request)
            val account = change.get("username")?.takeIf { !it.isJsonNull }?.let { account(it.asString) }
                ?: signedInAccount(request)
            if (account == null || account.get("password").asString != change.get("currentPassword")?.asString) {
                return MockResponse().setResponseCode(401)
            }
            account.addProperty("password", change.get("newPassword").asString)
            account.addProperty("state", "active")
            return MockResponse().setResponseCode(204)
        }

        private fun json(body: JsonElement?): MockResponse =
            if (body == null || body.isJsonNull) MockResponse().setResponseCode(503)
            else MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }
}
