/*
 * Wraps the CanHub cropper so one call picks or receives an image and returns a fixed-size JPEG
 * crop to a single callback. Construction registers the crop contract on the given activity,
 * `startCrop` builds the options from the public fields and launches it, and the result handler
 * passes `imageUri` back together with the cropped uri and file path. Because registration happens
 * in the constructor, the helper must be created before the activity reaches the started state, as
 * AndroidX requires.
 */
package com.dorlatec.tanisma.tools

import android.graphics.Bitmap
import android.net.Uri

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.dorlatec.tanisma.ui.base.LoadingActivity

class ImageSelectHelper(var activity: LoadingActivity, listener: (from: Uri?, to: Uri?, path: String?) -> Unit) {

    /**
     * Passed to the cropper as the source image and echoed back as the listener's `from` argument,
     * so it must be set before `startCrop` if a specific image is meant.
     */
    var imageUri: Uri? = null

    var aspectRatioX = 3375
    var aspectRatioY = 3960
    /**
     * The min and max limits are both 3375x3960, the same as the ratio, so a successful crop is
     * 3375 px wide and 3960 px high.
     */
    var minCropResultWidth = 3375
    var minCropResultHeight = 3960
    var maxCropResultWidth = 3375
    var maxCropResultHeight = 3960
    var fixAspectRatio = true

    // Reports the source uri, the cropped uri and its file path, or nulls when cropping failed
    private val cropImage = activity.registerForActivityResult(CropImageContract()) {
        if (it.isSuccessful) {
            val uri = it.uriContent
            val path = it.getUriFilePath(activity)
            listener(imageUri, uri, path)
        } else {
            listener(imageUri, null, null)
        }
    }

    fun startCrop(imageSourceIncludeGallery: Boolean = true, imageSourceIncludeCamera: Boolean = true) {
        val options = CropImageOptions(
                imageSourceIncludeGallery = imageSourceIncludeGallery,
                imageSourceIncludeCamera = imageSourceIncludeCamera,
                fixAspectRatio = fixAspectRatio,
                aspectRatioX = aspectRatioX,
                aspectRatioY = aspectRatioY,
                minCropResultWidth = minCropResultWidth,
                minCropResultHeight = minCropResultHeight,
                maxCropResultWidth = maxCropResultWidth,
                maxCropResultHeight = maxCropResultHeight,
                outputCompressFormat = Bitmap.CompressFormat.JPEG,
                outputCompressQuality = 70,
                outputRequestWidth = maxCropResultWidth,
                outputRequestHeight = maxCropResultHeight,
                outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_FIT,
                cropMenuCropButtonTitle = "Gönder",
        )
        val intent = CropImageContractOptions(imageUri, options)
        cropImage.launch(intent)
    }
}
