package android.app

/** The master-group DAO (table `master_group`) under its short name. */
interface gw1 : ItemStore
