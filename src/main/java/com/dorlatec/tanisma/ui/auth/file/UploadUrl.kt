/*
 * Holds one uploaded file's url, null until set, as an element of an upload response's urls list.
 */
package com.dorlatec.tanisma.ui.auth.file

class UploadUrl {
    var url: String? = null
}
