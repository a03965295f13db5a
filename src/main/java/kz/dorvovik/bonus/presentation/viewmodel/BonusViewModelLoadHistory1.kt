package kz.dorvovik.bonus.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.base_history.models.response.HistoryItem

// Requests the bonus history flow straight from the history interactor's repository.
internal fun BonusViewModel.loadHistoryItems(): suspend () -> Flow<List<HistoryItem>> = {
    bonusHistoryInteractor.repository.getBonusDetails()
}
