package kz.dorvovik.issue.card.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.presentation.platform.BaseViewModel

/**
 * Holds the injected UserRepository and the result flag that the result screen sets.
 */
class IssueCardResultViewModel(
    private val userRepository: UserRepository,
) : BaseViewModel() {
    val isSuccess = MutableLiveData<Boolean>()
}
