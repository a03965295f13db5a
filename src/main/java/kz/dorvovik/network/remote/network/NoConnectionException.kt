package kz.dorvovik.network.remote.network

import java.io.IOException

/**
 * Исключение при проблемах с сетью
 */
class NoConnectionException (
	message: String
) : IOException(message)
