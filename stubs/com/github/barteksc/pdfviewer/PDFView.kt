// Stand-in for com.github.barteksc's pdf viewer (AndroidPdfViewer), which no registry serves. It
// keeps the document it is given to load and draws nothing.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.github.barteksc.pdfviewer.source.DocumentSource

class PDFView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    var documentSource: DocumentSource? = null
        private set

    fun fromSource(source: DocumentSource): Configurator = Configurator(source)

    inner class Configurator internal constructor(private val source: DocumentSource) {
        fun load() {
            documentSource = source
        }
    }
}
