package kz.galritro.verilive.sdk.data.verification

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.galritro.verilive.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.verilive.sdk.data.verification.source.VerificationDataSource
import kz.galritro.verilive.sdk.domain.config.NetworkConfig
import kz.galritro.verilive.sdk.domain.verification.BestFrameParams
import kz.galritro.verilive.sdk.domain.verification.SessionVideoParams
import kz.galritro.verilive.sdk.domain.verification.VerificationParams

/**
 * Runs the session's requests off the main thread.
 */
class VerificationRepository(networkConfig: NetworkConfig) {

    private val dataSource = VerificationDataSource(networkConfig)

    suspend fun sendForVerifications(params: VerificationParams): Result<VerificationUpdate> =
        withContext(Dispatchers.IO) { dataSource.sendForVerifications(params) }

    suspend fun sendBestFrame(params: BestFrameParams): Result<Unit> =
        withContext(Dispatchers.IO) { dataSource.sendBestFrame(params.image) }

    suspend fun sendSessionVideo(params: SessionVideoParams): Result<Unit> =
        withContext(Dispatchers.IO) { dataSource.sendVideo(params.video) }
}
