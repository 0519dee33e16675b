/*
 * The four validity outcomes: valid, invalid, blocked, or needing renewal.
 */
package android.app

enum class ValidityStatus {

    VALID,
    INVALID,
    BLOCK,
    RENEW
}
