/*
 * Gson model of the reason attached to a toggle. Both fields are nullable, so missing JSON keys
 * stay null.
 */
package kz.dorvovik.featuretoggleimpl.remote.model

import com.google.gson.annotations.SerializedName

class Cause(@SerializedName("key") val key: String?, @SerializedName("message") val message: String?)
