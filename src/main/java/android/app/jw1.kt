package android.app

/** The province DAO (table `province`) under its short name. */
interface jw1 : ItemRepository
