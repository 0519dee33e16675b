package com.valdenia.dsl.core.extension

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import th.or.studentloan.app.R

/**
 * How strong a new password is, as the change-password screen shows it: the bar's colour and
 * fill, whether the password rules are shown, and the score's label.
 */
enum class PasswordScore(
    @ColorRes val color: Int,
    val progress: Int,
    val isShowRemark: Boolean,
    val isShowPasswordScore: Boolean,
    @StringRes val message: Int?
) {
    DEFAULT(R.color.password_score_default, 0, true, false, null),
    SIMPLE(R.color.password_score_simple, 33, true, true, R.string.password_score_simple),
    MIDDLE(R.color.password_score_middle, 66, false, true, R.string.password_score_middle),
    HARD(R.color.password_score_hard, 100, false, true, R.string.password_score_hard)
}

/**
 * Scores a password by its length and by how many kinds of character it mixes (lower case, upper
 * case, digits, others): fewer than 8 characters or a single kind is SIMPLE, all four kinds is
 * HARD, anything between is MIDDLE.
 */
fun String.getPasswordScore(): PasswordScore {
    val kinds = listOf(
        any { it.isLowerCase() },
        any { it.isUpperCase() },
        any { it.isDigit() },
        any { !it.isLetterOrDigit() }
    ).count { it }
    return when {
        length < 8 || kinds <= 1 -> PasswordScore.SIMPLE
        kinds == 4 -> PasswordScore.HARD
        else -> PasswordScore.MIDDLE
    }
}
