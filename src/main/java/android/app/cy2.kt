package android.app

/** A product role of the staff member under its short name; c its role id, e its description. */
typealias cy2 = ProductRoleEntity

val ProductRoleEntity.c: String get() = roleId
val ProductRoleEntity.e: String get() = roleDesc
