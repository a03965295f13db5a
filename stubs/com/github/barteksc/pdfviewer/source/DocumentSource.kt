// Stand-in for com.github.barteksc's pdf viewer (AndroidPdfViewer), which no registry serves: a
// place a document is read from.
package com.github.barteksc.pdfviewer.source

interface DocumentSource
