/*
 * Uploads one image through AuthViewModel and hands the first returned URL to a callback.
 * uploadPhoto resolves a File from the Uri, falling back to the path, and then shows the
 * activity's loading state. It wraps the file and the target directory as multipart form parts and
 * calls uploadImage. The callback gets null when no file can be made or when the reply status is
 * not success.
 */
package com.dorlatec.tanisma.tools

import android.net.Uri
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.auth.file.UploadUrl
import com.dorlatec.tanisma.ui.base.LoadingActivity
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FileHelper(
    private val activity: LoadingActivity
) {

    val viewModel = AuthViewModel()

    val uriToFile = { uri: Uri ->
        try {
            val path = URIPathHelper().getPath(activity, uri);
            if (path != null) File(path) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null;
        };
    }

    val pathToFile = { path: String? ->
        try {
            if (path != null) File(path) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null;
        };
    }

    fun uploadPhoto(uri: Uri?, path: String?, directory: String, callback: Listener<UploadUrl>) {

        if (uri == null && path == null) return callback.onDone(null);

        // A Uri that can't be turned into a file falls through to the path. Only when both fail
        // does the callback get null, and this happens before any loading is shown.
        var file = uri?.let { uriToFile(it) } ?: pathToFile(path) ?: return callback.onDone(null)

        activity.showLoading()

        viewModel.setup(activity);

        val requestFile: RequestBody = RequestBody.create(MultipartBody.FORM, file);

        val body: RequestBody = RequestBody.create(MultipartBody.FORM, directory)

        val image: MultipartBody.Part = MultipartBody.Part.createFormData("photo", file.name, requestFile)

        viewModel.uploadImage( body, image ) {
            activity.hideLoading();
            if (it?.status == "success") {
                callback.onDone(it.urls?.first())
            } else {
                callback.onDone(null)
            }
        }
    }
}
