// Stands in for the bank's backend, the server behind OpenApiClient.SERVER_URL
// (https://cards-api.example/), for the tests and the start command. It serves HTTPS on
// 127.0.0.1:443 with a certificate issued under the app's pinned CA (res/raw/simplycert.pem); the
// JVM resolves the host name to 127.0.0.1 through the hosts file beside this file
// (-Djdk.net.hosts.file=stubs/kz/dorvovik/backend/hosts). Each answer is computed from the request
// and the in-memory BankState; a path no route knows answers 404.
//
// Adding a job's endpoints: a file beside this one with the job's state class and a
// `fun Routes.xxxEndpoints(state: BankState)`, a field in BankState and a line in `routes`.
package kz.dorvovik.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.security.KeyFactory
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** What the bank holds: one part per group of endpoints. */
class BankState {
    val locale = LocaleState()
    val features = FeatureState()
    val user = UserState()
    val auth = AuthState()
    val session = SessionState()
    val notifications = NotificationState()
    val dashboard = DashboardState()
    val codeWords = CodeWordState()
    val cardIssue = CardIssueState()
    val identification = IdentificationState()
    val aml = AmlState()
    val settings = SettingsState()
    val cards = CardState()
    val history = HistoryState()
    val transfers = TransferState()
    val payments = PaymentState()
    val bonus = BonusState()
    val referral = ReferralState()
    val operationLog = OperationLogState()
    val topUp = TopUpState()
    val attachBalance = AttachBalanceState()
    val requestToPay = RequestToPayState()
    val liveness = LivenessState()

    /** Paths (as "top-up/limits") that the bank can't answer for now: each gets a 503. */
    val outages: MutableSet<String> = mutableSetOf()
}

/**
 * `BankBackend().start()` before the app's first call, `close()` after (one start per instance: a
 * new one for each test); the state can be read and changed in between. [dir] holds server.pem and
 * server.key (relative to the project directory, the working directory of Maven's tests).
 */
class BankBackend(
    val state: BankState = BankState(),
    private val port: Int = 443,
    private val dir: File = File("stubs/kz/dorvovik/backend"),
) : Closeable {

    private val routes = Routes().apply {
        startEndpoints(state)
        authEndpoints(state)
        sessionEndpoints(state)
        notificationEndpoints(state)
        dashboardEndpoints(state)
        codeWordEndpoints(state)
        cardIssueEndpoints(state)
        identificationEndpoints(state)
        amlEndpoints(state)
        settingsEndpoints(state)
        cardEndpoints(state)
        historyEndpoints(state)
        transferEndpoints(state)
        paymentEndpoints(state)
        bonusEndpoints(state)
        referralEndpoints(state)
        analyticsEndpoints(state)
        topUpEndpoints(state)
        attachBalanceEndpoints(state)
        requestToPayEndpoints(state)
        livenessEndpoints(state)
    }

    private val server = MockWebServer()

    fun start() {
        server.useHttps(socketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) {
                try {
                    if (request.requestUrl?.pathSegments?.joinToString("/") in state.outages) {
                        errorAnswer(503, "unavailable", "The service can't be reached")
                    } else {
                        routes.answer(request)
                    }
                } catch (e: Exception) {
                    errorAnswer(500, "internal_error", e.toString())
                }
            }
        }
        server.start(InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1)), port)
    }

    override fun close() {
        server.shutdown()
    }

    private fun socketFactory(): SSLSocketFactory {
        val cert = File(dir, "server.pem").inputStream().use {
            CertificateFactory.getInstance("X.509").generateCertificate(it)
        }
        val pem = File(dir, "server.key").readText()
        val der = Base64.getMimeDecoder().decode(
            pem.substringAfter("-----BEGIN PRIVATE KEY-----").substringBefore("-----END")
        )
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(der))
        val password = "stand-in".toCharArray()
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        keyStore.setKeyEntry("server", key, password, arrayOf(cert))
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagers.init(keyStore, password)
        val context = SSLContext.getInstance("TLS")
        context.init(keyManagers.keyManagers, null, null)
        return context.socketFactory
    }
}

/** A request as a route sees it: its path parameters, query, headers and body. */
class Call(val request: RecordedRequest, private val params: Map<String, String>) {

    fun path(name: String): String = params.getValue(name)

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)

    fun header(name: String): String? = request.getHeader(name)

    val bodyText: String by lazy { request.body.readUtf8() }

    val body: JsonElement by lazy { JsonParser.parseString(bodyText) }
}

/** The endpoints: a method and a path pattern ("mobile/i18n/{locale}") with its answer. */
class Routes {

    private class Route(val method: String, val pattern: List<String>, val answer: Call.() -> MockResponse)

    private val list = mutableListOf<Route>()

    fun get(path: String, answer: Call.() -> MockResponse) = add("GET", path, answer)
    fun post(path: String, answer: Call.() -> MockResponse) = add("POST", path, answer)
    fun put(path: String, answer: Call.() -> MockResponse) = add("PUT", path, answer)
    fun patch(path: String, answer: Call.() -> MockResponse) = add("PATCH", path, answer)
    fun delete(path: String, answer: Call.() -> MockResponse) = add("DELETE", path, answer)

    private fun add(method: String, path: String, answer: Call.() -> MockResponse) {
        list += Route(method, path.trim('/').split('/'), answer)
    }

    fun answer(request: RecordedRequest): MockResponse {
        val segments = request.requestUrl?.pathSegments.orEmpty()
        for (route in list) {
            if (route.method != request.method || route.pattern.size != segments.size) continue
            val params = mutableMapOf<String, String>()
            val matches = route.pattern.indices.all { i ->
                val part = route.pattern[i]
                if (part.startsWith("{") && part.endsWith("}")) {
                    params[part.substring(1, part.length - 1)] = segments[i]
                    true
                } else {
                    part == segments[i]
                }
            }
            if (matches) return route.answer(Call(request, params))
        }
        return errorAnswer(404, "not_found", "${request.method} ${request.path} is not served")
    }
}

private val gson = Gson()

/** A JSON answer: the value as Gson writes it (a map, a list, a data class, a Boolean...). */
fun json(value: Any?, code: Int = 200): MockResponse = MockResponse()
    .setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(gson.toJson(value))

/** An error answer in the shape HttpException reads: "message" (a code) and "description". */
fun errorAnswer(code: Int, message: String, description: String): MockResponse =
    json(mapOf("message" to message, "description" to description), code)
