/*
 * Adapts a flow of MFA responses into domain entities: invoke collects the source and emits each
 * response, mapped by the interactor's next-factor mapper, into the given collector.
 */
package kz.dorvovik.auth.domain.v2.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.dorvovik.auth.data.api.network.dto.response.v2.AuthMfaResponse
import kz.dorvovik.auth.domain.v2.entity.AuthMfaEntity

class AuthConfirmTransform(
    private val flow: Flow<AuthMfaResponse>,
    private val interactor: AuthV2Interactor,
) {
    suspend operator fun invoke(collector: FlowCollector<AuthMfaEntity>) {
        flow.collect { collector.emit(interactor.nextFactorMapper.toAuthMfaEntity(it)) }
    }
}
