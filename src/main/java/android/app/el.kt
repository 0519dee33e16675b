package android.app

import androidx.room.util.TableInfo

/**
 * Room's TableInfo under its short name: the columns, foreign keys and indices of a table, made from
 * an entity or read from the database with a(); two are equal when the tables match.
 */
class el private constructor(val info: TableInfo) {

    constructor(name: String, columns: Map<String, a>, foreignKeys: Set<b>, indices: Set<d>) : this(
        TableInfo(
            name,
            columns.mapValues { it.value.column },
            foreignKeys.mapTo(HashSet()) { it.foreignKey },
            indices.mapTo(HashSet()) { it.index }
        )
    )

    override fun equals(other: Any?): Boolean = other is el && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()

    /** A column (TableInfo.Column). */
    class a(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int, defaultValue: String?, createdFrom: Int) {
        val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
    }

    /** A foreign key (TableInfo.ForeignKey). */
    class b(val foreignKey: TableInfo.ForeignKey)

    /** An index (TableInfo.Index). */
    class d(val index: TableInfo.Index)

    companion object {
        /** The table [tableName] as the open database holds it. */
        @JvmStatic
        fun a(db: ml, tableName: String): el = el(TableInfo.read(db.db, tableName))
    }
}
