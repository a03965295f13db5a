/*
 * Exposes no navigation actions; the private constructor prevents instances.
 */
package kz.dorvovik.identification.presentation.document.fragments

class ScanDocumentFragmentDirections private constructor() {
    companion object
}
