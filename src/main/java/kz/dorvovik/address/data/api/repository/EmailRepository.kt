/*
 * Flow-based contract for saving and reading the email. The save result is a nullable
 * ResponseBody.
 */
package kz.dorvovik.address.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.address.data.api.network.dto.CurrentEmailDto
import okhttp3.ResponseBody

interface EmailRepository {
    fun setNewEmail(
        email: CurrentEmailDto
    ): Flow<ResponseBody?>

    fun getCurrentEmail(): Flow<CurrentEmailDto>
}
