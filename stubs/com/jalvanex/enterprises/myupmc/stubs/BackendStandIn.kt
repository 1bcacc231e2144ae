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
 * terms_check_failed: signed in but the terms check answers 500); a profile whose
 * "termsAndConditionVersion" differs from the seed's "termsAndConditionsVersion" has outdated
 * terms. A sign-in opens a session (openSession).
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
import okhttp3.mockwebserver.SocketPolicy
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

    /**
     * Opens a session for the account [commonUserId] (as a sign-in does) and returns its access
     * token; the user's paths answer requests that carry it.
     */
    fun openSession(commonUserId: String): String = synchronized(lock) {
        val sessions = state.getAsJsonObject("sessions") ?: JsonObject().also { state.add("sessions", it) }
        val token = "session-${sessions.size() + 1}-$commonUserId"
        sessions.addProperty(token, commonUserId)
        token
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
        private const val API = "api.healthportal.example"
        private val NO_APPOINTMENTS = JsonParser.parseString("""{"count":0,"limit":10,"offset":0,"results":[]}""")
        private val ARRIVAL = Regex("POST $API/appointments/([^/]+)/arrival")
        private val VIDEO_VISIT = Regex("GET $API/appointments/([^/]+)/video-visit")
        private val PROXY_NOTIFICATIONS = Regex("GET $API/notifications/([^/]+)")
        private val XEALTH_CONTENT = Regex("GET $API/xealth/content/([^/]+)")
        private val NO_XEALTH_CONTENT = JsonParser.parseString("""{"hasContent":false}""")
        private val PREFERENCES = Regex("(GET|PUT) $API/user/preferences/([^/]+)")
        private val CONTENTFUL = Regex("GET cdn.contentful.com/spaces/[^/]+/environments/[^/]+/(locales|content_types|entries)")

        override fun dispatch(request: RecordedRequest): MockResponse {
            val host = request.getHeader(CoreNetworkModule.ORIGINAL_HOST_HEADER) ?: ""
            val route = "${request.method} $host${request.requestUrl?.encodedPath}"
            return synchronized(lock) {
                when (route) {
                    "GET status.example/" -> json(state.get("systemStatus"))
                    "POST $API/auth/login" -> login(body(request))
                    "GET $API/auth/terms-and-conditions" -> termsAndConditions(request)
                    // Accepting sets the user's profile to the current version.
                    "POST $API/auth/terms-and-conditions/accept" -> forUser(request) { user ->
                        state.getAsJsonObject("profiles").getAsJsonObject(user)?.add("termsAndConditionVersion", state.get("termsAndConditionsVersion"))
                        MockResponse().setResponseCode(204)
                    }
                    "POST $API/auth/change-password" -> changePassword(request)
                    "GET content.myupmc.example/find-care" -> json(state.get("findCare"))
                    "GET content.myupmc.example/find-a-provider/suggestions" -> json(state.get("findAProviderSuggestions"))
                    "GET content.myupmc.example/other-care-options" -> json(state.get("otherCareOptions"))
                    "GET content.myupmc.example/find-locations" -> json(state.get("findLocations"))
                    "GET $API/user/metadata" -> forUser(request) { answer(state.getAsJsonObject("profiles").get(it)) }
                    "GET $API/appointments/upcoming" -> forUser(request) { answer(state.getAsJsonObject("appointments").get(it) ?: NO_APPOINTMENTS) }
                    "GET $API/notifications" -> forUser(request) { answer(notificationsOf(it)) }
                    "GET $API/notifications/all" -> forUser(request) { user ->
                        // The primary's counts (no relationshipId), then each proxy's.
                        val proxies = state.getAsJsonObject("profiles").getAsJsonObject(user)?.getAsJsonArray("epicProxies")
                        val ids = listOf<String?>(null) + (proxies ?: JsonArray()).map { it.asJsonObject.get("relationshipId").asString }
                        val counts = ids.map { notificationsOf(it ?: user) }
                        counts.firstOrNull { it.isJsonPrimitive }?.let { answer(it) } ?: json(JsonArray().apply {
                            ids.zip(counts).forEach { (id, list) ->
                                add(JsonObject().apply { addProperty("relationshipId", id); add("notifications", list) })
                            }
                        })
                    }
                    "GET $API/insurance/coverages" -> forUser(request) { answer(state.getAsJsonObject("coverages").get(it) ?: JsonArray()) }
                    "GET $API/insurance/chat-availability" -> forUser(request) {
                        // "noAnswer" leaves the request unanswered (the app's timeout then applies).
                        val chat = state.getAsJsonObject("chatAvailability").get(request.requestUrl?.queryParameter("memberId"))
                        if (chat?.isJsonPrimitive == true && chat.asString == "noAnswer") MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)
                        else answer(chat)
                    }
                    "GET $API/medications" -> forUser(request) { answer(state.getAsJsonObject("medications").get(it) ?: JsonArray()) }
                    "GET $API/medications/pharmacies" -> forUser(request) { answer(pharmaciesOf(it)) }
                    "POST $API/medications/renewals" -> forUser(request) { requestRenewal(it, request) }
                    // A one-time web sign-in token; a number in webSsoResponses for the user answers with that status.
                    "POST $API/auth/web-sso-token" -> forUser(request) { user ->
                        state.getAsJsonObject("webSsoResponses")?.get(user)?.let { answer(it) }
                            ?: json(JsonObject().apply { addProperty("token", "web-sso-${System.nanoTime()}") })
                    }
                    else -> withPathParameters(route, request)
                }
            }
        }

        private fun body(request: RecordedRequest): JsonObject =
            JsonParser.parseString(request.body.readUtf8()).asJsonObject

        private fun account(username: String?): JsonObject? =
            state.getAsJsonArray("accounts").map { it.asJsonObject }
                .firstOrNull { it.get("username").asString == username }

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
            return json(JsonObject().apply { addProperty("accessToken", openSession(account.get("commonUserId").asString)) })
        }

        private fun accountOf(commonUserId: String): JsonObject? =
            state.getAsJsonArray("accounts").map { it.asJsonObject }
                .firstOrNull { it.get("commonUserId").asString == commonUserId }

        private fun termsAndConditions(request: RecordedRequest): MockResponse = forUser(request) { user ->
            val account = accountOf(user) ?: return@forUser MockResponse().setResponseCode(401)
            if (account.get("state").asString == "terms_check_failed") return@forUser MockResponse().setResponseCode(500)
            val current = state.get("termsAndConditionsVersion").asString
            json(JsonObject().apply {
                add("acceptedVersion", state.getAsJsonObject("profiles").getAsJsonObject(user)?.get("termsAndConditionVersion"))
                addProperty("currentVersion", current)
            })
        }

        /** A temporary password changed this way makes the account active. */
        private fun changePassword(request: RecordedRequest): MockResponse {
            val change = body(request)
            val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
            val account = change.get("username")?.takeIf { !it.isJsonNull }?.let { account(it.asString) }
                ?: token?.let { state.getAsJsonObject("sessions")?.get(it)?.asString }?.let { accountOf(it) }
            if (account == null || account.get("password").asString != change.get("currentPassword")?.asString) {
                return MockResponse().setResponseCode(401)
            }
            account.addProperty("password", change.get("newPassword").asString)
            account.addProperty("state", "active")
            return MockResponse().setResponseCode(204)
        }

        /** Routes whose paths carry a value: the appointment, the proxy, the profile, Contentful's space. */
        private fun withPathParameters(route: String, request: RecordedRequest): MockResponse {
            ARRIVAL.matchEntire(route)?.let { match ->
                return forUser(request) { user -> arrive(user, match.groupValues[1]) }
            }
            VIDEO_VISIT.matchEntire(route)?.let { match ->
                return forUser(request) { user ->
                    val joinUrl = appointmentOf(user, match.groupValues[1])?.get("joinUrl")
                        ?: return@forUser MockResponse().setResponseCode(404)
                    json(JsonObject().apply { add("joinUrl", joinUrl) })
                }
            }
            PROXY_NOTIFICATIONS.matchEntire(route)?.let { match ->
                return forUser(request) { answer(notificationsOf(match.groupValues[1])) }
            }
            XEALTH_CONTENT.matchEntire(route)?.let { match ->
                return forUser(request) { answer(state.getAsJsonObject("xealthContent").get(match.groupValues[1]) ?: NO_XEALTH_CONTENT) }
            }
            CONTENTFUL.matchEntire(route)?.let { match ->
                return contentful(match.groupValues[1], request)
            }
            PREFERENCES.matchEntire(route)?.let { match ->
                return forUser(request) { user -> preferences(user, match.groupValues[1], match.groupValues[2], request) }
            }
            return MockResponse().setResponseCode(404)
        }

        /** The account of the request's access token, or 401 without a session. */
        private fun forUser(request: RecordedRequest, answer: (String) -> MockResponse): MockResponse {
            val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
            val user = token?.let { state.getAsJsonObject("sessions")?.get(it)?.asString }
                ?: return MockResponse().setResponseCode(401)
            return answer(user)
        }

        private fun notificationsOf(profileId: String): JsonElement =
            state.getAsJsonObject("notifications").get(profileId) ?: JsonArray()

        private fun appointmentOf(user: String, csn: String): JsonObject? =
            state.getAsJsonObject("appointments").get(user)?.takeIf { it.isJsonObject }?.asJsonObject
                ?.getAsJsonArray("results")?.map { it.asJsonObject }
                ?.firstOrNull { appointment -> appointment.getAsJsonArray("ids").any { it.asJsonObject.get("id").asString == csn } }

        /**
         * "I've arrived": the answer set for the appointment in arrivalResponses (e.g. 501, check
         * in at the front desk), else the appointment is checked in (204).
         */
        private fun arrive(user: String, csn: String): MockResponse {
            state.getAsJsonObject("arrivalResponses")?.get(csn)?.let { return answer(it) }
            val appointment = appointmentOf(user, csn) ?: return MockResponse().setResponseCode(404)
            appointment.addProperty("epicECheckInStatus", "COMPLETED_CHECK_IN")
            return MockResponse().setResponseCode(204)
        }

        /**
         * The user's notification preferences of one channel ("email", "sms"). A PUT saves the
         * posted ones (by id) and answers 204, or answers the status set for the channel in
         * preferenceUpdateResponses: 207 saves only the first posted one (a partial save), any
         * other status saves none.
         */
        private fun preferences(user: String, method: String, type: String, request: RecordedRequest): MockResponse {
            val stored = state.getAsJsonObject("preferences").getAsJsonObject(user)?.get(type)
            if (method == "GET" || stored == null || !stored.isJsonArray) return answer(stored)
            val posted = JsonParser.parseString(request.body.readUtf8()).asJsonArray.map { it.asJsonObject }
            val status = state.getAsJsonObject("preferenceUpdateResponses")?.get(type)?.asInt ?: 204
            val saved = when (status) {
                204 -> posted
                207 -> posted.take(1)
                else -> emptyList()
            }
            saved.forEach { preference ->
                stored.asJsonArray.map { it.asJsonObject }.firstOrNull { it.get("id") == preference.get("id") }
                    ?.add("enabled", preference.get("enabled"))
            }
            return MockResponse().setResponseCode(status)
        }

        /**
         * Contentful's delivery API, as the SDK calls it: the locales, the content types and the
         * entries of a content type (optionally of one purpose), linked entries included.
         */
        private fun contentful(resource: String, request: RecordedRequest): MockResponse {
            val url = request.requestUrl!!
            // The locale list is fixed to one en-US locale whatever the space holds, unlike
            // Contentful, which answers the space's own locales. Only the sys.id, content_type and
            // fields.purpose query filters are applied; others are ignored.
            val items: List<JsonElement> = when (resource) {
                "locales" -> listOf(JsonParser.parseString(
                    """{"sys":{"id":"en-US","type":"Locale"},"code":"en-US","name":"English (United States)","default":true,"fallbackCode":null}"""
                ))
                "content_types" -> state.getAsJsonArray("contentTypes").filter { type ->
                    url.queryParameter("sys.id")?.let { it == type.asJsonObject.getAsJsonObject("sys").get("id").asString } ?: true
                }
                else -> state.getAsJsonArray("contentEntries").filter { entry ->
                    val sys = entry.asJsonObject.getAsJsonObject("sys")
                    val fields = entry.asJsonObject.getAsJsonObject("fields")
                    // A request without content_type matches no entry here, unlike Contentful,
                    // which then answers entries of every type.
                    url.queryParameter("content_type") == sys.getAsJsonObject("contentType").getAsJsonObject("sys").get("id").asString &&
                        url.queryParameter("fields.purpose")?.let { it == fields.get("purpose")?.asString } ?: true
                }
            }
            return json(JsonObject().apply {
                add("sys", JsonObject().apply { addProperty("type", "Array") })
                addProperty("total", items.size)
                // Skip and limit are fixed and every match comes in one page, unlike Contentful,
                // which pages by the request's skip and limit.
                addProperty("skip", 0)
                addProperty("limit", 1000)
                add("items", JsonArray().apply { items.forEach { add(it) } })
                if (resource == "entries") {
                    // As Contentful does: the other entries (linked ones among them), not the items again.
                    val others = state.getAsJsonArray("contentEntries").filter { it !in items }
                    // Includes hold entries only and never assets, unlike Contentful, which also
                    // includes linked assets.
                    add("includes", JsonObject().apply { add("Entry", JsonArray().apply { others.forEach { add(it) } }) })
                }
            })
        }

        private fun pharmaciesOf(user: String): JsonElement {
            val pharmacies = state.getAsJsonObject("pharmacies")
            return pharmacies.get(user) ?: JsonArray().also { pharmacies.add(user, it) }
        }

        /**
         * A renewal request, kept in renewalRequests by user (a number there answers with that
         * status). A pharmacy the user typed in is added to the user's pharmacies, so the next
         * pharmacy list has it.
         */
        private fun requestRenewal(user: String, request: RecordedRequest): MockResponse {
            val requests = state.getAsJsonObject("renewalRequests") ?: JsonObject().also { state.add("renewalRequests", it) }
            val usersRequests = requests.get(user) ?: JsonArray().also { requests.add(user, it) }
            if (!usersRequests.isJsonArray) return answer(usersRequests)
            val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
            usersRequests.asJsonArray.add(body)
            val text = body.getAsJsonObject("pharmacy")?.get("text")?.asString
            val pharmacies = pharmaciesOf(user)
            if (text != null && pharmacies.isJsonArray && pharmacies.asJsonArray.none { it.asJsonObject.get("name")?.asString == text }) {
                pharmacies.asJsonArray.add(JsonObject().apply {
                    addProperty("id", "p-custom-${pharmacies.asJsonArray.size() + 1}")
                    addProperty("name", text)
                })
            }
            return MockResponse().setResponseCode(204)
        }

        /** A number answers with that status code; anything else is the JSON body. */
        private fun answer(body: JsonElement?): MockResponse =
            if (body != null && body.isJsonPrimitive && body.asJsonPrimitive.isNumber) MockResponse().setResponseCode(body.asInt)
            else json(body)

        private fun json(body: JsonElement?): MockResponse =
            if (body == null || body.isJsonNull) MockResponse().setResponseCode(503)
            else MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }
}
