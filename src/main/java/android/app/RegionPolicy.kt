/*
 * Fixed set of region policies, each pairing a code equal to its constant name with a display
 * message.
 */
package android.app

enum class RegionPolicy(val code: String, val message: String) {
    NONE("NONE", "ไม่มี"),
    RESIDENCE("RESIDENCE", "ตามที่อยู่ปัจจุบัน"),
    REGISTER("REGISTER", "ตามที่อยู่ทะเบียนบ้าน"),
    WORK("WORK", "ตามที่อยู่ที่ทำงาน");

    companion object
}
