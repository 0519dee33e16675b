package com.valdenia.dsl.core.extension

/**
 * Whether a PIN is easy to guess: one digit repeated, or digits that run up or down by one
 * (111111, 123456, 654321). The PIN screens warn before such a PIN is used.
 */
fun String.isPinSensitive(): Boolean {
    if (length < 2 || any { !it.isDigit() }) return false
    val steps = zipWithNext { a, b -> b - a }.toSet()
    return steps == setOf(0) || steps == setOf(1) || steps == setOf(-1)
}
