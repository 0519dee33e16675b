package android.app

class DataResponseMapper(val mapper: TdrRegisterMapper) : Transformer<TdrRegisterResponse, TdrRegister> {

    override fun map(response: TdrRegisterResponse): TdrRegister {
        return TdrRegister(response.cntTdrStatus)

    }
}
