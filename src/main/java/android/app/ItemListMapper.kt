/*
 * Converts each ItemData to a Semester from its name, code and id, keeping the list order.
 */
package android.app

class ItemListMapper(val mapper: ClassYearMapper) : Mapper<List<ItemData>, List<Semester>> {

  override fun apply(t: List<ItemData>): List<Semester> = t.map {
    with(mapper) {
      Semester(
          it.name,
          it.code,
          it.id
      )
    }
  }

}
