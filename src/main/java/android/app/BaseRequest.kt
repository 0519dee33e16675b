package android.app

/** The base of the request bodies that ImportFileRequest and UpdateSuspensionRequest extend; it adds no fields. */
abstract class BaseRequest
