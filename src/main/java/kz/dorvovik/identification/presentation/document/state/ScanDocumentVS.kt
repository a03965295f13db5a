/*
 * Lists the states a document scan screen can be in: loading, success, two error kinds.
 */
package kz.dorvovik.identification.presentation.document.state

import kz.dorvovik.presentation.platform.BaseViewState

sealed class ScanDocumentVS : BaseViewState() {
    class Loading : ScanDocumentVS()
    class ScanDocumentSuccess : ScanDocumentVS()
    class Error : ScanDocumentVS()
    object ScanDocumentError : ScanDocumentVS()
}
