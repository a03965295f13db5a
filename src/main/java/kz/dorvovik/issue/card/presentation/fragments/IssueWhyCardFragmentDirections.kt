/*
 * Holds no navigation actions, and its constructor is private.
 */
package kz.dorvovik.issue.card.presentation.fragments

class IssueWhyCardFragmentDirections private constructor() {
  companion object {
  }
}
