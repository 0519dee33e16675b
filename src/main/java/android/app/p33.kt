package android.app

/** Why an OTP is asked for, sent by name with the request (objective). */
enum class p33 {
    ONE_TIME
}
