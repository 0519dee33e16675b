/*
 * Names the two contact channels, each with a Thai display label.
 */
package android.app

enum class ContactType(val label: String) {
    EMAIL("อีเมล"),
    MOBILE("โทรศัพท์มือถือ")
}
