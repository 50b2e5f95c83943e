/*
 * Queues authenticated downloads with the system DownloadManager, saving them into the public
 * Downloads folder. Both methods send the token from getAuthToken as a Bearer header, set a MIME
 * type, ask for media scanning and ask for a notification that stays after completion. downloadJpg
 * always names the file after the URL's last segment, while downloadPdf uses a given name first.
 * Neither method waits for or reports the result, because enqueue returns at once and its id is
 * discarded.
 */
package com.dorlatec.tanisma.tools

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log

class DownloadHelper {

    companion object {

        fun downloadJpg(context: Context, url: String) {
            val token = getAuthToken(context);
            val request = DownloadManager.Request(Uri.parse(url))
                .setMimeType("image/jpeg")
                .addRequestHeader("Authorization", "Bearer $token")
                .setTitle("file");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }

            // Everything after the last '/' is kept, query included: for host/a/b.jpg the name is
            // b.jpg. With no '/', lastIndexOf gives -1 and the whole URL is used.
            val fileName = url.substring(url.lastIndexOf('/') + 1);

            Log.e("DownloadHelper", fileName)

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

            // If the service is null, the request is never sent and no error is raised.
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?

            manager?.enqueue(request);

        }

        /**
         * The file is saved under fileName when one is passed, otherwise under the URL's last
         * segment.
         */
        fun downloadPdf(context: Context, url: String, fileName: String? = null) {
            val token = getAuthToken(context);
            val request = DownloadManager.Request(Uri.parse(url))
                .setMimeType("application/pdf")
                .addRequestHeader("Authorization", "Bearer $token");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }

            val name = fileName ?: url.substring(url.lastIndexOf('/') + 1);

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)

            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?

            manager?.enqueue(request)

        }

    }

}
