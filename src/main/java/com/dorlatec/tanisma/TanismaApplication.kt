package com.dorlatec.tanisma

import android.app.Application
import com.onesignal.OneSignal

/**
 * Starts OneSignal when the process starts, so MainActivity's subscription observer and sendToken
 * get the device's push id. The app id is the string resource onesignal_app_id.
 */
open class TanismaApplication : Application() {
    /**
     * Runs once per process before any activity starts, so the push subscription exists early.
     */
    override fun onCreate() {
        super.onCreate()
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
    }
}
