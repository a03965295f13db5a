/*
 * Builds the SQLite layer for a six-table dashboard store and hands out one shared DashboardDao.
 * When a connection opens, RoomOpenHelper drives the delegate from createOpenHelper: on a new file
 * it calls createAllTables and then onCreate; on an existing file it checks version 12 and the
 * stored identity hash; it runs onValidateSchema to compare every table with its expected shape;
 * and it ends with onOpen, which starts invalidation tracking. createInvalidationTracker lets
 * observers learn about writes. clearAllTables empties every table in one transaction and then
 * compacts the file. The same six table names appear in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a schema change must update
 * all of them together, along with the version and the hash.
 */
package kz.dorvovik.database.local.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.RoomDatabase
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import kz.dorvovik.database.local.dao.dashboard.DashboardDao
import kz.dorvovik.database.local.dao.dashboard.DashboardDao_Impl

@Suppress("CanBeVal", "LocalVariableName", "FunctionName", "NAME_SHADOWING")
public class DashboardDatabaseImpl_Impl : DashboardDatabaseImpl() {
  /**
   * The DAO is built on the first getDashboardDao call and reused after that. Kotlin's default
   * lazy is synchronized, so concurrent first calls still create only one instance, and passing
   * this binds that instance to this database.
   */
  private val _dashboardDao: Lazy<DashboardDao> = lazy {
    DashboardDao_Impl(this)
  }

  /**
   * Room calls this once with its configuration. It wraps the delegate below in a RoomOpenHelper,
   * which also gets the identity hash and a second hash to compare against room_master_table. It
   * then puts that callback in a SQLite configuration and asks the configured factory for the
   * helper.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 12 passed here is the schema version. If a file was stored with another version,
    // RoomOpenHelper applies the migrations from config, or falls back to dropAllTables when
    // destructive migration is allowed.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(12) {
      // This runs only while the file is new, before onCreate. IF NOT EXISTS means a repeated
      // statement does nothing and does not fail.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The id here has no AUTOINCREMENT, so each insert must supply its own id, and a duplicate
        // id clashes with the primary key. Only params, key and message may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_sub_item` (`id` INTEGER NOT NULL, `state` TEXT NOT NULL, `parentId` TEXT NOT NULL, `image` TEXT NOT NULL, `priority` INTEGER NOT NULL, `page` TEXT NOT NULL, `params` TEXT, `key` TEXT, `message` TEXT, PRIMARY KEY(`id`))")
        // The id is AUTOINCREMENT and every other column can be null. Each amount is stored as a
        // pair: formatted text plus an integer value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_balance_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_formatted` TEXT, `account_value` INTEGER, `mobile_formatted` TEXT, `mobile_value` INTEGER, `total_formatted` TEXT, `total_value` INTEGER, `overfraft_formatted` TEXT, `overfraft_value` INTEGER)")
        // Rows are keyed by the text cardUid rather than a number, and all four columns are NOT
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_card_full` (`cardUid` TEXT NOT NULL, `cvv` INTEGER NOT NULL, `pan` TEXT NOT NULL, `strCvv` TEXT NOT NULL, PRIMARY KEY(`cardUid`))")
        // Only id, type, page and style_type are required. Every data_ column can be null, so a
        // row can hold no card data at all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_card_local` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `page` TEXT NOT NULL, `params` TEXT, `data_uid` TEXT, `data_number` TEXT, `data_type` TEXT, `data_state` TEXT, `data_blockDisplayFullData` INTEGER, `data_miiType` TEXT, `data_isPinCodeSet` INTEGER, `data_actions` TEXT, `data_expiration_month` INTEGER, `data_expiration_year` INTEGER, `data_action_title_key` TEXT, `data_action_title_message` TEXT, `data_description_key` TEXT, `data_description_message` TEXT, `data_title_key` TEXT, `data_title_message` TEXT, `style_type` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_cashback` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` TEXT NOT NULL, `parentId` TEXT NOT NULL, `icon` TEXT, `balance_formatted` TEXT, `balance_value` INTEGER, `description_key` TEXT, `description_message` TEXT, `link_type` TEXT, `link_page` TEXT, `link_params` TEXT)")
        // As with dashboard_sub_item, the id comes from the caller. The weight column is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_item` (`id` INTEGER NOT NULL, `source` TEXT NOT NULL, `type` TEXT NOT NULL, `weight` INTEGER NOT NULL, `key` TEXT, `message` TEXT, PRIMARY KEY(`id`))")
        // room_master_table keeps the identity hash that RoomOpenHelper reads on later opens to
        // confirm that the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row, so recreating the
        // table overwrites the hash instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e38d9275a8a3d8eda38c3540d69134c5')")
      }

      // This drops the six data tables and leaves room_master_table in place. Registered callbacks
      // run only after the drops, so onDestructiveMigration sees the tables already gone.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `dashboard_sub_item`")
        db.execSQL("DROP TABLE IF EXISTS `dashboard_balance_item`")
        db.execSQL("DROP TABLE IF EXISTS `dashboard_card_full`")
        db.execSQL("DROP TABLE IF EXISTS `dashboard_card_local`")
        db.execSQL("DROP TABLE IF EXISTS `dashboard_cashback`")
        db.execSQL("DROP TABLE IF EXISTS `dashboard_item`")
        // mCallbacks is null when no callbacks were registered. Reading it once into a local keeps
        // the null check and the loop working on the same list.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file, so callbacks can seed data
      // into tables that already exist.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase is stored first, and tracking is initialised next, on this same connection. Both
      // happen before the callbacks run, so callback work sees an open, tracked database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Nothing needs to be prepared before migrations run.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      // After migrations, sync triggers left behind by FTS tables are removed. None of the six
      // tables here is an FTS table.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // For each table in turn, this builds the expected TableInfo, reads the actual one from the
      // file and compares the two. It returns at the first mismatch, in the order sub_item,
      // balance_item, card_full, card_local, cashback, item. A false result makes RoomOpenHelper
      // fail the open with the message built here.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity 9 equals the number of columns. The Column arguments are name, affinity,
        // not-null, primary-key position (0 means not part of the key) and default. Here id is
        // (true, 1) and params is (false, 0).
        val _columnsDashboardSubItem: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsDashboardSubItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardSubItem.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardSubItem.put("parentId", TableInfo.Column("parentId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardSubItem.put("image", TableInfo.Column("image", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardSubItem.put("priority", TableInfo.Column("priority", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardSubItem.put("page", TableInfo.Column("page", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardSubItem.put("params", TableInfo.Column("params", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardSubItem.put("key", TableInfo.Column("key", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardSubItem.put("message", TableInfo.Column("message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The foreign-key and index sets are both empty. Because the file's indices are also read
        // and compared, an index added to the file by hand or by a migration makes validation
        // fail.
        val _foreignKeysDashboardSubItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDashboardSubItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDashboardSubItem: TableInfo = TableInfo("dashboard_sub_item",
            _columnsDashboardSubItem, _foreignKeysDashboardSubItem, _indicesDashboardSubItem)
        // This reads the table's real columns, keys and indices from the file. A missing table
        // comes back with no columns, so it fails the comparison.
        val _existingDashboardSubItem: TableInfo = TableInfo.read(db, "dashboard_sub_item")
        // Any difference in column name, affinity, nullability, key position, foreign keys or
        // indices counts as a mismatch.
        if (!_infoDashboardSubItem.equals(_existingDashboardSubItem)) {
          // The message names the table and its entity, then prints the expected and found shapes
          // one after the other, so you can diff them while debugging a migration.
          return RoomOpenHelper.ValidationResult(false, """
              |dashboard_sub_item(kz.dorvovik.database.local.entity.dashboard.DashboardSubItemLocal).
              | Expected:
              |""".trimMargin() + _infoDashboardSubItem + """
              |
              | Found:
              |""".trimMargin() + _existingDashboardSubItem)
        }
        // Only id is NOT NULL here, and it is primary key position 1. The eight amount columns
        // must be nullable, matching the CREATE statement.
        val _columnsDashboardBalanceItem: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsDashboardBalanceItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardBalanceItem.put("account_formatted", TableInfo.Column("account_formatted",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardBalanceItem.put("account_value", TableInfo.Column("account_value",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardBalanceItem.put("mobile_formatted", TableInfo.Column("mobile_formatted",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardBalanceItem.put("mobile_value", TableInfo.Column("mobile_value", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardBalanceItem.put("total_formatted", TableInfo.Column("total_formatted",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardBalanceItem.put("total_value", TableInfo.Column("total_value", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardBalanceItem.put("overfraft_formatted",
            TableInfo.Column("overfraft_formatted", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardBalanceItem.put("overfraft_value", TableInfo.Column("overfraft_value",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDashboardBalanceItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDashboardBalanceItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDashboardBalanceItem: TableInfo = TableInfo("dashboard_balance_item",
            _columnsDashboardBalanceItem, _foreignKeysDashboardBalanceItem,
            _indicesDashboardBalanceItem)
        val _existingDashboardBalanceItem: TableInfo = TableInfo.read(db, "dashboard_balance_item")
        if (!_infoDashboardBalanceItem.equals(_existingDashboardBalanceItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |dashboard_balance_item(kz.dorvovik.database.local.entity.dashboard.DashboardBalanceItemLocal).
              | Expected:
              |""".trimMargin() + _infoDashboardBalanceItem + """
              |
              | Found:
              |""".trimMargin() + _existingDashboardBalanceItem)
        }
        // In this table the text cardUid holds primary-key position 1 instead of an id column.
        val _columnsDashboardCardFull: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsDashboardCardFull.put("cardUid", TableInfo.Column("cardUid", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardFull.put("cvv", TableInfo.Column("cvv", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardFull.put("pan", TableInfo.Column("pan", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardFull.put("strCvv", TableInfo.Column("strCvv", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDashboardCardFull: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDashboardCardFull: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDashboardCardFull: TableInfo = TableInfo("dashboard_card_full",
            _columnsDashboardCardFull, _foreignKeysDashboardCardFull, _indicesDashboardCardFull)
        val _existingDashboardCardFull: TableInfo = TableInfo.read(db, "dashboard_card_full")
        if (!_infoDashboardCardFull.equals(_existingDashboardCardFull)) {
          return RoomOpenHelper.ValidationResult(false, """
              |dashboard_card_full(kz.dorvovik.database.local.entity.dashboard.DashboardCardFullLocal).
              | Expected:
              |""".trimMargin() + _infoDashboardCardFull + """
              |
              | Found:
              |""".trimMargin() + _existingDashboardCardFull)
        }
        // The capacity 21 covers every column. Exactly four of them, id, type, page and
        // style_type, are expected as NOT NULL.
        val _columnsDashboardCardLocal: HashMap<String, TableInfo.Column> = HashMap(21)
        _columnsDashboardCardLocal.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("page", TableInfo.Column("page", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("params", TableInfo.Column("params", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_uid", TableInfo.Column("data_uid", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_number", TableInfo.Column("data_number", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_type", TableInfo.Column("data_type", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_state", TableInfo.Column("data_state", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_blockDisplayFullData",
            TableInfo.Column("data_blockDisplayFullData", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_miiType", TableInfo.Column("data_miiType", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_isPinCodeSet", TableInfo.Column("data_isPinCodeSet",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_actions", TableInfo.Column("data_actions", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_expiration_month",
            TableInfo.Column("data_expiration_month", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_expiration_year",
            TableInfo.Column("data_expiration_year", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_action_title_key",
            TableInfo.Column("data_action_title_key", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_action_title_message",
            TableInfo.Column("data_action_title_message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_description_key",
            TableInfo.Column("data_description_key", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_description_message",
            TableInfo.Column("data_description_message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_title_key", TableInfo.Column("data_title_key", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("data_title_message",
            TableInfo.Column("data_title_message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCardLocal.put("style_type", TableInfo.Column("style_type", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDashboardCardLocal: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDashboardCardLocal: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDashboardCardLocal: TableInfo = TableInfo("dashboard_card_local",
            _columnsDashboardCardLocal, _foreignKeysDashboardCardLocal,
            _indicesDashboardCardLocal)
        val _existingDashboardCardLocal: TableInfo = TableInfo.read(db, "dashboard_card_local")
        if (!_infoDashboardCardLocal.equals(_existingDashboardCardLocal)) {
          return RoomOpenHelper.ValidationResult(false, """
              |dashboard_card_local(kz.dorvovik.database.local.entity.dashboard.DashboardCardLocal).
              | Expected:
              |""".trimMargin() + _infoDashboardCardLocal + """
              |
              | Found:
              |""".trimMargin() + _existingDashboardCardLocal)
        }
        // Eleven columns: id, state and parentId are required, and the icon, balance, description
        // and link columns are nullable.
        val _columnsDashboardCashback: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsDashboardCashback.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCashback.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCashback.put("parentId", TableInfo.Column("parentId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCashback.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCashback.put("balance_formatted", TableInfo.Column("balance_formatted",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCashback.put("balance_value", TableInfo.Column("balance_value", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCashback.put("description_key", TableInfo.Column("description_key", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCashback.put("description_message",
            TableInfo.Column("description_message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCashback.put("link_type", TableInfo.Column("link_type", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCashback.put("link_page", TableInfo.Column("link_page", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardCashback.put("link_params", TableInfo.Column("link_params", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDashboardCashback: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDashboardCashback: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDashboardCashback: TableInfo = TableInfo("dashboard_cashback",
            _columnsDashboardCashback, _foreignKeysDashboardCashback, _indicesDashboardCashback)
        val _existingDashboardCashback: TableInfo = TableInfo.read(db, "dashboard_cashback")
        if (!_infoDashboardCashback.equals(_existingDashboardCashback)) {
          return RoomOpenHelper.ValidationResult(false, """
              |dashboard_cashback(kz.dorvovik.database.local.entity.dashboard.DashboardCashbackLocal).
              | Expected:
              |""".trimMargin() + _infoDashboardCashback + """
              |
              | Found:
              |""".trimMargin() + _existingDashboardCashback)
        }
        // Six columns, with only key and message nullable. This is the last table checked, so a
        // mismatch here means the other five already passed.
        val _columnsDashboardItem: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsDashboardItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardItem.put("source", TableInfo.Column("source", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardItem.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardItem.put("weight", TableInfo.Column("weight", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardItem.put("key", TableInfo.Column("key", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardItem.put("message", TableInfo.Column("message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDashboardItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDashboardItem: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDashboardItem: TableInfo = TableInfo("dashboard_item", _columnsDashboardItem,
            _foreignKeysDashboardItem, _indicesDashboardItem)
        val _existingDashboardItem: TableInfo = TableInfo.read(db, "dashboard_item")
        if (!_infoDashboardItem.equals(_existingDashboardItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |dashboard_item(kz.dorvovik.database.local.entity.dashboard.DashboardItemLocal).
              | Expected:
              |""".trimMargin() + _infoDashboardItem + """
              |
              | Found:
              |""".trimMargin() + _existingDashboardItem)
        }
        // This is reached only when all six tables matched, so no error message is needed.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "e38d9275a8a3d8eda38c3540d69134c5", "889cba82373a9a7390ad22a27ccdbee4")
    // The database name comes from config, and a null name gives an in-memory database. The
    // callback built above is what runs create, migrate, validate and open on each new file.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The helper is returned without opening the file. Opening happens on the first readable or
    // writable access, and that is when the callbacks above run.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * The tracker watches the six data tables. The name list must match the CREATE statements, or
   * observers of a table will not be notified. There are no FTS shadow tables and no views, so
   * both maps are empty.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // The order of the table names here is the order of the tracker's table ids. It does not need
    // to match the order used elsewhere.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "dashboard_sub_item",
        "dashboard_balance_item", "dashboard_card_full", "dashboard_card_local",
        "dashboard_cashback", "dashboard_item")
  }

  /**
   * This empties every table but keeps the schema and the master row. The main-thread assertion
   * throws when called on the main thread unless the configuration allows it.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    // Getting the writable database may open the file, which can trigger create, migration or
    // validation before any rows are deleted.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Using RoomDatabase's transaction, rather than the raw connection's, lets the invalidation
      // tracker notify observers once the transaction ends. Either all six DELETEs commit or none
      // of them do.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `dashboard_sub_item`")
      _db.execSQL("DELETE FROM `dashboard_balance_item`")
      _db.execSQL("DELETE FROM `dashboard_card_full`")
      _db.execSQL("DELETE FROM `dashboard_card_local`")
      _db.execSQL("DELETE FROM `dashboard_cashback`")
      _db.execSQL("DELETE FROM `dashboard_item`")
      // If this is never reached, for example because a DELETE throws, endTransaction rolls back
      // every delete.
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs in finally, so the transaction is closed even when a DELETE fails.
      super.endTransaction()
      // The checkpoint pushes write-ahead-log pages into the main file. The cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. In that case the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * The DAO is registered with an empty converter list, so it needs no type converters from the
   * configuration.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(DashboardDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, so the configuration need not provide any.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations exist. Moving to version 12 relies only on the migrations given in the
   * configuration.
   */
  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily created DashboardDao_Impl.
   */
  public override fun getDashboardDao(): DashboardDao = _dashboardDao.value
}
