/*
 * Implements the visa alias interactor by forwarding each call to one of two repositories. Alias
 * lookup, creation, update and deletion by card uid go to the attach repository, and transfer
 * calls go to the transfer repository. Only the two transfer check calls change their arguments,
 * normalizing the phone number first. Every other argument passes through unchanged.
 */
package kz.dorvovik.visaAliasImpl.network.interactor

import java.math.BigDecimal

import kz.dorvovik.visaAliasApi.network.interactor.VisaAliasInteractor
import kz.dorvovik.visaAliasApi.network.model.VisaAliasAttach
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransfer
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransferWay
import kz.dorvovik.visaAliasApi.network.model.VisaTransferMode
import kz.dorvovik.visaAliasApi.network.repo.VisaAliasAttachRepository
import kz.dorvovik.visaAliasApi.network.repo.VisaAliasTransferRepository

import okhttp3.ResponseBody

class VisaAliasInteractorImpl(
    private val visaAttachRepo: VisaAliasAttachRepository,
    private val visaTransferRepo: VisaAliasTransferRepository
) : VisaAliasInteractor {

    /**
     * Removes spaces, replaces a leading 8 with 7, then drops every plus sign. For example, "8 701
     * 123 45 67" becomes "87011234567" and then "77011234567", while "+7 701 123 45 67" becomes
     * "77011234567". The 8 check runs before the plus is removed, so "+8..." keeps its 8.
     */
    private fun getCorrectPhoneNumber(phone: String): String {
        var correctPhoneNumber = phone.replace(" ", "")
        if (correctPhoneNumber.startsWith("8")) {
            correctPhoneNumber = correctPhoneNumber.replaceFirst("8", "7")
        }
        // Any "+" is removed from the returned number
        correctPhoneNumber = correctPhoneNumber.replace(" ", "")
            .replace("+", "")
        return correctPhoneNumber
    }

    override suspend fun checkVisaAliasTransfer(phone: String): List<VisaAliasTransferWay> {
        val correctPhoneNumber = getCorrectPhoneNumber(phone)
        return visaTransferRepo.checkVisaAliasTransfer(phone = correctPhoneNumber)
    }

    /**
     * The mode string is passed on as given and is not checked here.
     */
    override suspend fun checkVisaAliasTransferInit(phone: String, mode: String): VisaAliasTransfer {
        val correctPhoneNumber = getCorrectPhoneNumber(phone)
        return visaTransferRepo.checkVisaAliasTransferInit(
            phone = correctPhoneNumber,
            mode = mode
        )
    }

    /**
     * The repository result is cast to ResponseBody, and a result of any other type makes the cast
     * throw ClassCastException.
     */
    override suspend fun confirmTransfer(transferId: String, otpCode: String): ResponseBody {
        return visaTransferRepo.confirmTransfer(
            transferId = transferId,
            otpCode = otpCode
        ) as ResponseBody
    }

    /**
     * All arguments are forwarded unchanged, including a null comment and the amount's BigDecimal
     * scale.
     */
    override suspend fun createTransfer(
        transferId: String,
        cardUid: String,
        comment: String?,
        amount: BigDecimal
    ): VisaTransferMode {
        return visaTransferRepo.createTransfer(
            transferId = transferId,
            cardUid = cardUid,
            comment = comment,
            amount = amount
        )
    }

    override suspend fun deleteVisaAlias(cardUid: String): VisaAliasAttach {
        return visaAttachRepo.deleteVisaAlias(cardUid = cardUid)
    }

    override suspend fun getVisaAlias(cardUid: String): VisaAliasAttach {
        return visaAttachRepo.getVisaAlias(cardUid = cardUid)
    }

    override suspend fun postVisaAlias(cardUid: String): VisaAliasAttach {
        return visaAttachRepo.postVisaAlias(cardUid = cardUid)
    }

    override suspend fun putVisaAlias(cardUid: String, isDefault: Boolean): VisaAliasAttach {
        return visaAttachRepo.putVisaAlias(cardUid = cardUid, isDefault = isDefault)
    }
}
