package android.app

import android.content.Context
import android.net.Uri
import java.io.File

/** A request body's bytes read from a content [uri] ([file] when it is already a file). */
class UriSource(val file: File?, val context: Context, val uri: Uri) : DocumentSource
