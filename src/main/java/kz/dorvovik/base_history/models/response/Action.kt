/*
 * Gson-mapped, parcelable action entry; the raw action string stays private and callers see only
 * its ActionType.
 */
package kz.dorvovik.base_history.models.response

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.dorvovik.base_history.models.enums.ActionType
import android.os.Parcelable

@Parcelize
data class Action(
    @SerializedName("action")
    private val action: String?,
    @SerializedName("name")
    val name: Type
) : Parcelable {
    /**
     * Recomputed on every read from the raw string, so a missing or unrecognised value yields
     * NOT_SET.
     */
    val actionType: ActionType
        get() = ActionType.byStringValue(action)
}
