package kz.dorvovik.issue.card.presentation.viewmodel

import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.presentation.platform.BaseViewModel

/**
 * Holds only the injected UserRepository and declares no state or methods.
 */
class IssueCardResultViewModel(
    private val userRepository: UserRepository,
) : BaseViewModel()
