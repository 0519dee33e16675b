/*
 * A two-valued outcome: SUCCESS or ERROR.
 */
package com.valdenia.dsl.core.extension

enum class Action {
    SUCCESS,
    ERROR
}
