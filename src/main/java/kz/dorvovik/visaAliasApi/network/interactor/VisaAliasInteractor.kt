package kz.dorvovik.visaAliasApi.network.interactor

import java.math.BigDecimal

import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransfer
import kz.dorvovik.visaAliasApi.network.model.VisaTransferMode

/**
 * Every call suspends, and failures come back as BackError on the Either's left side.
 */
interface VisaAliasInteractor {

    suspend fun getVisaAlias(
        pan: String,
    ): Either<BackError, VisaTransferMode>

    suspend fun postVisaAlias(
        pan: String,
    ): Either<BackError, String>

    suspend fun putVisaAlias(
        pan: String,
        isDefault: Boolean,
    ): Either<BackError, String>

    /**
     * Takes amount as text, unlike createTransfer, which takes a BigDecimal.
     */
    suspend fun checkVisaAliasTransferInit(
        pan: String,
        amount: String,
    ): Either<BackError, VisaAliasTransfer>

    suspend fun checkVisaAliasTransfer(transferID: String): Either<BackError, VisaAliasTransfer>

    suspend fun confirmTransfer(
        transferId: String,
        code: String,
    ): Either<BackError, SourceDestinationPanGsonDTO>

    /**
     * Success can carry a null String.
     */
    suspend fun createTransfer(
        destinationPan: String,
        transferID: String,
        sourcePan: String,
        amount: BigDecimal,
    ): Either<BackError, String?>

    suspend fun deleteVisaAlias(pan: String): Either<BackError, String>
}
