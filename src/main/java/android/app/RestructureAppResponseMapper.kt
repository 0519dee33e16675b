package android.app

/** The restructuring applications of the server's answer, in its order, each through [mapper]. */
class RestructureAppResponseMapper(private val mapper: RestructureAppMapper) :
    Transformer<RestructureAppResponse, List<HistoryInfo>> {
    override fun apply(response: RestructureAppResponse): List<HistoryInfo> = response.body.map { mapper.toDomain(it) }
}
