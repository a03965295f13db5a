// Stand-in for com.github.barteksc's pdf viewer (AndroidPdfViewer), which no registry serves: a
// document read from a content or file URI.
package com.github.barteksc.pdfviewer.source

import android.net.Uri

class UriSource(val uri: Uri) : DocumentSource
