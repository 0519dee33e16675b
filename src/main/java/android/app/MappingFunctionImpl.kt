package android.app

class MappingFunctionImpl(private val mapper: InfoConverter): Mapper  {

    /**
     * Any input that is not an InfoSource throws ClassCastException.
     */
    override fun map(`object`: Any): Any {
        val obj = `object` as InfoSource
        return mapper.convert(obj)
    }
}
