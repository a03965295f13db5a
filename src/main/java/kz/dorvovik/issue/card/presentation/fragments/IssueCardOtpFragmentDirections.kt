/*
 * Holds navigation directions for the OTP screen and defines no actions.
 */
package kz.dorvovik.issue.card.presentation.fragments

public class IssueCardOtpFragmentDirections private constructor() {
  public companion object {
  }
}
