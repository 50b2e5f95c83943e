/*
 * Simulates an outgoing video call that nobody answers. On creation it loads the calling sound,
 * picks a give-up time of 10 to 25 seconds and starts a front-camera preview through CameraX. Once
 * CAMERA permission is held, it waits three seconds and then calls startChronometer, which shows
 * the timer and plays the sound. The chronometer's tick listener stops both when elapsed seconds
 * reach the pick and opens showDialog, whose okey button leaves the screen. The close button,
 * onStop and onDestroy stop player and timer, and onDestroy also releases the player.
 */
package com.dorlatec.tanisma.ui.call

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Chronometer
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.databinding.ActivityVoiceCallBinding
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.ui.main.profile.ProfileActivity
import com.squareup.picasso.Picasso
import java.util.Random
import java.util.concurrent.ExecutionException

class VoiceCallActivity : AppCompatActivity() {

    lateinit var binding: ActivityVoiceCallBinding

    var random = 0
    var rnd = Random()

    var mediaPlayer: MediaPlayer? = null

    val min = 10
    val max = 25

    companion object {
        /**
         * Held in the companion, so one value is shared by all instances and outlives each
         * activity.
         */
        var profile: Profile? =null
    }
    private var chronometer: Chronometer? = null
    private var pauseOffset: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoiceCallBinding.inflate(layoutInflater)
        setContentView(binding.root)



        // The player is started only in startChronometer and released in onDestroy.
        mediaPlayer = MediaPlayer.create(this@VoiceCallActivity, R.raw.calling)
        // nextInt(16) gives 0 to 15, plus min gives 10 to 25 inclusive; a draw of 3 ends the call
        // at 13 seconds.
        random = Random().nextInt(max - min + 1) + min

        // Preview setup runs whether or not CAMERA is granted yet; only the timer start waits for
        // the permission.
        setCameraProviderListener()

        binding.callConnect.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide))

        binding.callClose.setOnClickListener {
            mediaPlayer!!.stop()
            binding.chronometer.stop()

            // Stopping the chronometer first means no later tick can open the dialog once the user
            // hangs up.
            onBackPressedDispatcher.onBackPressed()
        }

        // Without camera permission the timer is not started here; onRequestPermissionsResult
        // starts it once the permission is granted.
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Request code 1001 is the one onRequestPermissionsResult matches.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1001)
        } else {
            Handler().postDelayed({
                startChronometer()
            }, 3000)
        }

        // After a random number of seconds the call ends as not answered
        binding.chronometer.setOnChronometerTickListener { chronometer ->
            val elapsedSeconds: Int = ((SystemClock.elapsedRealtime() - chronometer.base) / 1000).toInt()
            // Ticks arrive about once a second: a tick 13,600 ms after base gives 13, which ends a
            // call with random = 13. Stopping the chronometer ends further ticks, so showDialog
            // runs once.
            if (elapsedSeconds >= random) {
                mediaPlayer!!.stop()
                binding.chronometer.stop()
                showDialog()
            }
        }

        Picasso.get().load(ProfileActivity.profile?.pp).into(binding.callUserImage)
        // The name comes from this class's profile and the image from ProfileActivity.profile, the
        // same callee when ProfileActivity opens the call; either may be null, leaving the view empty.
        binding.callUserName.text = profile?.name

    }
    /**
     * Silencing the sound and halting ticks here keeps the give-up dialog from opening while the
     * screen is hidden.
     */
    override fun onStop() {
        mediaPlayer!!.stop()
        binding.chronometer.stop()
        super.onStop()
    }

    /**
     * Stop comes before release because the player may still be playing.
     */
    override fun onDestroy() {
        mediaPlayer!!.stop()
        mediaPlayer!!.release()
        binding.chronometer.stop()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array counts as not granted through firstOrNull; then no start is posted,
        // and timer and sound stay off.
        if (requestCode == 1001 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            Handler().postDelayed({
                startChronometer()
            }, 3000)
        }
    }

    /**
     * getInstance returns a future. The listener runs on the main thread after it completes, so
     * get() returns at once instead of blocking. An execution or interrupt failure is only
     * printed, leaving the preview empty.
     */
    private fun setCameraProviderListener() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                bindPreview(cameraProvider)
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindPreview(cameraProvider: ProcessCameraProvider) {
        // requireLensFacing picks the front camera.
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()
        val preview = Preview.Builder()
            .build()
        preview.setSurfaceProvider(binding.camera.getSurfaceProvider())
        // When the view offers no viewport, nothing is bound and no preview appears.
        if (binding.camera.getViewPort() != null) {
            val useCase = UseCaseGroup.Builder()
                .addUseCase(preview)
                .setViewPort(binding.camera.getViewPort()!!)
                .build()
            // unbindAll drops any use cases bound before, so the provider holds only this group.
            cameraProvider.unbindAll()
            // Binding to this activity's lifecycle lets CameraX open and close the camera as the
            // activity starts and stops.
            val camera = cameraProvider.bindToLifecycle(this, cameraSelector, useCase)
            val cameraControl = camera.cameraControl
            // Linear zoom runs from 0 at minimum to 1 at maximum, so 0.3 sets the zoom 30% of the
            // way between them.
            cameraControl.setLinearZoom(0.3f)
        }
    }
    /**
     * Setting base to now makes elapsed seconds in the tick listener count from this call. The
     * connecting view is only hidden; its slide animation is not cleared.
     */
    fun startChronometer() {
        binding.callConnect.visibility = View.GONE
        binding.chronometer.visibility = View.VISIBLE
        // pauseOffset stays 0, so the timer counts from the moment this runs.
        binding.chronometer.base = SystemClock.elapsedRealtime() - pauseOffset
        binding.chronometer.start()
        mediaPlayer!!.start()
    }


    /**
     * The dialog is non-cancelable with its cancel button hidden, so back and outside taps do
     * nothing and okey is the only exit. Okey stops sound and timer before leaving.
     */
    fun showDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_exit, null)
        builder.setView(dialogView)
        val alert = builder.create()
        alert.setCancelable(false)
        // A transparent window background lets the layout's own background replace the default
        // dialog frame.
        alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert.show()


        val dialogText = dialogView.findViewById<TextView>(R.id.dialog_text)
        dialogText.text = resources.getString(R.string.not_responding)

        val cancel = dialogView.findViewById<View>(R.id.dialog_cancel)
        cancel.visibility = View.GONE
        val okey = dialogView.findViewById<View>(R.id.dialog_okey)
        okey.setOnClickListener {
            alert.dismiss()
            mediaPlayer!!.stop()
            binding.chronometer.stop()
            onBackPressed()
        }

    }

}
