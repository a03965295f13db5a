/*
 * Has no generated actions; the fragment builds ActionOnlyNavDirections itself.
 */
package kz.dorvovik.issue.card.presentation.fragments

class IssueCardFragmentDirections private constructor() {
  companion object {
  }
}
