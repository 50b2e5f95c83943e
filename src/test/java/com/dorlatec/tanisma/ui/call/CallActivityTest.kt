/*
 * Tests the audio and video call screens with both permissions granted, visible windows, and a
 * known length registered for the calling tone. A shared helper puts the callee on both activities
 * and builds one of them. It then advances the main looper in fake time and checks that the timer
 * is shown, that the not-responding dialog opens later, and that the dialog's button finishes the
 * screen. Another test denies the microphone first and checks that the timer starts once a granted
 * result is delivered. The video test adds a front camera before reusing the helper.
 */
package com.dorlatec.tanisma.ui.call

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import android.widget.TextView
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.Profile
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class CallActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.url
        // The timer ticks only in a window the system shows, as the host's would be.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // Granting both up front lets setup start the call without a permission request; the one
        // test that needs the request denies the microphone again.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // The calling tone, as the host's media player would know it.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.calling}"),
            ShadowMediaPlayer.MediaInfo(30_000, 0)
        )
    }

    @After
    fun tearDown() {
        // The property is process-wide, so it is cleared to keep it out of later tests in the same
        // JVM.
        System.clearProperty("robolectric.areWindowsMarkedVisible")
    }

    private fun <T : Activity> callEndsUnanswered(type: Class<T>) {
        val callee = Profile().apply { name = "Buse" } // as ProfileActivity hands on the profile it shows
        // Each activity reads its own static profile, so both are set and whichever class is built
        // shows the same callee.
        AudioCallActivity.profile = callee
        VoiceCallActivity.profile = callee
        val activity = Robolectric.buildActivity(type).setup().get()
        assertEquals("Buse", activity.findViewById<TextView>(R.id.call_user_name).text.toString())
        // Four seconds of fake time is enough for the timer to show but, as the next assert
        // checks, not for the no-answer dialog.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.chronometer).visibility)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        // A further 25 seconds, 29 in all, passes the point where the unanswered dialog opens.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(25))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.not_responding), dialog.findViewById<TextView>(R.id.dialog_text).text.toString())
        dialog.findViewById<View>(R.id.dialog_okey).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun audioCallShowsTheCalleeAndIsNotAnswered() = callEndsUnanswered(AudioCallActivity::class.java)

    @Test
    fun theTimerStartsOnceTheMicrophoneIsAllowed() {
        // Denied here, so setup asks for the microphone instead of starting the timer.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(AudioCallActivity::class.java).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        // single() fails if the request bundled any other permission, so only the microphone may
        // be asked for.
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The result is delivered by hand; the grant just above makes the activity's own
        // permission check agree with it.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.chronometer).visibility)
    }

    @Test
    fun videoCallShowsTheCalleeAndIsNotAnswered() {
        // A front camera for CameraX to find, as the host has.
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        // The id "1" is only the key the camera manager lists this camera under.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", front)
        // The camera must be registered before this screen is built, since it looks for one on
        // setup.
        callEndsUnanswered(VoiceCallActivity::class.java)
    }
}
