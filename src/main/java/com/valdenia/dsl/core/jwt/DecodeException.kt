/*
 * Unchecked exception carrying a message and optional cause, raised for undecodable token
 * payloads.
 */
package com.valdenia.dsl.core.jwt

internal class DecodeException : RuntimeException {

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
