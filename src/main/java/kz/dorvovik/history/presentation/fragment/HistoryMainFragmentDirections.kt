package kz.dorvovik.history.presentation.fragment

/**
 * The private constructor and empty companion mean there is nothing to build or call.
 */
class HistoryMainFragmentDirections private constructor() {
    companion object
}
