/*
 * Base activity for screens that need a loading overlay, window transitions, keyboard dismissal on
 * touch, or camera and storage permission checks. The overlay is built lazily on the first
 * showLoading or hideLoading call, and both calls swallow any exception. Each touch hides the soft
 * keyboard from the focused view unless MessageActivity.notHide is set. The permission helpers
 * report the current grant state to the listener at once. When permission is missing, they also
 * start the system request with OPEN_CAMERA_CODE or OPEN_GALLERY_CODE. The user's answer then
 * arrives in the activity's onRequestPermissionsResult, not through the listener.
 */
package com.dorlatec.tanisma.ui.base

import android.Manifest
import android.content.pm.PackageManager
import android.transition.Fade
import android.transition.Slide
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.ui.main.message.MessageActivity
import com.mohamedabulgasem.loadingoverlay.LoadingAnimation
import com.mohamedabulgasem.loadingoverlay.LoadingOverlay

/**
 * Request code sent with the camera request, so its result can be told apart from the storage
 * request (200).
 */
val OPEN_CAMERA_CODE = 100

val OPEN_GALLERY_CODE = 200

/**
 * Base activity which manages loading overlay and keyboard visibility
 */
open class LoadingActivity : AppCompatActivity() {


    /**
     * Built on first use, after the activity exists, so passing this as the context is valid.
     */
    private val loading: LoadingOverlay by lazy {
        LoadingOverlay.with(
            this,
            LoadingAnimation(
                R.raw.heart_loading,
                100
            ),
            0f
        )
    }


    /**
     * This method used to setup window enter and return transitions
     */
    fun setupWindowAnimations() {
        // Fade plays when this activity enters and Slide when it returns, each lasting 500 ms.
        val fade = Fade()
        fade.duration = 500L
        window.enterTransition = fade
        val slide = Slide()
        slide.duration = 500L
        window.returnTransition = slide
    }

    /**
     * This method shows the loading overlay
     */
    fun showLoading() {
        // Any exception from show is dropped, so a failure leaves no overlay and reports no error.
        try {
            loading.show()
        } catch (e: Exception) {
        }
    }

    /**
     * This method hides the loading overlay
     */
    fun hideLoading() {
        try {
            loading.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * This method manage the keyboard visibility
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // notHide is a shared flag on MessageActivity. While it is true, touches on every screen
        // built on this class leave the keyboard open.
        if (MessageActivity.notHide) {
            return super.dispatchTouchEvent(ev)
        }
        if (currentFocus != null) {
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Runs for every touch event, down, move and up alike, before the event reaches the
            // views.
            inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Check whether camera permission granted or not
     */
    fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isStoragePermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The listener receives false before the dialog appears, even if the user then grants
     * permission. A later grant reaches only onRequestPermissionsResult.
     */
    fun requestCameraPermission(listener: Listener<Boolean>) {
        if (isCameraPermissionGranted()) {
            listener.onDone(true)
        } else {
            listener.onDone(false)
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), OPEN_CAMERA_CODE)
        }
    }

    /**
     * Works like requestCameraPermission but checks READ_EXTERNAL_STORAGE and tags the request
     * with OPEN_GALLERY_CODE.
     */
    fun requestStoragePermission(listener: Listener<Boolean>) {
        if (isStoragePermissionGranted()) {
            listener.onDone(true)
        } else {
            listener.onDone(false)
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), OPEN_GALLERY_CODE)
        }
    }

}
