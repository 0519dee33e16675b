package com.valdenia.dsl.core.extension

import android.app.TextNormalizer

/**
 * The laser code on the back of a Thai ID card: two letters and ten digits (typed as
 * ME0-1234567-89); the dashes and spaces of the input mask are ignored.
 */
fun String.isLaserCode(): Boolean = TextNormalizer.normalize(this).matches(Regex("[A-Za-z]{2}[0-9]{10}"))
