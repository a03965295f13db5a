/*
 * The four scopes a QnaItem can carry in its scope field.
 */
package kz.dorvovik.feature_qna.data.network.dto

enum class QnaScope  {
    BONUS,
    TOP_UP,
    REFERRAL_I,
    REFERRAL_R
}
