package kz.dorvovik.google_pay.enums.domain

import kz.dorvovik.google_pay.enums.data.repository.GooglePayRepository

/**
 * Has no members yet; it only holds the repository.
 */
class GooglePayInteractor(private val repository: GooglePayRepository)
