package android.app

/** The user-info mapper that DetailMapper is built with; DetailMapper does the mapping itself. */
class InternalUserInfoMapper
