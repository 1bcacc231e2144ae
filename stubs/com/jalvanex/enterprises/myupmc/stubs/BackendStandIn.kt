/*
 * STAND-IN for the app's backend servers (not part of the app): one OkHttp MockWebServer on
 * 127.0.0.1 with a dispatcher of its own, its state kept in memory and seeded from
 * stubs/backend-data.json. start() sets the `myupmc.backend` system property, which points the
 * app's settings at it; requests for the hosts the code names (such as status.example) arrive here
 * with their original host in the X-Original-Host header (see CoreNetworkModule).
 * Tests change the answers through [state] (the seed's JSON, live) or the setters below.
 */
package com.jalvanex.enterprises.myupmc.stubs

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

    /** Starts (or restarts) the server with fresh seed data; returns its base URL. */
    @Synchronized
    fun start(): String {
        shutdown()
        state = loadSeed()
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
                    "GET content.myupmc.example/find-care" -> json(state.get("findCare"))
                    "GET content.myupmc.example/find-a-provider/suggestions" -> json(state.get("findAProviderSuggestions"))
                    "GET content.myupmc.example/other-care-options" -> json(state.get("otherCareOptions"))
                    "GET content.myupmc.example/find-locations" -> json(state.get("findLocations"))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }

        private fun json(body: JsonElement?): MockResponse =
            if (body == null || body.isJsonNull) MockResponse().setResponseCode(503)
            else MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }
}
