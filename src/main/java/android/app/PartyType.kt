/*
 * Party roles, each with a code equal to its name and a Thai display message.
 */
package android.app

enum class PartyType(val code: String, val message: String) {
    BORROWER("BORROWER", "ผู้กู้ยืมเงิน"), GUARANTOR("GUARANTOR", "ผู้ค้ำประกัน"), GENERAL("GENERAL", "ผู้ลงทะเบียนใหม่"), REPRESENTATIVE("REPRESENTATIVE", "ผู้แทนโดยชอบธรรม")
}
