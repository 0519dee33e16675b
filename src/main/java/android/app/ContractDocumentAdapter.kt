package android.app

/** The documents of one document type in a contract's list: the app's document list adapter. */
typealias ContractDocumentAdapter = InfoItemAdapter
