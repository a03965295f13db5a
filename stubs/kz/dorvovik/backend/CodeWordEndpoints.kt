// Stands in for the bank's backend: the code word (ICodeWordApiClient) that CodeWordFragment and
// AddCodeWordOtpFragment set through CodeWordViewModel -- the request that sends an SMS code for a
// new code word and its confirmation with that code. A confirmed code word is what
// user/codeword/verify (SessionEndpoints.kt) then reads back.
package kz.dorvovik.backend

/** The code words asked for (by their id) and those that an SMS code confirmed, per phone. */
class CodeWordState {

    class Request(val id: Long, val phone: String, val codeword: String, val hint: String)

    val requests: MutableMap<Long, Request> = mutableMapOf()

    /** The confirmed code word of each phone: the word and its question (hint). */
    val words: MutableMap<String, Pair<String, String>> = mutableMapOf()

    var nextId = 1000L
}

fun Routes.codeWordEndpoints(state: BankState) {
    val words = state.codeWords

    post("user/codeword/add/request") {
        val user = user(state) ?: return@post unauthorized()
        val sent = body.asJsonObject
        val codeword = sent.get("codeword")?.asString.orEmpty()
        if (codeword.length < 3) return@post errorAnswer(400, "codeword.invalid", "The code word is too short")
        val request = CodeWordState.Request(words.nextId++, user.phone, codeword, sent.get("hint")?.asString.orEmpty())
        words.requests[request.id] = request
        state.auth.sendCode(user.phone)
        json(mapOf(
            "type" to "OTP",
            "otpParams" to mapOf("lifeTime" to state.auth.codeLifetime, "maxFail" to state.auth.codeAttempts),
            "codewordId" to request.id,
        ))
    }

    put("user/codeword/add/confirm/{codewordId}") {
        val user = user(state) ?: return@put unauthorized()
        val request = path("codewordId").toLongOrNull()?.let { words.requests[it] }?.takeIf { it.phone == user.phone }
            ?: return@put errorAnswer(404, "codeword.not_found", "No such code word request")
        if (state.auth.sentCodes[user.phone] != body.asJsonObject.get("otp")?.asString) {
            return@put errorAnswer(400, "otp.invalid", "The code is wrong")
        }
        state.auth.sentCodes.remove(user.phone)
        words.requests.remove(request.id)
        words.words[user.phone] = request.codeword to request.hint
        user.hasCodeWord = true
        json(true)
    }
}
