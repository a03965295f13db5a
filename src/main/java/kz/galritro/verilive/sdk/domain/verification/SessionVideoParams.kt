/*
 * Wraps one video file in an inline value class, used as a parameter.
 */
package kz.galritro.verilive.sdk.domain.verification

import java.io.File

@JvmInline
value class SessionVideoParams(
    val video: File
)
