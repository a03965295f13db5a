/*
 * Declares no navigation actions; the private constructor blocks instantiation.
 */
package kz.dorvovik.identification.presentation.faceliveness.fragment.facePhoto

class InitFacePhotoFragmentDirections private constructor() {
  companion object
}
