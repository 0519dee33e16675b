package android.app

/** The document mapper under the name the required-documents mapping holds it by. */
typealias DocumentKeyMapper = LoanDocumentMapper
