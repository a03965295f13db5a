/*
 * Declares an outer class holding an empty nested class FragmentValues.
 */
package kz.dorvovik.identification.presentation.faceliveness

class ConstantsIdentification {

    class FragmentValues{

    }
}
