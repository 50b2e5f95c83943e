package com.dorlatec.tanisma.ui.auth.file

class UploadResponse {
    /**
     * "success" when the upload was stored.
     */
    var status: String? = null
    var urls: List<UploadUrl>? = null
}
