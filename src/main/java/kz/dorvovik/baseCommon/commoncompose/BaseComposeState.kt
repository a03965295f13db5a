/*
 * Generic screen states; being abstract rather than sealed, a when over them needs an else branch.
 */
package kz.dorvovik.baseCommon.commoncompose

abstract class BaseComposeState {

    object Loading : BaseComposeState()

    object Empty : BaseComposeState()

    class Error(val message: String?) : BaseComposeState()

    object Success : BaseComposeState()
}
