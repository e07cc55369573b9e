/*
 * Nested objects each hold one table's name as a compile-time constant, so a query reads
 * ModelNames.Form.TABLE.
 */
package `in`.co.lanrenex.data.db.dao

/**
 * Table names the DAO queries build on; they match the tables AppDatabase_Impl creates.
 */
object ModelNames {
    object Form {
        const val TABLE = "forms"
    }

    object Opt {
        const val TABLE = "options"
    }
}
