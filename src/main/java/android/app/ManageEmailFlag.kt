package android.app

/** One e-mail setting as the save sends it (template ID and Y or N): SettingsRequest. */
typealias ManageEmailFlag = SettingsRequest
