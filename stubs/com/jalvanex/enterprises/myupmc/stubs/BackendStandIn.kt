/*
 * STAND-IN for the app's backend servers (not part of the app): one OkHttp MockWebServer on
 * 127.0.0.1 with a dispatcher of its own, its state kept in memory and seeded from
 * stubs/backend-data.json. start() sets the `myupmc.backend` system property, which points the
 * app's settings at it; requests for the hosts the code names (such as status.example) arrive here
 * with their original host in the X-Original-Host header (see CoreNetworkModule).
 * Tests change the answers through [state] (the seed's JSON, live) or the setters below.
 */
package com.jalvanex.enterprises.myupmc.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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

    /** Signed-in sessions: access token -> the account's commonUserId. */
    private val sessions = HashMap<String, String>()

    /** Routes ("METHOD host/path") that answer 503 while listed. */
    private val failingRoutes = HashSet<String>()

    /** Starts (or restarts) the server with fresh seed data; returns its base URL. */
    @Synchronized
    fun start(): String {
        shutdown()
        state = loadSeed()
        sessions.clear()
        failingRoutes.clear()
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

    /** Opens a session for an account of the data file, as a sign-in does; returns its access token. */
    fun openSession(username: String): String = synchronized(lock) {
        val account = state.getAsJsonArray("accounts").map { it.asJsonObject }
            .first { it.get("username").asString == username }
        val token = "token-${sessions.size + 1}"
        sessions[token] = account.get("commonUserId").asString
        token
    }

    /** Makes [route] ("METHOD host/path") answer 503, or answer normally again. */
    fun setFailing(route: String, failing: Boolean) = synchronized(lock) {
        if (failing) failingRoutes.add(route) else failingRoutes.remove(route)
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
                if (route in failingRoutes) return@synchronized MockResponse().setResponseCode(503)
                val user = request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { sessions[it] }
                when (route) {
                    "GET status.example/" -> json(state.get("systemStatus"))
                    // Medications: a user without an entry has no access to them (403).
                    "GET api.healthportal.example/medications" -> when {
                        user == null -> MockResponse().setResponseCode(401)
                        !state.getAsJsonObject("medications").has(user) -> MockResponse().setResponseCode(403)
                        else -> json(state.getAsJsonObject("medications").get(user))
                    }
                    "GET api.healthportal.example/medications/pharmacies" ->
                        if (user == null) MockResponse().setResponseCode(401) else json(pharmaciesOf(user))
                    "POST api.healthportal.example/medications/renewals" ->
                        if (user == null) MockResponse().setResponseCode(401) else requestRenewal(user, request)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }

        private fun pharmaciesOf(user: String): JsonArray {
            val pharmacies = state.getAsJsonObject("pharmacies")
            if (!pharmacies.has(user)) pharmacies.add(user, JsonArray())
            return pharmacies.getAsJsonArray(user)
        }

        /**
         * Accepts a renewal (kept in renewalRequests by user). A pharmacy the user typed in is saved
         * to the user's pharmacies, so the next pharmacy list has it.
         */
        private fun requestRenewal(user: String, request: RecordedRequest): MockResponse {
            val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
            val requests = state.getAsJsonObject("renewalRequests") ?: JsonObject().also { state.add("renewalRequests", it) }
            if (!requests.has(user)) requests.add(user, JsonArray())
            requests.getAsJsonArray(user).add(body)
            val text = body.getAsJsonObject("pharmacy")?.get("text")?.takeUnless { it.isJsonNull }?.asString
            val pharmacies = pharmaciesOf(user)
            if (text != null && pharmacies.none { it.asJsonObject.get("name")?.asString == text }) {
                pharmacies.add(JsonObject().apply {
                    addProperty("id", "p-custom-${pharmacies.size() + 1}")
                    addProperty("name", text)
                })
            }
            return MockResponse().setResponseCode(204)
        }

        private fun json(body: JsonElement?): MockResponse =
            if (body == null || body.isJsonNull) MockResponse().setResponseCode(503)
            else MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }
}
