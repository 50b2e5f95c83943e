/*
 * Simulates an outgoing audio call that nobody answers. On creation it loads the calling sound and
 * picks a give-up time of 10 to 25 seconds. Once RECORD_AUDIO is held, it waits three seconds and
 * then calls startChronometer, which shows the timer and plays the sound. The chronometer's tick
 * listener compares elapsed seconds with the pick; when reached, it stops sound and timer and
 * opens showDialog, whose only button leaves the screen. The close button, onStop and onDestroy
 * also stop player and timer, and onDestroy releases the player.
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
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Chronometer
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.databinding.ActivityAudioCallBinding
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.ui.main.profile.ProfileActivity
import com.squareup.picasso.Picasso
import java.util.Random

class AudioCallActivity : AppCompatActivity() {

    lateinit var binding: ActivityAudioCallBinding
    private var chronometer: Chronometer? = null
    private var pauseOffset: Long = 0


    /**
     * Give-up time in whole seconds, set once in onCreate and read by the tick listener.
     */
    var random = 0
    var rnd = Random()

    val min = 10
    val max = 25

    var mediaPlayer: MediaPlayer? = null
    companion object {
        /**
         * Held in the companion, so one value is shared by every instance and stays set after the
         * activity closes; onCreate reads it for the shown name.
         */
        var profile: Profile? =null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The player is started only in startChronometer and released in onDestroy.
        mediaPlayer = MediaPlayer.create(this@AudioCallActivity, R.raw.calling)

        // nextInt(16) returns 0 to 15, and adding min gives 10 to 25 inclusive; a draw of 7 ends
        // the call at 17 seconds.
        random = Random().nextInt(max - min + 1) + min

        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // When permission is missing the timer is not started here; onRequestPermissionsResult
            // starts it once the permission is granted.
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.RECORD_AUDIO),
                1000
            )
        } else {
            // The delay keeps the connecting animation on screen before the timer and sound begin.
            Handler().postDelayed({
                startChronometer()
            }, 3000)
        }

        binding.callProfileRlt.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
        binding.callConnect.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide))

        // Stopping the chronometer before leaving means no later tick can open the dialog.
        binding.callClose.setOnClickListener {
            mediaPlayer!!.stop()
            binding.chronometer.stop()

            onBackPressed()
        }

        // After a random number of seconds the call ends as not answered
        binding.chronometer.setOnChronometerTickListener { chronometer ->
            val elapsedSeconds: Int = ((SystemClock.elapsedRealtime() - chronometer.base) / 1000).toInt()
            // Ticks come about once a second: with random = 17, a tick 17,300 ms after base gives
            // 17 and ends the call. Stopping the chronometer halts further ticks, so the dialog
            // opens once.
            if (elapsedSeconds >= random) {
                mediaPlayer!!.stop()
                chronometer.stop()
                showDialog()
            } else {
                Log.e("seconds", elapsedSeconds.toString())
            }
        }

        // ProfileActivity hands on the profile it shows, so the image and the name are the callee's.
        Picasso.get().load(ProfileActivity.profile?.pp).into(binding.callUserImage)
        binding.callUserName.text = profile?.name
    }

    /**
     * The base is reset here, so elapsed seconds in the tick listener count from this call and not
     * from onCreate.
     */
    fun startChronometer() {
        binding.callConnect.clearAnimation()
        binding.callConnect.visibility = View.GONE
        binding.chronometer.visibility = View.VISIBLE
        // pauseOffset is never changed here, so the base is simply the current time and the timer
        // starts at zero.
        binding.chronometer.base = SystemClock.elapsedRealtime() - pauseOffset
        binding.chronometer.start()
        mediaPlayer!!.start()
    }

    /**
     * Halting ticks here keeps the give-up dialog from appearing while the screen is hidden.
     */
    override fun onStop() {
        mediaPlayer!!.stop()
        binding.chronometer.stop()
        super.onStop()
    }

    override fun onDestroy() {
        mediaPlayer!!.stop()
        mediaPlayer!!.release()
        binding.chronometer.stop()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull treats an empty result as not granted; then nothing is posted, and timer and
        // sound never start.
        if (requestCode == 1000 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            Handler().postDelayed({
                startChronometer()
            }, 3000)
        }
    }

    /**
     * The dialog is not cancelable and its cancel button is hidden, so okey is the only way out.
     */
    fun showDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_exit, null)
        builder.setView(dialogView)
        val alert = builder.create()
        alert.setCancelable(false)
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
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
