package android.app

/** Where the letters go (deliveryAs) under its short name. */
typealias wr3 = RegionPolicy
