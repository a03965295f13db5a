/*
 * Caches dashboard data in six SQLite tables through Room (cards, dashboard items, balance items,
 * sub items, cashbacks and full card records) and rebuilds the model objects from them. The
 * constructor creates one insert or update adapter per entity and one reusable delete statement
 * per table. Each adapter flattens nested values (actions, localized messages, rounded amounts,
 * expiration, style) into prefixed columns and turns booleans, maps, card action lists and
 * BigDecimals into SQLite types through the converters. Each write runs in a transaction that
 * commits only after the whole adapter call or statement succeeds. saveCards and fetchCards
 * suspend; every other method blocks and refuses to run inside a suspending transaction.
 */
package kz.dorvovik.database.local.dao.dashboard;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kz.dorvovik.common.impl.model.card.CardAction;
import kz.dorvovik.common.impl.model.card.ListCardActionConverter;
import kz.dorvovik.common.impl.model.common.Action;
import kz.dorvovik.common.impl.model.common.LocalizedMessage;
import kz.dorvovik.common.impl.model.common.RoundedValue;
import kz.dorvovik.common.impl.model.dashboard.DashboardCardData;
import kz.dorvovik.common.impl.model.dashboard.DashboardCardExpiration;
import kz.dorvovik.common.impl.model.dashboard.DashboardCardStyle;
import kz.dorvovik.common.impl.model.dashboard.DashboardLink;
import kz.dorvovik.database.local.entity.dashboard.DashboardBalanceItemLocal;
import kz.dorvovik.database.local.entity.dashboard.DashboardCardFullLocal;
import kz.dorvovik.database.local.entity.dashboard.DashboardCardLocal;
import kz.dorvovik.database.local.entity.dashboard.DashboardCashbackLocal;
import kz.dorvovik.database.local.entity.dashboard.DashboardItemLocal;
import kz.dorvovik.database.local.entity.dashboard.DashboardSubItemLocal;
import kz.dorvovik.database.local.utils.Converter;

public final class DashboardDao_Impl implements DashboardDao {
   /**
    * Shared by every adapter, statement and query below; each write method opens and ends its
    * transactions on it directly.
    */
   public final RoomDatabase database;

   /**
    * Used only by saveCards; it binds all 21 card columns, including the nested data, expiration,
    * message and style fields.
    */
   public final EntityInsertionAdapter<DashboardCardLocal> cardInsertionAdapter;

   /**
    * Used only by updateCards; rows are matched on id, so cards whose id is not in the table
    * change nothing.
    */
   public final EntityDeletionOrUpdateAdapter<DashboardCardLocal> cardUpdateAdapter;

   /**
    * Writes dashboard_item rows; used by insertCards.
    */
   public final EntityInsertionAdapter<DashboardItemLocal> itemInsertionAdapter;

   /**
    * Writes dashboard_balance_item rows; used by insertBalanceItem.
    */
   public final EntityInsertionAdapter<DashboardBalanceItemLocal> balanceItemInsertionAdapter;

   /**
    * Writes dashboard_sub_item rows; used by insertBalanceItems.
    */
   public final EntityInsertionAdapter<DashboardSubItemLocal> subItemInsertionAdapter;

   /**
    * Writes dashboard_card_full rows; used by insertCardFull.
    */
   public final EntityInsertionAdapter<DashboardCardFullLocal> cardFullInsertionAdapter;

   /**
    * Writes dashboard_cashback rows; used by insertCashback.
    */
   public final EntityInsertionAdapter<DashboardCashbackLocal> cashbackInsertionAdapter;

   /**
    * Clears dashboard_item; used by deleteAll.
    */
   public final SharedSQLiteStatement deleteItemsStatement;

   /**
    * Clears dashboard_card_local; used by deleteAllCards.
    */
   public final SharedSQLiteStatement deleteCardsStatement;

   /**
    * Clears dashboard_cashback; used by deleteCardFulls.
    */
   public final SharedSQLiteStatement deleteCashbacksStatement;

   /**
    * Deletes the dashboard_card_full rows of one cardUid; used by deleteCardsByKey.
    */
   public final SharedSQLiteStatement deleteCardFullStatement;

   /**
    * Clears dashboard_sub_item; used by deleteCashback.
    */
   public final SharedSQLiteStatement deleteSubItemsStatement;

   /**
    * Clears dashboard_balance_item; used by deleteBalanceItems.
    */
   public final SharedSQLiteStatement deleteBalanceItemsStatement;

  /**
   * Sets up all adapters and statements against the given database. Each one only supplies its SQL
   * through createQuery, and Room compiles that SQL when the statement is first acquired, so
   * nothing touches the database here.
   */
  public DashboardDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.cardInsertionAdapter = new EntityInsertionAdapter<DashboardCardLocal>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes below: id 1, type 2, page 3, params 4, data
        // fields 5 to 20, style_type 21. nullif(?, 0) stores NULL when the bound id is 0. OR
        // REPLACE means a card whose key is already in the table replaces that row instead of
        // failing, so saving the same card twice leaves one row.
        return "INSERT OR REPLACE INTO `dashboard_card_local` (`id`,`type`,`page`,`params`,`data_uid`,`data_number`,`data_type`,`data_state`,`data_blockDisplayFullData`,`data_miiType`,`data_isPinCodeSet`,`data_actions`,`data_expiration_month`,`data_expiration_year`,`data_action_title_key`,`data_action_title_message`,`data_description_key`,`data_description_message`,`data_title_key`,`data_title_message`,`style_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DashboardCardLocal entity) {
        // The id is a primitive and is always bound. An id of 0 is turned into NULL by the nullif
        // in the SQL.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        // A null action binds NULL to both page and params, so every index is still bound once and
        // the later indexes stay aligned.
        final Action _tmpAction = entity.getAction();
        if (_tmpAction != null) {
          if (_tmpAction.getPage() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmpAction.getPage());
          }
          // The params map is stored as a single JSON text column through Converter.mapToJson.
          // fetchCards turns it back into a map with Converter.stringToMap.
          final String _tmp = Converter.mapToJson(_tmpAction.getParams());
          statement.bindString(4, _tmp);
        } else {
          statement.bindNull(3);
          statement.bindNull(4);
        }
        // When data is null, the else branch binds NULL to indexes 5 through 20, so none of the
        // old data columns survive a replace.
        final DashboardCardData _tmpData = entity.getData();
        if (_tmpData != null) {
          if (_tmpData.getUid() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpData.getUid());
          }
          if (_tmpData.getNumber() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpData.getNumber());
          }
          if (_tmpData.getType() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpData.getType());
          }
          if (_tmpData.getState() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpData.getState());
          }
          // A nullable Boolean passes through an Integer: true binds 1, false binds 0, and null
          // binds NULL rather than 0, so all three states survive a round trip through fetchCards.
          final Integer _tmp_1;
          final Boolean _tmp_2 = _tmpData.getBlockDisplayFullData();
          if (_tmp_2 == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (_tmp_2 ? 1 : 0);
          }
          if (_tmp_1 == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmp_1);
          }
          if (_tmpData.getMiiType() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpData.getMiiType());
          }
          final Integer _tmp_3;
          // isPinCodeSet at index 11 uses the same three-state encoding as blockDisplayFullData.
          final Boolean _tmp_4 = _tmpData.isPinCodeSet();
          if (_tmp_4 == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (_tmp_4 ? 1 : 0);
          }
          if (_tmp_3 == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmp_3);
          }
          // The card action list is serialized into one string by ListCardActionConverter. A null
          // result binds NULL, and fetchCards parses the column back with toListCardAction.
          final String _tmp_5 = ListCardActionConverter.INSTANCE.fromListCardActionToString(_tmpData.getActions());
          if (_tmp_5 == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmp_5);
          }
          // Month and year are bound from the expiration's getters. A missing expiration leaves
          // both columns NULL, and fetchCards reads that back as a null expiration.
          final DashboardCardExpiration _tmpExpiration = _tmpData.getExpiration();
          if (_tmpExpiration != null) {
            statement.bindLong(13, _tmpExpiration.getMonth());
            statement.bindLong(14, _tmpExpiration.getYear());
          } else {
            statement.bindNull(13);
            statement.bindNull(14);
          }
          // Each LocalizedMessage takes a key/message pair of columns: action title at 15-16,
          // description at 17-18, title at 19-20. A null message nulls both columns of its pair.
          final LocalizedMessage _tmpActionTitle = _tmpData.getActionTitle();
          if (_tmpActionTitle != null) {
            if (_tmpActionTitle.getKey() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, _tmpActionTitle.getKey());
            }
            if (_tmpActionTitle.getMessage() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, _tmpActionTitle.getMessage());
            }
          } else {
            statement.bindNull(15);
            statement.bindNull(16);
          }
          final LocalizedMessage _tmpDescription = _tmpData.getDescription();
          if (_tmpDescription != null) {
            if (_tmpDescription.getKey() == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, _tmpDescription.getKey());
            }
            if (_tmpDescription.getMessage() == null) {
              statement.bindNull(18);
            } else {
              statement.bindString(18, _tmpDescription.getMessage());
            }
          } else {
            statement.bindNull(17);
            statement.bindNull(18);
          }
          final LocalizedMessage _tmpTitle = _tmpData.getTitle();
          if (_tmpTitle != null) {
            if (_tmpTitle.getKey() == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, _tmpTitle.getKey());
            }
            if (_tmpTitle.getMessage() == null) {
              statement.bindNull(20);
            } else {
              statement.bindString(20, _tmpTitle.getMessage());
            }
          } else {
            statement.bindNull(19);
            statement.bindNull(20);
          }
        } else {
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
        }
        // Only the style's type is persisted, at the last insert index 21.
        final DashboardCardStyle _tmpStyle = entity.getStyle();
        if (_tmpStyle != null) {
          if (_tmpStyle.getType() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpStyle.getType());
          }
        } else {
          statement.bindNull(21);
        }
      }
    };
    // Same 21 bindings as cardInsertionAdapter, followed by the id again at index 22 for the WHERE
    // clause.
    this.cardUpdateAdapter = new EntityDeletionOrUpdateAdapter<DashboardCardLocal>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement. Setting id to the same value
        // it is matched on leaves the key unchanged.
        return "UPDATE OR ABORT `dashboard_card_local` SET `id` = ?,`type` = ?,`page` = ?,`params` = ?,`data_uid` = ?,`data_number` = ?,`data_type` = ?,`data_state` = ?,`data_blockDisplayFullData` = ?,`data_miiType` = ?,`data_isPinCodeSet` = ?,`data_actions` = ?,`data_expiration_month` = ?,`data_expiration_year` = ?,`data_action_title_key` = ?,`data_action_title_message` = ?,`data_description_key` = ?,`data_description_message` = ?,`data_title_key` = ?,`data_title_message` = ?,`style_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DashboardCardLocal entity) {
        // Indexes 1 to 21 mirror cardInsertionAdapter one for one. A column added to or reordered
        // in one adapter has to change in both, or values land in the wrong columns.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        final Action _tmpAction = entity.getAction();
        if (_tmpAction != null) {
          if (_tmpAction.getPage() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmpAction.getPage());
          }
          final String _tmp = Converter.mapToJson(_tmpAction.getParams());
          statement.bindString(4, _tmp);
        } else {
          statement.bindNull(3);
          statement.bindNull(4);
        }
        final DashboardCardData _tmpData = entity.getData();
        if (_tmpData != null) {
          if (_tmpData.getUid() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpData.getUid());
          }
          if (_tmpData.getNumber() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpData.getNumber());
          }
          if (_tmpData.getType() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpData.getType());
          }
          if (_tmpData.getState() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpData.getState());
          }
          final Integer _tmp_1;
          final Boolean _tmp_2 = _tmpData.getBlockDisplayFullData();
          if (_tmp_2 == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (_tmp_2 ? 1 : 0);
          }
          if (_tmp_1 == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmp_1);
          }
          if (_tmpData.getMiiType() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpData.getMiiType());
          }
          final Integer _tmp_3;
          final Boolean _tmp_4 = _tmpData.isPinCodeSet();
          if (_tmp_4 == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (_tmp_4 ? 1 : 0);
          }
          if (_tmp_3 == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmp_3);
          }
          final String _tmp_5 = ListCardActionConverter.INSTANCE.fromListCardActionToString(_tmpData.getActions());
          if (_tmp_5 == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmp_5);
          }
          final DashboardCardExpiration _tmpExpiration = _tmpData.getExpiration();
          if (_tmpExpiration != null) {
            statement.bindLong(13, _tmpExpiration.getMonth());
            statement.bindLong(14, _tmpExpiration.getYear());
          } else {
            statement.bindNull(13);
            statement.bindNull(14);
          }
          final LocalizedMessage _tmpActionTitle = _tmpData.getActionTitle();
          if (_tmpActionTitle != null) {
            if (_tmpActionTitle.getKey() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, _tmpActionTitle.getKey());
            }
            if (_tmpActionTitle.getMessage() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, _tmpActionTitle.getMessage());
            }
          } else {
            statement.bindNull(15);
            statement.bindNull(16);
          }
          final LocalizedMessage _tmpDescription = _tmpData.getDescription();
          if (_tmpDescription != null) {
            if (_tmpDescription.getKey() == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, _tmpDescription.getKey());
            }
            if (_tmpDescription.getMessage() == null) {
              statement.bindNull(18);
            } else {
              statement.bindString(18, _tmpDescription.getMessage());
            }
          } else {
            statement.bindNull(17);
            statement.bindNull(18);
          }
          final LocalizedMessage _tmpTitle = _tmpData.getTitle();
          if (_tmpTitle != null) {
            if (_tmpTitle.getKey() == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, _tmpTitle.getKey());
            }
            if (_tmpTitle.getMessage() == null) {
              statement.bindNull(20);
            } else {
              statement.bindString(20, _tmpTitle.getMessage());
            }
          } else {
            statement.bindNull(19);
            statement.bindNull(20);
          }
        } else {
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
        }
        final DashboardCardStyle _tmpStyle = entity.getStyle();
        if (_tmpStyle != null) {
          if (_tmpStyle.getType() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpStyle.getType());
          }
        } else {
          statement.bindNull(21);
        }
        // Fills the WHERE `id` = ? placeholder. For example, a card with id 5 binds 5 at index 1
        // and at index 22 and rewrites only the row whose id is 5.
        statement.bindLong(22, entity.getId());
      }
    };
    this.itemInsertionAdapter = new EntityInsertionAdapter<DashboardItemLocal>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given, with no nullif. OR ABORT makes a duplicate id throw, and in
        // insertCards that rolls back the whole list.
        return "INSERT OR ABORT INTO `dashboard_item` (`id`,`source`,`type`,`weight`,`key`,`message`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DashboardItemLocal entity) {
        // The BigDecimal id is narrowed to a Long by Converter.bigDecimalToLong. A null result
        // binds NULL, which getBalanceItems later rejects with an IllegalStateException.
        final Long _tmp = Converter.bigDecimalToLong(entity.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        if (entity.getSource() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSource());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        // The weight column is filled from getPosition. getBalanceItems passes weight back as the
        // last constructor argument.
        statement.bindLong(4, entity.getPosition());
        final LocalizedMessage _tmpTitle = entity.getTitle();
        if (_tmpTitle != null) {
          if (_tmpTitle.getKey() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpTitle.getKey());
          }
          if (_tmpTitle.getMessage() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpTitle.getMessage());
          }
        } else {
          statement.bindNull(5);
          statement.bindNull(6);
        }
      }
    };
    this.balanceItemInsertionAdapter = new EntityInsertionAdapter<DashboardBalanceItemLocal>(__db) {
      @Override
      public String createQuery() {
        // Four RoundedValue fields each take a formatted/value pair: account 2-3, mobile 4-5,
        // total 6-7, overdraft 8-9 (the columns are spelled overfraft). nullif(?, 0) stores NULL
        // when the bound id is 0.
        return "INSERT OR ABORT INTO `dashboard_balance_item` (`id`,`account_formatted`,`account_value`,`mobile_formatted`,`mobile_value`,`total_formatted`,`total_value`,`overfraft_formatted`,`overfraft_value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DashboardBalanceItemLocal entity) {
        statement.bindLong(1, entity.getId());
        final RoundedValue _tmpAccount = entity.getAccount();
        if (_tmpAccount != null) {
          if (_tmpAccount.getFormatted() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmpAccount.getFormatted());
          }
          // Amounts are stored as integers: Converter.bigDecimalToLong produces the Long, and a
          // null result binds NULL. getAllCards converts back with Converter.longToBigDecimal.
          final Long _tmp = Converter.bigDecimalToLong(_tmpAccount.getValue());
          if (_tmp == null) {
            statement.bindNull(3);
          } else {
            statement.bindLong(3, _tmp);
          }
        } else {
          statement.bindNull(2);
          statement.bindNull(3);
        }
        // A null RoundedValue nulls both of its columns. On read, getAllCards returns mobile and
        // overdraft as null only when both columns of the pair are NULL.
        final RoundedValue _tmpAvailable = entity.getMobile();
        if (_tmpAvailable != null) {
          if (_tmpAvailable.getFormatted() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpAvailable.getFormatted());
          }
          final Long _tmp_1 = Converter.bigDecimalToLong(_tmpAvailable.getValue());
          if (_tmp_1 == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, _tmp_1);
          }
        } else {
          statement.bindNull(4);
          statement.bindNull(5);
        }
        final RoundedValue _tmpTotal = entity.getTotal();
        if (_tmpTotal != null) {
          if (_tmpTotal.getFormatted() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpTotal.getFormatted());
          }
          final Long _tmp_2 = Converter.bigDecimalToLong(_tmpTotal.getValue());
          if (_tmp_2 == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmp_2);
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
        }
        final RoundedValue _tmpReserve = entity.getOverdraft();
        if (_tmpReserve != null) {
          if (_tmpReserve.getFormatted() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpReserve.getFormatted());
          }
          final Long _tmp_3 = Converter.bigDecimalToLong(_tmpReserve.getValue());
          if (_tmp_3 == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmp_3);
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
        }
      }
    };
    this.subItemInsertionAdapter = new EntityInsertionAdapter<DashboardSubItemLocal>(__db) {
      @Override
      public String createQuery() {
        // Ids are bound as given, without nullif. OR ABORT makes a duplicate id throw, which rolls
        // back the whole list passed to insertBalanceItems.
        return "INSERT OR ABORT INTO `dashboard_sub_item` (`id`,`state`,`parentId`,`image`,`priority`,`page`,`params`,`key`,`message`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DashboardSubItemLocal entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getState() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getState());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParentId());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImage());
        }
        // The priority column is filled from getPosition, and findCards reads it back into the
        // same constructor slot.
        statement.bindLong(5, entity.getPosition());
        // The redirect action fills page and params. A null redirect nulls both, but findCards
        // still reads back a non-null Action.
        final Action _tmpRedirect = entity.getRedirect();
        if (_tmpRedirect != null) {
          if (_tmpRedirect.getPage() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpRedirect.getPage());
          }
          final String _tmp = Converter.mapToJson(_tmpRedirect.getParams());
          statement.bindString(7, _tmp);
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
        }
        final LocalizedMessage _tmpTitle = entity.getTitle();
        if (_tmpTitle != null) {
          if (_tmpTitle.getKey() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpTitle.getKey());
          }
          if (_tmpTitle.getMessage() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpTitle.getMessage());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
        }
      }
    };
    this.cardFullInsertionAdapter = new EntityInsertionAdapter<DashboardCardFullLocal>(__db) {
      @Override
      public String createQuery() {
        // One row per card record: cardUid, a numeric cvv, pan, and strCvv as text. Rows are
        // removed per card by deleteCardsByKey.
        return "INSERT OR ABORT INTO `dashboard_card_full` (`cardUid`,`cvv`,`pan`,`strCvv`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DashboardCardFullLocal entity) {
        if (entity.getCardUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCardUid());
        }
        // cvv is a primitive, so this column is always bound with a number and never NULL.
        statement.bindLong(2, entity.getCvv());
        if (entity.getPan() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPan());
        }
        if (entity.getStrCvv() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStrCvv());
        }
      }
    };
    this.cashbackInsertionAdapter = new EntityInsertionAdapter<DashboardCashbackLocal>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0. The link spans three columns: link_type at 9,
        // link_page at 10 and link_params at 11.
        return "INSERT OR ABORT INTO `dashboard_cashback` (`id`,`state`,`parentId`,`icon`,`balance_formatted`,`balance_value`,`description_key`,`description_message`,`link_type`,`link_page`,`link_params`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DashboardCashbackLocal entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getState() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getState());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParentId());
        }
        // The icon column is filled from getSubtitle. getCardsForType reads icon back as the sixth
        // constructor argument.
        if (entity.getSubtitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubtitle());
        }
        // The amount fills the balance_formatted/balance_value pair, and getMessage fills the
        // description key/message pair.
        final RoundedValue _tmpAmount = entity.getAmount();
        if (_tmpAmount != null) {
          if (_tmpAmount.getFormatted() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpAmount.getFormatted());
          }
          final Long _tmp = Converter.bigDecimalToLong(_tmpAmount.getValue());
          if (_tmp == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmp);
          }
        } else {
          statement.bindNull(5);
          statement.bindNull(6);
        }
        final LocalizedMessage _tmpMessage = entity.getMessage();
        if (_tmpMessage != null) {
          if (_tmpMessage.getKey() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpMessage.getKey());
          }
          if (_tmpMessage.getMessage() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpMessage.getMessage());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
        }
        // A null link clears all three link columns. A link without an action keeps link_type and
        // nulls only page and params.
        final DashboardLink _tmpLink = entity.getLink();
        if (_tmpLink != null) {
          if (_tmpLink.getType() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpLink.getType());
          }
          final Action _tmp_1 = _tmpLink.getAction();
          if (_tmp_1 != null) {
            if (_tmp_1.getPage() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmp_1.getPage());
            }
            final String _tmp_2 = Converter.mapToJson(_tmp_1.getParams());
            statement.bindString(11, _tmp_2);
          } else {
            statement.bindNull(10);
            statement.bindNull(11);
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
        }
      }
    };
    // Each delete below is a shared statement. Its method compiles it once, then borrows it with
    // acquire and returns it with release.
    this.deleteItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dashboard_item";
        return _query;
      }
    };
    this.deleteCardsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dashboard_card_local";
        return _query;
      }
    };
    this.deleteCashbacksStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dashboard_cashback";
        return _query;
      }
    };
    this.deleteCardFullStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only parameterized delete. Its placeholder is bound per call in deleteCardsByKey.
        final String _query = "DELETE FROM dashboard_card_full WHERE cardUid = ?";
        return _query;
      }
    };
    this.deleteSubItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dashboard_sub_item";
        return _query;
      }
    };
    this.deleteBalanceItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dashboard_balance_item";
        return _query;
      }
    };
  }

  /**
   * Suspending write. CoroutinesRoom.execute runs the callable with the transaction flag set, and
   * the body opens its own transaction so that all cards are stored or none are. Because the
   * insert uses OR REPLACE, cards with ids already in the table overwrite their rows. It returns
   * Unit to complete the continuation.
   */
  @Override
  public Object saveCards(final DashboardCardLocal[] cards,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          cardInsertionAdapter.insert(cards);
          // Marked successful only after every card is inserted. If insert throws, this line is
          // skipped and endTransaction in finally rolls the batch back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes dashboard_item rows, not cards, in one transaction. assertNotSuspendingTransaction
   * throws if this blocking method is called while a suspending transaction is active. If any row
   * aborts on a duplicate id, none of the list is kept.
   */
  @Override
  public void insertCards(final ArrayList<DashboardItemLocal> items) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      itemInsertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Suspending read of every row in dashboard_card_local. It rebuilds each card's action, data and
   * style from the flattened columns and returns the cards in cursor order.
   */
  @Override
  public Object fetchCards(final Continuation<? super List<DashboardCardLocal>> $completion) {
    final String _sql = "SELECT * FROM dashboard_card_local";
    // A pooled query with zero arguments. It has to be released, which the finally block does
    // after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to CoroutinesRoom.execute together with the callable, so that cancelling the
    // coroutine can also signal the read.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs the read outside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<DashboardCardLocal>>() {
      @Override
      public List<DashboardCardLocal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are resolved once, before the loop. getColumnIndexOrThrow throws if
          // SELECT * does not return a named column, so a schema change must be reflected here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final int _cursorIndexOfDataUid = CursorUtil.getColumnIndexOrThrow(_cursor, "data_uid");
          final int _cursorIndexOfDataNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "data_number");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfDataState = CursorUtil.getColumnIndexOrThrow(_cursor, "data_state");
          final int _cursorIndexOfDataBlockDisplayFullData = CursorUtil.getColumnIndexOrThrow(_cursor, "data_blockDisplayFullData");
          final int _cursorIndexOfDataMiiType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_miiType");
          final int _cursorIndexOfDataIsPinCodeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "data_isPinCodeSet");
          final int _cursorIndexOfDataActions = CursorUtil.getColumnIndexOrThrow(_cursor, "data_actions");
          final int _cursorIndexOfDataExpirationMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "data_expiration_month");
          final int _cursorIndexOfDataExpirationYear = CursorUtil.getColumnIndexOrThrow(_cursor, "data_expiration_year");
          final int _cursorIndexOfDataActionTitleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "data_action_title_key");
          final int _cursorIndexOfDataActionTitleMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "data_action_title_message");
          final int _cursorIndexOfDataDescriptionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "data_description_key");
          final int _cursorIndexOfDataDescriptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "data_description_message");
          final int _cursorIndexOfDataTitleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "data_title_key");
          final int _cursorIndexOfDataTitleMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "data_title_message");
          final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "style_type");
          // Capacity is preset from the row count. An empty table yields an empty list, never
          // null.
          final List<DashboardCardLocal> _result = new ArrayList<DashboardCardLocal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DashboardCardLocal _item;
            final int _tmpId;
            // The id is read as an int here, although the adapters bind it with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPage;
            if (_cursor.isNull(_cursorIndexOfPage)) {
              _tmpPage = null;
            } else {
              _tmpPage = _cursor.getString(_cursorIndexOfPage);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfParams)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfParams);
            }
            // The Action is always built, even when page and params are both NULL. A card saved
            // with a null action therefore comes back with a non-null Action whose page is null.
            final Map<String, String> _tmpParams = Converter.stringToMap(_tmp);
            final Action _tmpAction = new Action(_tmpPage, _tmpParams);
            final DashboardCardData _tmpData;
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfDataUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfDataUid);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfDataNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfDataNumber);
            }
            final String _tmpType_1;
            if (_cursor.isNull(_cursorIndexOfDataType)) {
              _tmpType_1 = null;
            } else {
              _tmpType_1 = _cursor.getString(_cursorIndexOfDataType);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfDataState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfDataState);
            }
            // Reverses the insert encoding: 0 reads as false, any other integer as true, and NULL
            // as null.
            final Boolean _tmpBlockDisplayFullData;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDataBlockDisplayFullData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfDataBlockDisplayFullData);
            }
            if (_tmp_1 == null) {
              _tmpBlockDisplayFullData = null;
            } else {
              _tmpBlockDisplayFullData = _tmp_1 != 0;
            }
            final String _tmpMiiType;
            if (_cursor.isNull(_cursorIndexOfDataMiiType)) {
              _tmpMiiType = null;
            } else {
              _tmpMiiType = _cursor.getString(_cursorIndexOfDataMiiType);
            }
            final Boolean _tmpIsPinCodeSet;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDataIsPinCodeSet)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDataIsPinCodeSet);
            }
            if (_tmp_2 == null) {
              _tmpIsPinCodeSet = null;
            } else {
              _tmpIsPinCodeSet = _tmp_2 != 0;
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDataActions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDataActions);
            }
            // Parses the text column written by fromListCardActionToString back into a list of
            // CardAction.
            final List<CardAction> _tmpActions = ListCardActionConverter.toListCardAction(_tmp_3);
            final DashboardCardExpiration _tmpExpiration;
            final Integer _tmpMonth;
            if (_cursor.isNull(_cursorIndexOfDataExpirationMonth)) {
              _tmpMonth = null;
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfDataExpirationMonth);
            }
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfDataExpirationYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfDataExpirationYear);
            }
            // The expiration is null only when both columns are NULL. If just one is missing, it
            // becomes 0. For example, month 7 with a NULL year gives DashboardCardExpiration(7,
            // 0).
            if (_tmpMonth == null && _tmpYear == null) {
              _tmpExpiration = null;
            } else {
              final int _tmpMonth_1;
              if (_tmpMonth == null) {
                _tmpMonth_1 = 0;
              } else {
                _tmpMonth_1 = _tmpMonth;
              }
              final int _tmpYear_1;
              if (_tmpYear == null) {
                _tmpYear_1 = 0;
              } else {
                _tmpYear_1 = _tmpYear;
              }
              _tmpExpiration = new DashboardCardExpiration(_tmpMonth_1, _tmpYear_1);
            }
            final LocalizedMessage _tmpActionTitle;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfDataActionTitleKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfDataActionTitleKey);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfDataActionTitleMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfDataActionTitleMessage);
            }
            // The action title is null only when both key and message are NULL. A key with a NULL
            // message still yields a LocalizedMessage with a null message.
            if (_tmpKey == null && _tmpMessage == null) {
              _tmpActionTitle = null;
            } else {
              _tmpActionTitle = new LocalizedMessage(_tmpKey,_tmpMessage);
            }
            final LocalizedMessage _tmpDescription;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfDataDescriptionKey)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfDataDescriptionKey);
            }
            final String _tmpMessage_1;
            if (_cursor.isNull(_cursorIndexOfDataDescriptionMessage)) {
              _tmpMessage_1 = null;
            } else {
              _tmpMessage_1 = _cursor.getString(_cursorIndexOfDataDescriptionMessage);
            }
            if (_tmpKey_1 == null && _tmpMessage_1 == null) {
              _tmpDescription = null;
            } else {
              _tmpDescription = new LocalizedMessage(_tmpKey_1,_tmpMessage_1);
            }
            final LocalizedMessage _tmpTitle;
            final String _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfDataTitleKey)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getString(_cursorIndexOfDataTitleKey);
            }
            final String _tmpMessage_2;
            if (_cursor.isNull(_cursorIndexOfDataTitleMessage)) {
              _tmpMessage_2 = null;
            } else {
              _tmpMessage_2 = _cursor.getString(_cursorIndexOfDataTitleMessage);
            }
            if (_tmpKey_2 == null && _tmpMessage_2 == null) {
              _tmpTitle = null;
            } else {
              _tmpTitle = new LocalizedMessage(_tmpKey_2,_tmpMessage_2);
            }
            // Data is always non-null on read, even when every data column is NULL, unlike the
            // null data that the insert allows.
            _tmpData = new DashboardCardData(_tmpUid, _tmpNumber, _tmpType_1, _tmpState, _tmpBlockDisplayFullData, _tmpMiiType, _tmpExpiration, _tmpActionTitle, _tmpDescription, _tmpTitle, _tmpIsPinCodeSet, _tmpActions);
            final DashboardCardStyle _tmpStyle;
            final String _tmpType_2;
            if (_cursor.isNull(_cursorIndexOfStyleType)) {
              _tmpType_2 = null;
            } else {
              _tmpType_2 = _cursor.getString(_cursorIndexOfStyleType);
            }
            // Style is always built, with a null type when style_type is NULL.
            _tmpStyle = new DashboardCardStyle(_tmpType_2);
            _item = new DashboardCardLocal(_tmpId, _tmpAction, _tmpData, _tmpStyle, _tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query is returned to the pool on every path, including a
          // throw from column lookup or a converter.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking delete of every row in dashboard_card_local, run in its own transaction.
   */
  @Override
  public void deleteAllCards() {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteCardsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteCardsStatement.release(_stmt);
    }
  }

  /**
   * Inserts the given rows into dashboard_sub_item through subItemInsertionAdapter in one
   * transaction. A duplicate id aborts the insert and rolls back the whole list.
   */
  @Override
  public void insertBalanceItems(final ArrayList<DashboardSubItemLocal> items) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      subItemInsertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Blocking read of every dashboard_balance_item row. Each row is rebuilt into a
   * DashboardBalanceItemLocal from its four amount pairs.
   */
  @Override
  public ArrayList<DashboardBalanceItemLocal> getAllCards() {
    final String _sql = "SELECT * FROM dashboard_balance_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "account_formatted");
      final int _cursorIndexOfAccountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "account_value");
      final int _cursorIndexOfMobileFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_formatted");
      final int _cursorIndexOfMobileValue = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_value");
      final int _cursorIndexOfTotalFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "total_formatted");
      final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "total_value");
      final int _cursorIndexOfOverfraftFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "overfraft_formatted");
      final int _cursorIndexOfOverfraftValue = CursorUtil.getColumnIndexOrThrow(_cursor, "overfraft_value");
      final ArrayList<DashboardBalanceItemLocal> _result = new ArrayList<DashboardBalanceItemLocal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DashboardBalanceItemLocal _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Account and total are always built, even from two NULL columns. Mobile and overdraft
        // become null only when both columns of their pair are NULL. For example, mobile_formatted
        // NULL with mobile_value 100 gives a RoundedValue with null text and the value converted
        // from 100.
        final RoundedValue _tmpAccount;
        final String _tmpFormatted;
        if (_cursor.isNull(_cursorIndexOfAccountFormatted)) {
          _tmpFormatted = null;
        } else {
          _tmpFormatted = _cursor.getString(_cursorIndexOfAccountFormatted);
        }
        final BigDecimal _tmpValue;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAccountValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAccountValue);
        }
        // The stored Long goes back to a BigDecimal through Converter.longToBigDecimal. A NULL
        // column passes null to the converter.
        _tmpValue = Converter.longToBigDecimal(_tmp);
        _tmpAccount = new RoundedValue(_tmpFormatted,_tmpValue);
        final RoundedValue _tmpAvailable;
        if (_cursor.isNull(_cursorIndexOfMobileFormatted) && _cursor.isNull(_cursorIndexOfMobileValue)) {
          _tmpAvailable = null;
        } else {
          final String _tmpFormatted_1;
          if (_cursor.isNull(_cursorIndexOfMobileFormatted)) {
            _tmpFormatted_1 = null;
          } else {
            _tmpFormatted_1 = _cursor.getString(_cursorIndexOfMobileFormatted);
          }
          final BigDecimal _tmpValue_1;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMobileValue)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfMobileValue);
          }
          _tmpValue_1 = Converter.longToBigDecimal(_tmp_1);
          _tmpAvailable = new RoundedValue(_tmpFormatted_1,_tmpValue_1);
        }
        final RoundedValue _tmpTotal;
        final String _tmpFormatted_2;
        if (_cursor.isNull(_cursorIndexOfTotalFormatted)) {
          _tmpFormatted_2 = null;
        } else {
          _tmpFormatted_2 = _cursor.getString(_cursorIndexOfTotalFormatted);
        }
        final BigDecimal _tmpValue_2;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTotalValue)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfTotalValue);
        }
        _tmpValue_2 = Converter.longToBigDecimal(_tmp_2);
        _tmpTotal = new RoundedValue(_tmpFormatted_2,_tmpValue_2);
        final RoundedValue _tmpReserve;
        if (_cursor.isNull(_cursorIndexOfOverfraftFormatted) && _cursor.isNull(_cursorIndexOfOverfraftValue)) {
          _tmpReserve = null;
        } else {
          final String _tmpFormatted_3;
          if (_cursor.isNull(_cursorIndexOfOverfraftFormatted)) {
            _tmpFormatted_3 = null;
          } else {
            _tmpFormatted_3 = _cursor.getString(_cursorIndexOfOverfraftFormatted);
          }
          final BigDecimal _tmpValue_3;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfOverfraftValue)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfOverfraftValue);
          }
          _tmpValue_3 = Converter.longToBigDecimal(_tmp_3);
          _tmpReserve = new RoundedValue(_tmpFormatted_3,_tmpValue_3);
        }
        _item = new DashboardBalanceItemLocal(_tmpId, _tmpAccount, _tmpAvailable, _tmpTotal, _tmpReserve);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking delete of every dashboard_item row, the table that insertCards fills and
   * getBalanceItems reads.
   */
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteItemsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteItemsStatement.release(_stmt);
    }
  }

  /**
   * Blocking insert of one balance item in its own transaction. An id of 0 is stored as NULL by
   * the nullif in the SQL, and a conflicting id throws.
   */
  @Override
  public void insertBalanceItem(final DashboardBalanceItemLocal item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      balanceItemInsertionAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Blocking insert of one cashback row. An id of 0 is stored as NULL through nullif, and a
   * conflicting id throws because of OR ABORT.
   */
  @Override
  public void insertCashback(final DashboardCashbackLocal cashback) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      cashbackInsertionAdapter.insert(cashback);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Blocking insert of one dashboard_card_full row. OR ABORT makes a conflict with an existing key
   * throw instead of replacing the row.
   */
  @Override
  public void insertCardFull(final DashboardCardFullLocal fullCard) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      cardFullInsertionAdapter.insert(fullCard);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Blocking delete of every dashboard_balance_item row, through deleteBalanceItemsStatement.
   */
  @Override
  public void deleteBalanceItems() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteBalanceItemsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteBalanceItemsStatement.release(_stmt);
    }
  }

  /**
   * Clears dashboard_sub_item through deleteSubItemsStatement. This method leaves
   * dashboard_cashback untouched.
   */
  @Override
  public void deleteCashback() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteSubItemsStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteSubItemsStatement.release(_stmt);
    }
  }

  /**
   * Clears dashboard_cashback through deleteCashbacksStatement. Rows in dashboard_card_full are
   * removed only by deleteCardsByKey.
   */
  @Override
  public void deleteCardFulls() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteCashbacksStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteCashbacksStatement.release(_stmt);
    }
  }

  /**
   * Deletes the dashboard_card_full rows whose cardUid equals key, in one transaction.
   */
  @Override
  public void deleteCardsByKey(final String key) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteCardFullStatement.acquire();
    // A null key binds NULL, and cardUid = NULL is never true in SQL, so a null key deletes
    // nothing.
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteCardFullStatement.release(_stmt);
    }
  }

  /**
   * Blocking update of each card, matched by id, all in one transaction. If any update aborts, the
   * earlier updates in the list are rolled back too.
   */
  @Override
  public void updateCards(final ArrayList<DashboardCardLocal> dashboardCardLocalItems) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the shared update statement once per card. The count of changed rows
      // it returns is not used, so ids with no matching row pass silently.
      cardUpdateAdapter.handleMultiple(dashboardCardLocalItems);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Blocking read of every dashboard_item row, rebuilt into DashboardItemLocal with a BigDecimal
   * id.
   */
  @Override
  public ArrayList<DashboardItemLocal> getBalanceItems() {
    final String _sql = "SELECT * FROM dashboard_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final ArrayList<DashboardItemLocal> _result = new ArrayList<DashboardItemLocal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DashboardItemLocal _item;
        final BigDecimal _tmpId;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        final BigDecimal _tmp_1;
        _tmp_1 = Converter.longToBigDecimal(_tmp);
        // A NULL id, or a converter that yields null, makes the read throw an
        // IllegalStateException for the whole call, since the item needs a non-null id.
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected non-null java.math.BigDecimal, but it was null.");
        } else {
          _tmpId = _tmp_1;
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final LocalizedMessage _tmpTitle;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        // The title is null only when both key and message are NULL.
        if (_tmpKey == null && _tmpMessage == null) {
          _tmpTitle = null;
        } else {
          _tmpTitle = new LocalizedMessage(_tmpKey,_tmpMessage);
        }
        _item = new DashboardItemLocal(_tmpId, _tmpSource, _tmpTitle, _tmpType, _tmpWeight);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the dashboard_cashback rows whose parentId equals the argument. A null
   * argument binds NULL, which matches no row, so it returns an empty list.
   */
  @Override
  public ArrayList<DashboardCashbackLocal> getCardsForType(final String cashback) {
    final String _sql = "SELECT * FROM dashboard_cashback WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (cashback == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, cashback);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfBalanceFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_formatted");
      final int _cursorIndexOfBalanceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_value");
      final int _cursorIndexOfDescriptionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "description_key");
      final int _cursorIndexOfDescriptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "description_message");
      final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "link_type");
      final int _cursorIndexOfLinkPage = CursorUtil.getColumnIndexOrThrow(_cursor, "link_page");
      final int _cursorIndexOfLinkParams = CursorUtil.getColumnIndexOrThrow(_cursor, "link_params");
      final ArrayList<DashboardCashbackLocal> _result = new ArrayList<DashboardCashbackLocal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DashboardCashbackLocal _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final RoundedValue _tmpBalance;
        // The balance is null only when both of its columns are NULL. Otherwise a missing half
        // stays null inside the RoundedValue.
        if (_cursor.isNull(_cursorIndexOfBalanceFormatted) && _cursor.isNull(_cursorIndexOfBalanceValue)) {
          _tmpBalance = null;
        } else {
          final String _tmpFormatted;
          if (_cursor.isNull(_cursorIndexOfBalanceFormatted)) {
            _tmpFormatted = null;
          } else {
            _tmpFormatted = _cursor.getString(_cursorIndexOfBalanceFormatted);
          }
          final BigDecimal _tmpValue;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfBalanceValue)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfBalanceValue);
          }
          _tmpValue = Converter.longToBigDecimal(_tmp);
          _tmpBalance = new RoundedValue(_tmpFormatted,_tmpValue);
        }
        final LocalizedMessage _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescriptionKey) && _cursor.isNull(_cursorIndexOfDescriptionMessage)) {
          _tmpDescription = null;
        } else {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfDescriptionKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfDescriptionKey);
          }
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfDescriptionMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfDescriptionMessage);
          }
          _tmpDescription = new LocalizedMessage(_tmpKey,_tmpMessage);
        }
        final DashboardLink _tmpLink;
        // The link is null only when all three link columns are NULL. For example, a link_type
        // with NULL page and params gives a DashboardLink holding that type and a null action.
        if (_cursor.isNull(_cursorIndexOfLinkType) && _cursor.isNull(_cursorIndexOfLinkPage) && _cursor.isNull(_cursorIndexOfLinkParams)) {
          _tmpLink = null;
        } else {
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfLinkType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfLinkType);
          }
          final Action _tmpAction;
          if (_cursor.isNull(_cursorIndexOfLinkPage) && _cursor.isNull(_cursorIndexOfLinkParams)) {
            _tmpAction = null;
          } else {
            final String _tmpPage;
            if (_cursor.isNull(_cursorIndexOfLinkPage)) {
              _tmpPage = null;
            } else {
              _tmpPage = _cursor.getString(_cursorIndexOfLinkPage);
            }
            final Map<String, String> _tmpParams;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLinkParams)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLinkParams);
            }
            _tmpParams = Converter.stringToMap(_tmp_1);
            _tmpAction = new Action(_tmpPage, _tmpParams);
          }
          _tmpLink = new DashboardLink(_tmpAction, _tmpType);
        }
        _item = new DashboardCashbackLocal(_tmpId, _tmpState, _tmpParentId, _tmpBalance, _tmpDescription, _tmpIcon, _tmpLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the dashboard_sub_item rows with the given parentId. As with getCardsForType,
   * a null parentId matches no row and returns an empty list.
   */
  @Override
  public ArrayList<DashboardSubItemLocal> findCards(final String parentId) {
    final String _sql = "SELECT * FROM dashboard_sub_item WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (parentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, parentId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final ArrayList<DashboardSubItemLocal> _result = new ArrayList<DashboardSubItemLocal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DashboardSubItemLocal _item;
        final long _tmpId;
        // The id is read as a long, matching the bindLong in subItemInsertionAdapter.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final Action _tmpRedirect;
        final String _tmpPage;
        if (_cursor.isNull(_cursorIndexOfPage)) {
          _tmpPage = null;
        } else {
          _tmpPage = _cursor.getString(_cursorIndexOfPage);
        }
        final Map<String, String> _tmpParams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParams);
        }
        _tmpParams = Converter.stringToMap(_tmp);
        // The redirect Action is always built here, even when page and params are both NULL.
        _tmpRedirect = new Action(_tmpPage, _tmpParams);
        final LocalizedMessage _tmpTitle;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        // Unlike the other reads, the title is built even when key and message are both NULL, so a
        // sub item never comes back with a null title.
        _tmpTitle = new LocalizedMessage(_tmpKey,_tmpMessage);
        _item = new DashboardSubItemLocal(_tmpId, _tmpState, _tmpParentId, _tmpImage, _tmpPriority, _tmpRedirect, _tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
