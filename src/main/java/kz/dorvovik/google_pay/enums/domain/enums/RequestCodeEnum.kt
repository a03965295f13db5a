/*
 * Gives each request kind a fixed Int code for tagging activity requests and matching their
 * results. GooglePayUtil uses the push-tokenize code.
 */
package kz.dorvovik.google_pay.enums.domain.enums

enum class RequestCodeEnum {
    ENUM_CREATE_WALLET,
    ENUM_DEFAULT_PAYMENTS_REQUEST_CODE,
    ENUM_GOOGLE_PAY_ACTIVITY_REQUEST_CODE,
    REQUEST_CODE_PUSH_TOKENIZE,
    REQUEST_CODE_DELETE_TOKEN,
    REQUEST_CODE_SELECT_TOKEN;

    /**
     * The when has no else branch, so a new constant will not compile until it gets a code. All
     * six codes are distinct.
     */
    val requestCode: Int get() {
        return when(this){
            ENUM_DEFAULT_PAYMENTS_REQUEST_CODE -> 4563
            ENUM_GOOGLE_PAY_ACTIVITY_REQUEST_CODE -> 7654
            ENUM_CREATE_WALLET -> 756
            REQUEST_CODE_PUSH_TOKENIZE -> 2631
            REQUEST_CODE_DELETE_TOKEN -> 453
            REQUEST_CODE_SELECT_TOKEN -> 546
        }
    }
}
