package com.jalvanex.enterprises.myupmc.shared.dagger

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Each property returns a new format, since SimpleDateFormat is not thread-safe. The "NoPeriod"
 * forms are for May, whose abbreviation takes no period.
 */
class DateFormatProvider @Inject constructor() {
    /**
     * Locale.US keeps English day and month names and AM/PM whatever the device locale is. A
     * literal "." follows the short month, and the day is not zero-padded.
     */
    val longDayOfWeekMonthDay: DateFormat get() = SimpleDateFormat("EEEE, MMM. d", Locale.US)

    val longDayOfWeekMonthNoPeriodDay: DateFormat get() = SimpleDateFormat("EEEE, MMM d", Locale.US)

    val shortDayOfWeekMonthDay: DateFormat get() = SimpleDateFormat("EEE, MMM. d", Locale.US)

    val shortDayOfWeekMonthNoPeriodDay: DateFormat get() = SimpleDateFormat("EEE, MMM d", Locale.US)

    /**
     * The hour runs 1 to 12 without padding, e.g. "9:05 PM".
     */
    val timeAmPm: DateFormat get() = SimpleDateFormat("h:mm a", Locale.US)

    val longDayOfWeekMonthDayAtTimeAmPmAccessible: DateFormat
        get() = SimpleDateFormat("EEEE, MMMM d 'at' h:mm a", Locale.US)
}
