/*
 * Declares PaymentsConstant with a nested FragmentValues class; neither has members.
 */
package kz.dorvovik.payments.presentation

class PaymentsConstant {

    class FragmentValues {
    }

}
