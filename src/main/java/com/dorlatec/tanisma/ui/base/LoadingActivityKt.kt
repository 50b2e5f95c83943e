@file:JvmName("LoadingActivityKt")

package com.dorlatec.tanisma.ui.base

/**
 * Permission request codes tell the results apart in onRequestPermissionsResult, so they must stay
 * distinct.
 */
val OPEN_CAMERA_CODE = 100

val OPEN_GALLERY_CODE = 200
