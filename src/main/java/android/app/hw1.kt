package android.app

import androidx.room.RoomDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The master-group DAO on table `master_group`; a group's items are stored as JSON text in `data`. */
class hw1(private val db: RoomDatabase) : gw1 {
    private val gson = Gson()
    private val itemsType = object : TypeToken<List<MasterDataItem>>() {}.type

    /** Replaces the stored groups of the same name, all in one transaction. */
    override fun saveAll(items: List<MasterDataEntity>) {
        db.runInTransaction {
            val statement = db.compileStatement(
                "INSERT OR REPLACE INTO `master_group` (`group`,`version`,`display`,`description`,`data`) VALUES (?,?,?,?,?)"
            )
            items.forEach { item ->
                statement.clearBindings()
                statement.bindString(1, item.group)
                listOf(item.version, item.display, item.description, item.data?.let { gson.toJson(it) })
                    .forEachIndexed { i, value -> if (value == null) statement.bindNull(i + 2) else statement.bindString(i + 2, value) }
                statement.executeInsert()
            }
        }
    }

    override fun findById(id: String): MasterDataEntity? =
        db.query("SELECT * FROM `master_group` WHERE `group` = ?", arrayOf(id)).use { c ->
            if (!c.moveToFirst()) return null
            fun text(column: String) = c.getColumnIndexOrThrow(column).let { if (c.isNull(it)) null else c.getString(it) }
            MasterDataEntity(
                group = text("group")!!,
                version = text("version"),
                display = text("display"),
                description = text("description"),
                data = text("data")?.let { gson.fromJson<List<MasterDataItem>>(it, itemsType) }
            )
        }
}
