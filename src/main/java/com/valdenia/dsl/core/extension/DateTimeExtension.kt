/*
 * String extensions that turn server date and date-time strings into Thai-locale display text,
 * plus helpers that format the current moment. Most display functions choose an input and output
 * pattern and delegate to toDateBc, which parses, adds 543 years and reformats.
 * toDisplayDateFormat goes through toDateFormat, the same path without the year shift. requestDate
 * and toConcatDateTime format the present time with no shift.
 */
package com.valdenia.dsl.core.extension

import android.os.Build

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val SERVER_DATE_PATTERN = "yyyy-MM-dd"
const val SERVER_DATE_PATTERN2 = "dd/MM/yyyy"
const val SERVER_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
const val PRESENT_DATE_PATTERN = "dd MMM yyyy"
const val PRESENT_DATE_MONTH_PATTERN = "MMM yyyy"
const val PRESENT_DAY_UN_KNOWN = "- MMM yyyy"
const val PRESENT_MOUNT_UN_KNOWN = "dd - yyyy"
const val PRESENT_DAY_MOUNT_UN_KNOWN = "- - yyyy"
const val PRESENT_TIME_PATTERN = "HH:mm"
const val FILE_DATE_TIME_PATTERN =  "_yyyyMMdd_HHmmss"

/**
 * For example, "2024-05-01 13:45:00" gives the shifted date followed by 13:45 and a Thai suffix in
 * parentheses. The input must include a time, because toDisplayTime parses with
 * SERVER_DATE_TIME_PATTERN.
 */
fun String.toWrapDateTime() = toDisplayDateBc() + " (${toDisplayTime()} น.)"
fun String.toDisplayDateTime() = toDisplayDateBc() + " ${toDisplayTime()} น."
fun String.toDisplayTime(): String? = this.toDateBc(SERVER_DATE_TIME_PATTERN, PRESENT_TIME_PATTERN)
fun String.toDisplayDateBc(pattern: String = SERVER_DATE_TIME_PATTERN) =
    this.toDateBc(pattern, PRESENT_DATE_PATTERN)
fun String.toDisplayDate(pattern: String = SERVER_DATE_PATTERN) =
    this.toDateBc(pattern, PRESENT_DATE_PATTERN)
fun String.toDisplayDateMonth(pattern: String = SERVER_DATE_PATTERN) =
    this.toDateBc(pattern, PRESENT_DATE_MONTH_PATTERN)
fun String.toDisplayDateFormat(pattern: String = SERVER_DATE_PATTERN2) =
    this.toDateFormat(pattern, PRESENT_DATE_PATTERN)
fun String.toDayUnknown() =
    this.toDateBc(SERVER_DATE_PATTERN, PRESENT_DAY_UN_KNOWN)
fun String.toMountUnknown() =
    this.toDateBc(SERVER_DATE_PATTERN, PRESENT_MOUNT_UN_KNOWN)
fun String.toDayMountUnknown() =
    this.toDateBc(SERVER_DATE_PATTERN, PRESENT_DAY_MOUNT_UN_KNOWN)
fun String.toWrapDate() = toDisplayDate()

/**
 * Subtracts 543, so "2567" gives "2024". Non-numeric input throws NumberFormatException.
 */
fun String.toDisplayYearCe() = (this.toInt() - 543).toString()
fun String.toDisplayYearBe() = (this.toInt() + 543).toString()
/**
 * Adds 543 to the formatted year, so a formatted 2024 returns "2567".
 */
fun currentYear(): String {
    val dateFormatTH = SimpleDateFormat("yyyy", Locale("th"))
    val c = Calendar.getInstance()
    c.time = Date()
    val year = dateFormatTH.format(c.time)
    return (year.toInt() + 543).toString()
}

fun currentDisplayDate(outFormat: String = PRESENT_DATE_PATTERN): String {
    val dateFormatTH = SimpleDateFormat(outFormat, Locale("th"))
    val c = Calendar.getInstance()
    c.time = Date()
    c.add(Calendar.YEAR, 543)
    return dateFormatTH.format(c.time)
}

fun requestDate(): String {
    val thisDate = Calendar.getInstance()
    val dateFormatTH = SimpleDateFormat(SERVER_DATE_TIME_PATTERN, Locale("th"))
    return dateFormatTH.format(thisDate.time)
}

/**
 * Appends a timestamp of now, so "report" gives something like "report_20240501_134500". It uses
 * java.time on API 26 and above and SimpleDateFormat below that, with the same pattern and no year
 * shift.
 */
fun String.toConcatDateTime() : String {
    val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        LocalDateTime.now().format(DateTimeFormatter.ofPattern(FILE_DATE_TIME_PATTERN))
    } else {
        val thisDate = Calendar.getInstance()
        val dateFormatTH = SimpleDateFormat(FILE_DATE_TIME_PATTERN, Locale("th"))
        dateFormatTH.format(thisDate.time)
    }
    return this.plus(date)
}

/**
 * Any exception, including a failed parse, makes the result "-". The formatters are built on every
 * call, so no SimpleDateFormat instance is shared between threads.
 */
@Suppress("SpellCheckingInspection")
private fun String.toDateBc(inFormat: String, outFormat: String): String {
    return try {
        val dateFormatTH = SimpleDateFormat(inFormat, Locale("th"))
        val c = Calendar.getInstance()
        if (dateFormatTH.parse(this) != null) {
            c.time = dateFormatTH.parse(this)!!
            c.add(Calendar.YEAR, 543)
            // For example, "2024-02-29" parses to 29 Feb 2024. Adding 543 years lands in 2567,
            // which has no 29 February, so Calendar clamps the day to 28 and the formatted 28 is
            // rewritten as 29. Only hyphenated "02-29" input with a day field in the output takes
            // this branch.
            if(this.contains("02-29") && outFormat.contains("dd")){
                val d28_29Format = SimpleDateFormat(outFormat, Locale("th"))
                val str28_29 = d28_29Format.format(c.time)
                str28_29.replace("28", "29")
            } else {
                val dateFormat = SimpleDateFormat(outFormat, Locale("th"))
                dateFormat.format(c.time)
            }
        } else {
            this
        }
    } catch (e: Exception) {
        "-"
    }
}

/**
 * This follows toDateBc's parse-and-format path but adds zero years, so "01/05/2024" keeps 2024 in
 * its output.
 */
@Suppress("SpellCheckingInspection")
private fun String.toDateFormat(inFormat: String, outFormat: String): String {
    return try {
        val dateFormatTH = SimpleDateFormat(inFormat, Locale("th"))
        val c = Calendar.getInstance()
        if (dateFormatTH.parse(this) != null) {
            c.time = dateFormatTH.parse(this)!!
            c.add(Calendar.YEAR, 0)
            if(this.contains("02-29") && outFormat.contains("dd")){
                val d28_29Format = SimpleDateFormat(outFormat, Locale("th"))
                val str28_29 = d28_29Format.format(c.time)
                str28_29.replace("28", "29")
            } else {
                val dateFormat = SimpleDateFormat(outFormat, Locale("th"))
                dateFormat.format(c.time)
            }
        } else {
            this
        }
    } catch (e: Exception) {
        "-"
    }
}

/**
 * Maps 1 to 12 onto fixed Thai labels in order. Any other number, such as 0 or 13, gives "-".
 */
fun Int.toMonthText() = when (this) {
    1 -> "ม.ค."
    2 -> "ก.พ."
    3 -> "มี.ค."
    4 -> "เม.ย."
    5 -> "พ.ค."
    6 -> "มิ.ย."
    7 -> "ก.ค."
    8 -> "ส.ค."
    9 -> "ก.ย."
    10 -> "ต.ค."
    11 -> "พ.ย."
    12 -> "ธ.ค."
    else -> "-"
}
