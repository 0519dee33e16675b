/*
 * Converts a TdrRegister response into a TdrRegister that carries only its cntTdrStatus.
 */
package android.app

class DataResponseMapper(val mapper: TdrRegisterMapper) : Transformer<TdrRegisterResponse, TdrRegister> {

    override fun apply(response: TdrRegisterResponse): TdrRegister {
        return TdrRegister(response.cntTdrStatus)

    }
}
