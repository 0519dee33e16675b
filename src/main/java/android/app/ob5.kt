package android.app

/**
 * A person of the family section of the postponement form: a relation, b topic, c sub-reason
 * (for topics 002-004), d citizen ID, e first name, f last name, g the birth date built from h
 * year, i month and j day; k the relation is over its allowed count; n a needed date part is
 * missing; r how much of the birth date is known (0 all, 1 year and month, 2 the year).
 */
class ob5 {
    var a: hw2? = null
    var b: hw2? = null
    var c: hw2? = null
    var d: String? = null
    var e: String? = null
    var f: String? = null
    var g: String? = null
    var h: hw2? = null
    var i: hw2? = null
    var j: String? = null
    var k: Boolean = false
    var n: Boolean = false
    var r: Int = 0
}
