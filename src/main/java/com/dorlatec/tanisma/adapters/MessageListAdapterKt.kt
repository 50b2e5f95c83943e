package com.dorlatec.tanisma.adapters

import java.util.Calendar
import java.util.Date

/**
 * Formats as 24-hour "HH:mm" in the device time zone, for example 9:05 PM becomes "21:05"; the
 * date is ignored.
 */
fun shortTime(date: Date?) :CharSequence? {
    if (date == null) return null
    val calendar = Calendar.getInstance()
    calendar.time = date
    val h = calendar.get(Calendar.HOUR_OF_DAY)
    val m = calendar.get(Calendar.MINUTE)
    return String.format("%02d:%02d", h, m)
}
