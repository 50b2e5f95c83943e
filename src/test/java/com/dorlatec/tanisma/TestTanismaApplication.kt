package com.dorlatec.tanisma

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.shadows.ShadowContentResolver

/**
 * The app's Application as Robolectric starts it (Test + the manifest's application name). Robolectric creates no
 * content provider by itself, so this first creates each one the manifest declares, as Android does when the
 * app's process starts, then starts the app.
 */
class TestTanismaApplication : TanismaApplication() {
    override fun onCreate() {
        // providers is null when the manifest declares none, and then nothing is created.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            val provider = Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider
            provider.attachInfo(this, it)
            ShadowContentResolver.registerProviderInternal(it.authority, provider)
        }
        // Providers come before the app's own onCreate, so code started there finds them
        // registered.
        super.onCreate()
    }
}
