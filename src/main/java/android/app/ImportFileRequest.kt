/*
 * Request body carrying a control code, an import file header id and a tax number.
 */
package android.app

class ImportFileRequest(
    val controlCode: String,
    val headerImportFileId: String,
    val taxNo: String,
) : BaseRequest()
