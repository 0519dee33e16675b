/*
 * Reads and writes the province table by hand through RoomDatabase. getAll and findByCode turn
 * each row into ProvinceData through read, and saveAll writes a whole list in one transaction.
 * Gson turns the districts list into JSON on write and back again on read, and a null list stays
 * SQL NULL both ways.
 */
package android.app

import android.database.Cursor
import androidx.room.RoomDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The province DAO on table `province`; a province's districts are stored as JSON text in `districts`. */
class kw1(private val db: RoomDatabase) : jw1 {
    private val gson = Gson()
    /**
     * The TypeToken keeps the List<District> element type, which Gson needs to rebuild District
     * objects rather than untyped maps.
     */
    private val districtsType = object : TypeToken<List<District>>() {}.type

    override fun getAll(): List<ProvinceData> =
        db.query("SELECT * FROM `province`", null).use { c ->
            val list = ArrayList<ProvinceData>()
            while (c.moveToNext()) list.add(read(c))
            list
        }

    /** Throws when no province has the code, as Room does for a non-null single row. */
    override fun findByCode(code: String): ProvinceData =
        db.query("SELECT * FROM `province` WHERE `code` = ?", arrayOf(code)).use { c ->
            check(c.moveToFirst()) { "The query result was empty, but expected a single row to return a NON-NULL object" }
            read(c)
        }

    override fun saveAll(items: List<ProvinceData>) {
        db.runInTransaction {
            // One compiled statement is reused for every item, so clearBindings drops the previous
            // item's values. With INSERT OR REPLACE, a repeated code overwrites the earlier row
            // instead of failing.
            val statement = db.compileStatement("INSERT OR REPLACE INTO `province` (`code`,`display`,`districts`) VALUES (?,?,?)")
            items.forEach { item ->
                statement.clearBindings()
                statement.bindString(1, item.code)
                statement.bindString(2, item.display)
                item.districts?.let { statement.bindString(3, gson.toJson(it)) } ?: statement.bindNull(3)
                statement.executeInsert()
            }
        }
    }

    private fun read(c: Cursor): ProvinceData {
        val districts = c.getColumnIndexOrThrow("districts")
        return ProvinceData(
            code = c.getString(c.getColumnIndexOrThrow("code")),
            display = c.getString(c.getColumnIndexOrThrow("display")),
            districts = if (c.isNull(districts)) null else gson.fromJson<List<District>>(c.getString(districts), districtsType)
        )
    }
}
