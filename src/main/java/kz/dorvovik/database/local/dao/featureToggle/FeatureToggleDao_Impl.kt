/*
 * Implements FeatureToggleDao on a RoomDatabase with explicit SQL for each operation. The init
 * block builds statement adapters that all share the one database. Each overridden method hands
 * its work to CoroutinesRoom.execute, which runs the Callable off the caller's thread. Writes wrap
 * the adapter call in begin, mark-successful and end, so a failure partway through leaves no rows
 * changed. The read binds the key into a pooled query, maps the first cursor row to a
 * FeatureToggleEntity and returns the query to the pool, with the enabled flag kept in the `value`
 * column as 1 or 0.
 */
package kz.dorvovik.database.local.dao.featureToggle

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kz.dorvovik.database.local.entity.featureToggle.FeatureToggleEntity

/**
 * Takes the database once and builds every adapter from it in init, so the DAO is ready before its
 * first call.
 */
class FeatureToggleDao_Impl(
    __db: RoomDatabase
) : FeatureToggleDao {
    val __db: RoomDatabase

    /**
     * Writes with INSERT OR REPLACE, so a toggle whose key clashes with a stored row replaces that
     * row instead of failing.
     */
    val __insertionAdapterOfFeatureToggleEntity: EntityInsertionAdapter<FeatureToggleEntity>

    /**
     * Binds five arguments per entity: the four columns for SET and the key again for the WHERE
     * clause.
     */
    val __updateAdapterOfFeatureToggleEntity: EntityDeletionOrUpdateAdapter<FeatureToggleEntity>

    /**
     * The statement is compiled once and shared, and running it clears every row of
     * feature_toggle.
     */
    val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    init {
        this.__db = __db
        // Created but never stored or used.
        object : EntityInsertionAdapter<FeatureToggleEntity>(__db) {
            public override fun createQuery(): String {
                return "INSERT OR ABORT INTO `feature_toggle` (`key`,`value`,`causeKey`,`causeMessage`) VALUES (?,?,?,?)"
            }

            public override fun bind(statement: SupportSQLiteStatement, entity: FeatureToggleEntity) {
                val key = entity.key
                if (key == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, key)
                }

                val _tmp: Int = if (entity.enabled) 1 else 0
                statement.bindLong(2, _tmp.toLong())

                val causeKey = entity.causeKey
                if (causeKey == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, causeKey)
                }

                val causeMessage = entity.causeMessage
                if (causeMessage == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, causeMessage)
                }
            }
        }
        __insertionAdapterOfFeatureToggleEntity = object : EntityInsertionAdapter<FeatureToggleEntity>(__db) {
            public override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `feature_toggle` (`key`,`value`,`causeKey`,`causeMessage`) VALUES (?,?,?,?)"
            }

            // Argument positions 1 to 4 follow the column list in the query, and a null key or
            // cause string is bound as SQL NULL.
            public override fun bind(statement: SupportSQLiteStatement, entity: FeatureToggleEntity) {
                val key = entity.key
                if (key == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, key)
                }

                // enabled is stored as 1 or 0 in the `value` column, and getToggle reads any
                // nonzero value back as true.
                val _tmp: Int = if (entity.enabled) 1 else 0
                statement.bindLong(2, _tmp.toLong())

                val causeKey = entity.causeKey
                if (causeKey == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, causeKey)
                }

                val causeMessage = entity.causeMessage
                if (causeMessage == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, causeMessage)
                }
            }
        }
        // Created but never stored or used.
        object : EntityDeletionOrUpdateAdapter<FeatureToggleEntity>(__db) {
            public override fun createQuery(): String {
                return "DELETE FROM `feature_toggle` WHERE `key` = ?"
            }

            public override fun bind(statement: SupportSQLiteStatement, entity: FeatureToggleEntity) {
                val key = entity.key
                if (key == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, key)
                }
            }
        }
        __updateAdapterOfFeatureToggleEntity = object : EntityDeletionOrUpdateAdapter<FeatureToggleEntity>(__db) {
            public override fun createQuery(): String {
                // OR ABORT makes a constraint clash fail the statement; inside updateToggles the
                // exception skips setTransactionSuccessful, so the whole batch rolls back.
                return "UPDATE OR ABORT `feature_toggle` SET `key` = ?,`value` = ?,`causeKey` = ?,`causeMessage` = ? WHERE `key` = ?"
            }

            public override fun bind(statement: SupportSQLiteStatement, entity: FeatureToggleEntity) {
                val key = entity.key
                if (key == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, key)
                }

                val _tmp: Int = if (entity.enabled) 1 else 0
                statement.bindLong(2, _tmp.toLong())

                val causeKey = entity.causeKey
                if (causeKey == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, causeKey)
                }

                val causeMessage = entity.causeMessage
                if (causeMessage == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, causeMessage)
                }

                // The key is bound again as the match condition, so SET rewrites it to the same
                // value: for key "beta" this is SET `key` = 'beta' ... WHERE `key` = 'beta'. A
                // null key matches no row, and that entity is skipped without error.
                val whereKey = entity.key
                if (whereKey == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, whereKey)
                }
            }
        }
        __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM feature_toggle"
                return _query
            }
        }
    }

    /**
     * The true argument marks the Callable as a transaction for CoroutinesRoom, which then runs it
     * on Room's transaction executor.
     */
    public override suspend fun insertToggles(entities: List<FeatureToggleEntity>): Unit {
        return CoroutinesRoom.execute(
            __db,
            true,
            object : Callable<Unit> {
                public override fun call() {
                    // If insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls back, so either all entities are stored or none are; an empty list
                    // commits nothing.
                    __db.beginTransaction()
                    try {
                        __insertionAdapterOfFeatureToggleEntity.insert(entities)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            }
        )
    }

    /**
     * handleMultiple returns the count of rows changed, and this method discards that count and
     * returns Unit.
     */
    public override suspend fun updateToggles(entities: Array<FeatureToggleEntity>): Unit {
        return CoroutinesRoom.execute(
            __db,
            true,
            object : Callable<Unit> {
                public override fun call() {
                    __db.beginTransaction()
                    try {
                        __updateAdapterOfFeatureToggleEntity.handleMultiple(entities)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            }
        )
    }

    public override suspend fun getToggle(key: String?): FeatureToggleEntity? {
        val _sql: String = "SELECT * FROM feature_toggle WHERE `key` = ?"
        // The statement comes from a shared pool, sized for one argument, and must be released,
        // which the finally block below does.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (key == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, key)
        }
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        // false marks this as a plain read run without a transaction.
        return CoroutinesRoom.execute(
            __db,
            false,
            _cancellationSignal,
            object : Callable<FeatureToggleEntity?> {
                public override fun call(): FeatureToggleEntity? {
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        // Looks columns up by name and throws if any is missing, so a schema
                        // without one of these four columns fails here instead of returning a
                        // half-filled entity.
                        val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
                        val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
                        val _cursorIndexOfCauseKey: Int = getColumnIndexOrThrow(_cursor, "causeKey")
                        val _cursorIndexOfCauseMessage: Int = getColumnIndexOrThrow(_cursor, "causeMessage")
                        val _result: FeatureToggleEntity?
                        if (_cursor.moveToFirst()) {
                            val _tmpKey: String?
                            if (_cursor.isNull(_cursorIndexOfKey)) {
                                _tmpKey = null
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfKey)
                            }
                            val _tmpValue: Boolean
                            val _tmp: Int = _cursor.getInt(_cursorIndexOfValue)
                            // Any nonzero integer maps to true: 1 or 2 give true, and only 0 gives
                            // false.
                            _tmpValue = _tmp != 0
                            val _tmpCauseKey: String?
                            if (_cursor.isNull(_cursorIndexOfCauseKey)) {
                                _tmpCauseKey = null
                            } else {
                                _tmpCauseKey = _cursor.getString(_cursorIndexOfCauseKey)
                            }
                            val _tmpCauseMessage: String?
                            if (_cursor.isNull(_cursorIndexOfCauseMessage)) {
                                _tmpCauseMessage = null
                            } else {
                                _tmpCauseMessage = _cursor.getString(_cursorIndexOfCauseMessage)
                            }
                            // The row matched `key` = ? with a non-null bound value, so its key
                            // cannot be NULL and !! does not throw; a null argument already ended
                            // in the empty-result branch.
                            _result = FeatureToggleEntity(_tmpKey!!, _tmpValue, _tmpCauseKey, _tmpCauseMessage)
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        // Runs on success and on exception alike: the cursor is closed first, then
                        // the statement goes back to the pool and must not be used again.
                        _cursor.close()
                        _statement.release()
                    }
                }
            }
        )
    }
}
