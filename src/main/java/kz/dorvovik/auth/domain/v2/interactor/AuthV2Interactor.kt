package kz.dorvovik.auth.domain.v2.interactor

import kz.dorvovik.auth.data.api.repository.AuthRepositoryV2
import kz.dorvovik.auth.domain.v2.mapper.AuthNextFactorMapper

/**
 * Fields stay public because the transform classes read nextFactorMapper directly.
 */
class AuthV2Interactor(
    val authRepository: AuthRepositoryV2,
    val nextFactorMapper: AuthNextFactorMapper,
)
