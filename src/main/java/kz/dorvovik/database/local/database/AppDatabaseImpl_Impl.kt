/*
 * Concrete Room database behind AppDatabaseImpl: it builds the SQLite open helper, creates, drops
 * and checks the two tables, and hands out one lazily built DAO per table. When the file is
 * opened, RoomOpenHelper calls back into the delegate defined here: createAllTables for a new
 * file, dropAllTables on a destructive migration, and onValidateSchema to compare the on-disk
 * layout with the expected columns. onOpen stores the database and starts the invalidation tracker
 * before any registered callbacks run. The DAO fields are shared across threads and are filled at
 * most once under a lock on this instance.
 */
package kz.dorvovik.database.local.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.Collections
import kz.dorvovik.database.local.dao.featureToggle.FeatureToggleDao
import kz.dorvovik.database.local.dao.featureToggle.FeatureToggleDao_Impl
import kz.dorvovik.database.local.dao.locale.LocaleDao
import kz.dorvovik.database.local.dao.locale.LocaleDao_Impl

public class AppDatabaseImpl_Impl : AppDatabaseImpl() {
  @Volatile
  private var _localeDao: LocaleDao? = null

  @Volatile
  private var _featureToggleDao: FeatureToggleDao? = null

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Composite primary key on key and lang, so one key can hold one row per language; for
        // example ("title", "en") and ("title", "ru") coexist, and value may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `locale_entity` (`key` TEXT NOT NULL, `value` TEXT, `lang` TEXT NOT NULL, PRIMARY KEY(`key`, `lang`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `feature_toggle` (`key` TEXT NOT NULL, `value` INTEGER NOT NULL, `causeKey` TEXT, `causeMessage` TEXT, PRIMARY KEY(`key`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The stored identity string is the same as the first string passed to RoomOpenHelper
        // below, which Room compares on later opens to detect a schema that changed without a
        // version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '938738be0602eb948bf5890ba3333780')")
      }

      // Drops both tables, then notifies registered callbacks of the destructive migration; the
      // drop order does not matter because neither table declares foreign keys.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `locale_entity`")
        db.execSQL("DROP TABLE IF EXISTS `feature_toggle`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored before the tracker and the callbacks run, so code reached from
        // them can already use it.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Removes any full-text sync triggers left behind once migration steps have finished.
        dropFtsSyncTriggers(db)
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read from the
      // open database; the first mismatch returns a failed result whose message shows both
      // layouts. In each Column, the boolean means NOT NULL and the number is the column's
      // position in the primary key, 0 meaning not part of it, so locale_entity has key at 1 and
      // lang at 2.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsLocaleEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsLocaleEntity.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocaleEntity.put("value", TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocaleEntity.put("lang", TableInfo.Column("lang", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocaleEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLocaleEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLocaleEntity: TableInfo = TableInfo("locale_entity", _columnsLocaleEntity, _foreignKeysLocaleEntity, _indicesLocaleEntity)
        val _existingLocaleEntity: TableInfo = TableInfo.read(db, "locale_entity")
        // Equality covers columns, foreign keys and indices; for example, a value column found on
        // disk as INTEGER instead of TEXT fails here.
        if (!_infoLocaleEntity.equals(_existingLocaleEntity)) {
          return RoomOpenHelper.ValidationResult(false, ("""
          |locale_entity(kz.dorvovik.database.local.entity.locale.LocaleRoomEntity).
          | Expected:
          |""".trimMargin() + _infoLocaleEntity + """
          |
          | Found:
          |""".trimMargin() + _existingLocaleEntity))
        }
        val _columnsFeatureToggle: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsFeatureToggle.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeatureToggle.put("value", TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeatureToggle.put("causeKey", TableInfo.Column("causeKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeatureToggle.put("causeMessage", TableInfo.Column("causeMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFeatureToggle: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFeatureToggle: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFeatureToggle: TableInfo = TableInfo("feature_toggle", _columnsFeatureToggle, _foreignKeysFeatureToggle, _indicesFeatureToggle)
        val _existingFeatureToggle: TableInfo = TableInfo.read(db, "feature_toggle")
        if (!_infoFeatureToggle.equals(_existingFeatureToggle)) {
          return RoomOpenHelper.ValidationResult(false, ("""
          |feature_toggle(kz.dorvovik.database.local.entity.featureToggle.FeatureToggleEntity).
          | Expected:
          |""".trimMargin() + _infoFeatureToggle + """
          |
          | Found:
          |""".trimMargin() + _existingFeatureToggle))
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "938738be0602eb948bf5890ba3333780", "b5d2685663b568d50829f769565d96ff")
    // Names the file from the Room configuration and routes every open event through the
    // RoomOpenHelper built above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =  SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Deletes every row from both tables, then checkpoints the write-ahead log and compacts the
   * file; assertNotMainThread rejects calls from the main thread unless the configuration allows
   * them.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Both deletes share one transaction, so a failure leaves both tables unchanged.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `locale_entity`")
      _db.execSQL("DELETE FROM `feature_toggle`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs even after an exception and commits only if setTransactionSuccessful
      // was reached.
      super.endTransaction()
      // A FULL checkpoint moves the write-ahead log into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when an enclosing transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Registers both tables so that observers are invalidated after writes; there are no shadow
   * tables or views to map.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "locale_entity","feature_toggle")
  }

  public override fun getAutoMigrations(
    autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
  ): List<Migration> {
    // No automatic migrations, matching the empty autoMigrations list in AppDatabaseImpl.
    val _autoMigrations: List<Migration> = Arrays.asList()
    return _autoMigrations
  }

  /**
   * Each DAO is listed with an empty list of required type converters.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(LocaleDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(FeatureToggleDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Double-checked lazy creation: the fast path skips the lock once the field is set, and the null
   * check is repeated inside the lock so two racing threads still build only one LocaleDao_Impl.
   */
  public override fun getLocaleDao(): LocaleDao {
    if (_localeDao != null) {
      return _localeDao!!
    } else {
      synchronized(this) {
        if(_localeDao == null) {
          _localeDao = LocaleDao_Impl(this)
        }
        return _localeDao!!
      }
    }
  }

  /**
   * Same single-instance pattern as getLocaleDao, sharing the lock on this database object.
   */
  public override fun getFeatureToggleDao(): FeatureToggleDao {
    if (_featureToggleDao != null) {
      return _featureToggleDao!!
    } else {
      synchronized(this) {
        if(_featureToggleDao == null) {
          _featureToggleDao = FeatureToggleDao_Impl(this)
        }
        return _featureToggleDao!!
      }
    }
  }
}
