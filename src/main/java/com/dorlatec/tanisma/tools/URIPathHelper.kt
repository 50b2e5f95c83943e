package com.dorlatec.tanisma.tools

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Turns a file or content Uri into a file path; content is copied into the cache directory.
 */
class URIPathHelper {

    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        // Null when the resolver gives no stream.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // Named after the last path segment, so a later pick with the same name overwrites it;
        // "upload" when the Uri has none.
        val file = File(context.cacheDir, uri.lastPathSegment ?: "upload")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }
}
