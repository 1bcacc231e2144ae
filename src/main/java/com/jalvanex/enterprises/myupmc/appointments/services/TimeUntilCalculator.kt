package com.jalvanex.enterprises.myupmc.appointments.services

import android.content.Context
import com.jalvanex.enterprises.myupmc.R
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * How far away a date is, in calendar days from today: "Today", "Tomorrow", "In 5 days". An empty
 * text for no date.
 */
class TimeUntilCalculator @Inject constructor(
    private val context: Context
) {
    fun calculate(date: Date?): String {
        if (date == null) {
            return ""
        }
        // Both ends sit at noon, so a gap that crosses a daylight saving change still rounds to
        // whole days. For example, 71 hours divided by 24 is 2.96, which rounds to 3 days.
        val days = Math.round((middayOf(date) - middayOf(Date())) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
        return when {
            // A date already past also reads as today, never as a negative count.
            days <= 0 -> context.getString(R.string.time_until_today)
            days == 1 -> context.getString(R.string.time_until_tomorrow)
            else -> context.getString(R.string.time_until_days, days)
        }
    }

    /** Noon of the date's day, so the day count rounds to whole days across a daylight saving change. */
    private fun middayOf(date: Date): Long = Calendar.getInstance().run {
        time = date
        set(Calendar.HOUR_OF_DAY, 12)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }
}
