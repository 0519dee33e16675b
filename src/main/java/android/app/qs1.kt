package android.app

import java.text.DecimalFormat

/**
 * Amounts as text: V() strips the commas, b() reads an amount, Q() and W() write one with commas.
 * Addresses: a is the master data the profile screen names places from, o() fills an address view.
 */
object qs1 {
    fun V(text: String): String = text.replace(",", "")

    fun b(text: String): Double = V(text).toDoubleOrNull() ?: 0.0

    fun Q(value: Double): String = DecimalFormat("#,##0.00").format(value)

    fun W(value: Double): String = DecimalFormat("#,##0").format(value)

    /** An amount given as text, written with commas and two decimals ("20000.0" gives "20,000.00"). */
    fun S(text: String): String = Q(b(text))

    lateinit var a: com.valdenia.dsl.presentation.common.viewmodel.MasterDataViewModel

    /** Shows [address] field by field in [binding], its places' codes named through [a]; a missing field shows "-". */
    fun o(binding: xn2, address: AddressInfo?) {
        fun show(view: android.widget.TextView, value: String?) {
            view.text = if (value.isNullOrEmpty()) "-" else value
        }
        val province = address?.province?.let { a.getProvinceByCode(it) }
        val district = address?.district?.let { province?.findDistrict(it) }
        val subDistrict = address?.subDistrict?.let { district?.findSubdistrict(it) }
        show(binding.d, address?.addressNo)
        show(binding.e, address?.alley)
        show(binding.f, address?.building)
        show(binding.g, address?.buildingFloor)
        show(binding.h, address?.buildingRoom)
        show(binding.i, district?.display)
        show(binding.j, address?.village)
        show(binding.k, address?.moo)
        show(binding.l, address?.postCode)
        show(binding.n, province?.display)
        show(binding.o, address?.soi)
        show(binding.p, address?.street)
        show(binding.q, subDistrict?.display)
    }
}
