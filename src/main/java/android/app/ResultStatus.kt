/*
 * Three result states, each carrying a code string equal to its own name.
 */
package android.app

enum class ResultStatus(val code: String) {
    NONE("NONE"),
    ERROR("ERROR"),
    SUCCESS("SUCCESS");
}
