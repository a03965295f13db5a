package kz.dorvovik.requestToPay.presentation.util

/**
 * Declares RtpConstants with no body, so it holds no values.
 */
class RtpConstants
