package kz.dorvovik.presentation.platform

/**
 * Screens extend this with their own states; Loading, Error and Empty are the shared ones that
 * BaseFragment.observeBaseViewState handles.
 */
open class BaseViewState {

    object Loading : BaseViewState()

    object Empty : BaseViewState()

    class Error(errorMessage: String?) : BaseViewState() {
        val message: String? = errorMessage
    }
}
