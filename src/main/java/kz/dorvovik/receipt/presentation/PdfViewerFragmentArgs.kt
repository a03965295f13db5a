/*
 * Typed holder for the PDF viewer's navigation argument, rebuilt from a Bundle through fromBundle.
 */
package kz.dorvovik.receipt.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class PdfViewerFragmentArgs(
    public val argPdfDir: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PdfViewerFragmentArgs {
      // Set before reading so values unparcelled from the bundle resolve with this class's loader.
      bundle.setClassLoader(PdfViewerFragmentArgs::class.java.getClassLoader())
      val __argPdfDir : String?
      if (bundle.containsKey("arg_pdf_dir")) {
        __argPdfDir = bundle.getString("arg_pdf_dir")
        if (__argPdfDir == null) {
          throw IllegalArgumentException("Argument \"arg_pdf_dir\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_pdf_dir\" is missing and does not have an android:defaultValue")
      }
      return PdfViewerFragmentArgs(__argPdfDir)
    }
  }
}
