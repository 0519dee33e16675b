/*
 * Maps a DGAResponse to its url property, which already is a DGAResponseData.
 */
package android.app

object ResponseDataMapper : Mapper<DGAResponse, DGAResponseData> {

    override fun map(param: DGAResponse): DGAResponseData {
        return param.url
    }
}
