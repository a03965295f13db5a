/*
 * API error that carries the failed response, with accessors that read error text from its JSON
 * body.
 */
package kz.dorvovik.network.remote.network

import java.io.IOException
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Исключение Api
 */
class HttpException(message: String, val response: Response) : IOException(message) {

	// The response body can be read only once, so its text is kept for later calls
	private var bodyText: String? = null

	/**
	 * Returns null when there is no body or the body is not JSON. The text is cached before
	 * parsing, so the body is read only once.
	 */
	fun getJsonBody() : JSONObject? {
		if (response.body != null) {
			try {
				val text = bodyText ?: response.body!!.string().also { bodyText = it }
				return JSONObject(text)
			} catch (e: JSONException) {
			}
		}
		return null
	}

	/**
	 * For example, {"description":"Limit exceeded"} gives "Limit exceeded", while a missing key or
	 * a non-JSON body falls back to the status message.
	 */
	override val message: String?
		get() {
			return if (getJsonBody() != null) {
				try {
					getJsonBody()?.getString("description")
				} catch (e: JSONException) {
					super.message
				}
			}  else {
				super.message
			}
		}

	/**
	 * Works the same way as message, but reads the "message" field.
	 */
	fun getServerMessage() : String? {
		return if (getJsonBody() != null) {
			try {
				getJsonBody()?.getString("message")
			} catch (e: JSONException) {
				super.message
			}
		}  else {
			super.message
		}
	}
}
