/*
 * An empty holder that cannot be instantiated, with no companion members.
 */
package kz.dorvovik.bonus.presentation

class HistoryFragmentDirections private constructor() {
    companion object {
    }
}
