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
   public final RoomDatabase database;

   public final EntityInsertionAdapter<DashboardCardLocal> cardInsertionAdapter;

   public final EntityDeletionOrUpdateAdapter<DashboardCardLocal> cardUpdateAdapter;

   public final EntityInsertionAdapter<DashboardItemLocal> itemInsertionAdapter;

   public final EntityInsertionAdapter<DashboardBalanceItemLocal> balanceItemInsertionAdapter;

   public final EntityInsertionAdapter<DashboardSubItemLocal> subItemInsertionAdapter;

   public final EntityInsertionAdapter<DashboardCardFullLocal> cardFullInsertionAdapter;

   public final EntityInsertionAdapter<DashboardCashbackLocal> cashbackInsertionAdapter;

   public final SharedSQLiteStatement deleteItemsStatement;

   public final SharedSQLiteStatement deleteCardsStatement;

   public final SharedSQLiteStatement deleteCashbacksStatement;

   public final SharedSQLiteStatement deleteCardFullStatement;

   public final SharedSQLiteStatement deleteSubItemsStatement;

   public final SharedSQLiteStatement deleteBalanceItemsStatement;

  public DashboardDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.cardInsertionAdapter = new EntityInsertionAdapter<DashboardCardLocal>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `dashboard_card_local` (`id`,`type`,`page`,`params`,`data_uid`,`data_number`,`data_type`,`data_state`,`data_blockDisplayFullData`,`data_miiType`,`data_isPinCodeSet`,`data_actions`,`data_expiration_month`,`data_expiration_year`,`data_action_title_key`,`data_action_title_message`,`data_description_key`,`data_description_message`,`data_title_key`,`data_title_message`,`style_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(SupportSQLiteStatement statement, DashboardCardLocal entity) {
        statement.P(1, entity.getId());
        if (entity.getType() == null) {
          statement.y0(2);
        } else {
          statement.r(2, entity.getType());
        }
        final Action _tmpAction = entity.getAction();
        if (_tmpAction != null) {
          if (_tmpAction.getPage() == null) {
            statement.y0(3);
          } else {
            statement.r(3, _tmpAction.getPage());
          }
          final String _tmp = Converter.mapToJson(_tmpAction.getParams());
          statement.r(4, _tmp);
        } else {
          statement.y0(3);
          statement.y0(4);
        }
        final DashboardCardData _tmpData = entity.getData();
        if (_tmpData != null) {
          if (_tmpData.getUid() == null) {
            statement.y0(5);
          } else {
            statement.r(5, _tmpData.getUid());
          }
          if (_tmpData.getNumber() == null) {
            statement.y0(6);
          } else {
            statement.r(6, _tmpData.getNumber());
          }
          if (_tmpData.getType() == null) {
            statement.y0(7);
          } else {
            statement.r(7, _tmpData.getType());
          }
          if (_tmpData.getState() == null) {
            statement.y0(8);
          } else {
            statement.r(8, _tmpData.getState());
          }
          final Integer _tmp_1;
          final Boolean _tmp_2 = _tmpData.getBlockDisplayFullData();
          if (_tmp_2 == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (_tmp_2 ? 1 : 0);
          }
          if (_tmp_1 == null) {
            statement.y0(9);
          } else {
            statement.P(9, _tmp_1);
          }
          if (_tmpData.getMiiType() == null) {
            statement.y0(10);
          } else {
            statement.r(10, _tmpData.getMiiType());
          }
          final Integer _tmp_3;
          final Boolean _tmp_4 = _tmpData.isPinCodeSet();
          if (_tmp_4 == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (_tmp_4 ? 1 : 0);
          }
          if (_tmp_3 == null) {
            statement.y0(11);
          } else {
            statement.P(11, _tmp_3);
          }
          final String _tmp_5 = ListCardActionConverter.INSTANCE.fromListCardActionToString(_tmpData.getActions());
          if (_tmp_5 == null) {
            statement.y0(12);
          } else {
            statement.r(12, _tmp_5);
          }
          final DashboardCardExpiration _tmpExpiration = _tmpData.getExpiration();
          if (_tmpExpiration != null) {
            statement.P(13, _tmpExpiration.getMonth());
            statement.P(14, _tmpExpiration.getYear());
          } else {
            statement.y0(13);
            statement.y0(14);
          }
          final LocalizedMessage _tmpActionTitle = _tmpData.getActionTitle();
          if (_tmpActionTitle != null) {
            if (_tmpActionTitle.getKey() == null) {
              statement.y0(15);
            } else {
              statement.r(15, _tmpActionTitle.getKey());
            }
            if (_tmpActionTitle.getMessage() == null) {
              statement.y0(16);
            } else {
              statement.r(16, _tmpActionTitle.getMessage());
            }
          } else {
            statement.y0(15);
            statement.y0(16);
          }
          final LocalizedMessage _tmpDescription = _tmpData.getDescription();
          if (_tmpDescription != null) {
            if (_tmpDescription.getKey() == null) {
              statement.y0(17);
            } else {
              statement.r(17, _tmpDescription.getKey());
            }
            if (_tmpDescription.getMessage() == null) {
              statement.y0(18);
            } else {
              statement.r(18, _tmpDescription.getMessage());
            }
          } else {
            statement.y0(17);
            statement.y0(18);
          }
          final LocalizedMessage _tmpTitle = _tmpData.getTitle();
          if (_tmpTitle != null) {
            if (_tmpTitle.getKey() == null) {
              statement.y0(19);
            } else {
              statement.r(19, _tmpTitle.getKey());
            }
            if (_tmpTitle.getMessage() == null) {
              statement.y0(20);
            } else {
              statement.r(20, _tmpTitle.getMessage());
            }
          } else {
            statement.y0(19);
            statement.y0(20);
          }
        } else {
          statement.y0(5);
          statement.y0(6);
          statement.y0(7);
          statement.y0(8);
          statement.y0(9);
          statement.y0(10);
          statement.y0(11);
          statement.y0(12);
          statement.y0(13);
          statement.y0(14);
          statement.y0(15);
          statement.y0(16);
          statement.y0(17);
          statement.y0(18);
          statement.y0(19);
          statement.y0(20);
        }
        final DashboardCardStyle _tmpStyle = entity.getStyle();
        if (_tmpStyle != null) {
          if (_tmpStyle.getType() == null) {
            statement.y0(21);
          } else {
            statement.r(21, _tmpStyle.getType());
          }
        } else {
          statement.y0(21);
        }
      }
    };
    this.cardUpdateAdapter = new EntityDeletionOrUpdateAdapter<DashboardCardLocal>(__db) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `dashboard_card_local` SET `id` = ?,`type` = ?,`page` = ?,`params` = ?,`data_uid` = ?,`data_number` = ?,`data_type` = ?,`data_state` = ?,`data_blockDisplayFullData` = ?,`data_miiType` = ?,`data_isPinCodeSet` = ?,`data_actions` = ?,`data_expiration_month` = ?,`data_expiration_year` = ?,`data_action_title_key` = ?,`data_action_title_message` = ?,`data_description_key` = ?,`data_description_message` = ?,`data_title_key` = ?,`data_title_message` = ?,`style_type` = ? WHERE `id` = ?";
      }

      @Override
      public void e(SupportSQLiteStatement statement, DashboardCardLocal entity) {
        statement.P(1, entity.getId());
        if (entity.getType() == null) {
          statement.y0(2);
        } else {
          statement.r(2, entity.getType());
        }
        final Action _tmpAction = entity.getAction();
        if (_tmpAction != null) {
          if (_tmpAction.getPage() == null) {
            statement.y0(3);
          } else {
            statement.r(3, _tmpAction.getPage());
          }
          final String _tmp = Converter.mapToJson(_tmpAction.getParams());
          statement.r(4, _tmp);
        } else {
          statement.y0(3);
          statement.y0(4);
        }
        final DashboardCardData _tmpData = entity.getData();
        if (_tmpData != null) {
          if (_tmpData.getUid() == null) {
            statement.y0(5);
          } else {
            statement.r(5, _tmpData.getUid());
          }
          if (_tmpData.getNumber() == null) {
            statement.y0(6);
          } else {
            statement.r(6, _tmpData.getNumber());
          }
          if (_tmpData.getType() == null) {
            statement.y0(7);
          } else {
            statement.r(7, _tmpData.getType());
          }
          if (_tmpData.getState() == null) {
            statement.y0(8);
          } else {
            statement.r(8, _tmpData.getState());
          }
          final Integer _tmp_1;
          final Boolean _tmp_2 = _tmpData.getBlockDisplayFullData();
          if (_tmp_2 == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (_tmp_2 ? 1 : 0);
          }
          if (_tmp_1 == null) {
            statement.y0(9);
          } else {
            statement.P(9, _tmp_1);
          }
          if (_tmpData.getMiiType() == null) {
            statement.y0(10);
          } else {
            statement.r(10, _tmpData.getMiiType());
          }
          final Integer _tmp_3;
          final Boolean _tmp_4 = _tmpData.isPinCodeSet();
          if (_tmp_4 == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (_tmp_4 ? 1 : 0);
          }
          if (_tmp_3 == null) {
            statement.y0(11);
          } else {
            statement.P(11, _tmp_3);
          }
          final String _tmp_5 = ListCardActionConverter.INSTANCE.fromListCardActionToString(_tmpData.getActions());
          if (_tmp_5 == null) {
            statement.y0(12);
          } else {
            statement.r(12, _tmp_5);
          }
          final DashboardCardExpiration _tmpExpiration = _tmpData.getExpiration();
          if (_tmpExpiration != null) {
            statement.P(13, _tmpExpiration.getMonth());
            statement.P(14, _tmpExpiration.getYear());
          } else {
            statement.y0(13);
            statement.y0(14);
          }
          final LocalizedMessage _tmpActionTitle = _tmpData.getActionTitle();
          if (_tmpActionTitle != null) {
            if (_tmpActionTitle.getKey() == null) {
              statement.y0(15);
            } else {
              statement.r(15, _tmpActionTitle.getKey());
            }
            if (_tmpActionTitle.getMessage() == null) {
              statement.y0(16);
            } else {
              statement.r(16, _tmpActionTitle.getMessage());
            }
          } else {
            statement.y0(15);
            statement.y0(16);
          }
          final LocalizedMessage _tmpDescription = _tmpData.getDescription();
          if (_tmpDescription != null) {
            if (_tmpDescription.getKey() == null) {
              statement.y0(17);
            } else {
              statement.r(17, _tmpDescription.getKey());
            }
            if (_tmpDescription.getMessage() == null) {
              statement.y0(18);
            } else {
              statement.r(18, _tmpDescription.getMessage());
            }
          } else {
            statement.y0(17);
            statement.y0(18);
          }
          final LocalizedMessage _tmpTitle = _tmpData.getTitle();
          if (_tmpTitle != null) {
            if (_tmpTitle.getKey() == null) {
              statement.y0(19);
            } else {
              statement.r(19, _tmpTitle.getKey());
            }
            if (_tmpTitle.getMessage() == null) {
              statement.y0(20);
            } else {
              statement.r(20, _tmpTitle.getMessage());
            }
          } else {
            statement.y0(19);
            statement.y0(20);
          }
        } else {
          statement.y0(5);
          statement.y0(6);
          statement.y0(7);
          statement.y0(8);
          statement.y0(9);
          statement.y0(10);
          statement.y0(11);
          statement.y0(12);
          statement.y0(13);
          statement.y0(14);
          statement.y0(15);
          statement.y0(16);
          statement.y0(17);
          statement.y0(18);
          statement.y0(19);
          statement.y0(20);
        }
        final DashboardCardStyle _tmpStyle = entity.getStyle();
        if (_tmpStyle != null) {
          if (_tmpStyle.getType() == null) {
            statement.y0(21);
          } else {
            statement.r(21, _tmpStyle.getType());
          }
        } else {
          statement.y0(21);
        }
        statement.P(22, entity.getId());
      }
    };
    this.itemInsertionAdapter = new EntityInsertionAdapter<DashboardItemLocal>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `dashboard_item` (`id`,`source`,`type`,`weight`,`key`,`message`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(SupportSQLiteStatement statement, DashboardItemLocal entity) {
        final Long _tmp = Converter.bigDecimalToLong(entity.getId());
        if (_tmp == null) {
          statement.y0(1);
        } else {
          statement.P(1, _tmp);
        }
        if (entity.getSource() == null) {
          statement.y0(2);
        } else {
          statement.r(2, entity.getSource());
        }
        if (entity.getType() == null) {
          statement.y0(3);
        } else {
          statement.r(3, entity.getType());
        }
        statement.P(4, entity.getWeight());
        final LocalizedMessage _tmpTitle = entity.getTitle();
        if (_tmpTitle != null) {
          if (_tmpTitle.getKey() == null) {
            statement.y0(5);
          } else {
            statement.r(5, _tmpTitle.getKey());
          }
          if (_tmpTitle.getMessage() == null) {
            statement.y0(6);
          } else {
            statement.r(6, _tmpTitle.getMessage());
          }
        } else {
          statement.y0(5);
          statement.y0(6);
        }
      }
    };
    this.balanceItemInsertionAdapter = new EntityInsertionAdapter<DashboardBalanceItemLocal>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `dashboard_balance_item` (`id`,`account_formatted`,`account_value`,`mobile_formatted`,`mobile_value`,`total_formatted`,`total_value`,`overfraft_formatted`,`overfraft_value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(SupportSQLiteStatement statement, DashboardBalanceItemLocal entity) {
        statement.P(1, entity.getId());
        final RoundedValue _tmpAccount = entity.getAccount();
        if (_tmpAccount != null) {
          if (_tmpAccount.getFormatted() == null) {
            statement.y0(2);
          } else {
            statement.r(2, _tmpAccount.getFormatted());
          }
          final Long _tmp = Converter.bigDecimalToLong(_tmpAccount.getValue());
          if (_tmp == null) {
            statement.y0(3);
          } else {
            statement.P(3, _tmp);
          }
        } else {
          statement.y0(2);
          statement.y0(3);
        }
        final RoundedValue _tmpAvailable = entity.getAvailable();
        if (_tmpAvailable != null) {
          if (_tmpAvailable.getFormatted() == null) {
            statement.y0(4);
          } else {
            statement.r(4, _tmpAvailable.getFormatted());
          }
          final Long _tmp_1 = Converter.bigDecimalToLong(_tmpAvailable.getValue());
          if (_tmp_1 == null) {
            statement.y0(5);
          } else {
            statement.P(5, _tmp_1);
          }
        } else {
          statement.y0(4);
          statement.y0(5);
        }
        final RoundedValue _tmpTotal = entity.getTotal();
        if (_tmpTotal != null) {
          if (_tmpTotal.getFormatted() == null) {
            statement.y0(6);
          } else {
            statement.r(6, _tmpTotal.getFormatted());
          }
          final Long _tmp_2 = Converter.bigDecimalToLong(_tmpTotal.getValue());
          if (_tmp_2 == null) {
            statement.y0(7);
          } else {
            statement.P(7, _tmp_2);
          }
        } else {
          statement.y0(6);
          statement.y0(7);
        }
        final RoundedValue _tmpReserve = entity.getReserve();
        if (_tmpReserve != null) {
          if (_tmpReserve.getFormatted() == null) {
            statement.y0(8);
          } else {
            statement.r(8, _tmpReserve.getFormatted());
          }
          final Long _tmp_3 = Converter.bigDecimalToLong(_tmpReserve.getValue());
          if (_tmp_3 == null) {
            statement.y0(9);
          } else {
            statement.P(9, _tmp_3);
          }
        } else {
          statement.y0(8);
          statement.y0(9);
        }
      }
    };
    this.subItemInsertionAdapter = new EntityInsertionAdapter<DashboardSubItemLocal>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `dashboard_sub_item` (`id`,`state`,`parentId`,`image`,`priority`,`page`,`params`,`key`,`message`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(SupportSQLiteStatement statement, DashboardSubItemLocal entity) {
        statement.P(1, entity.getId());
        if (entity.getState() == null) {
          statement.y0(2);
        } else {
          statement.r(2, entity.getState());
        }
        if (entity.getParentId() == null) {
          statement.y0(3);
        } else {
          statement.r(3, entity.getParentId());
        }
        if (entity.getImage() == null) {
          statement.y0(4);
        } else {
          statement.r(4, entity.getImage());
        }
        statement.P(5, entity.getPriority());
        final Action _tmpRedirect = entity.getRedirect();
        if (_tmpRedirect != null) {
          if (_tmpRedirect.getPage() == null) {
            statement.y0(6);
          } else {
            statement.r(6, _tmpRedirect.getPage());
          }
          final String _tmp = Converter.mapToJson(_tmpRedirect.getParams());
          statement.r(7, _tmp);
        } else {
          statement.y0(6);
          statement.y0(7);
        }
        final LocalizedMessage _tmpTitle = entity.getTitle();
        if (_tmpTitle != null) {
          if (_tmpTitle.getKey() == null) {
            statement.y0(8);
          } else {
            statement.r(8, _tmpTitle.getKey());
          }
          if (_tmpTitle.getMessage() == null) {
            statement.y0(9);
          } else {
            statement.r(9, _tmpTitle.getMessage());
          }
        } else {
          statement.y0(8);
          statement.y0(9);
        }
      }
    };
    this.cardFullInsertionAdapter = new EntityInsertionAdapter<DashboardCardFullLocal>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `dashboard_card_full` (`cardUid`,`cvv`,`pan`,`strCvv`) VALUES (?,?,?,?)";
      }

      @Override
      public void e(SupportSQLiteStatement statement, DashboardCardFullLocal entity) {
        if (entity.getCardUid() == null) {
          statement.y0(1);
        } else {
          statement.r(1, entity.getCardUid());
        }
        statement.P(2, entity.getCvv());
        if (entity.getPan() == null) {
          statement.y0(3);
        } else {
          statement.r(3, entity.getPan());
        }
        if (entity.getStrCvv() == null) {
          statement.y0(4);
        } else {
          statement.r(4, entity.getStrCvv());
        }
      }
    };
    this.cashbackInsertionAdapter = new EntityInsertionAdapter<DashboardCashbackLocal>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `dashboard_cashback` (`id`,`state`,`parentId`,`icon`,`balance_formatted`,`balance_value`,`description_key`,`description_message`,`link_type`,`link_page`,`link_params`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(SupportSQLiteStatement statement, DashboardCashbackLocal entity) {
        statement.P(1, entity.getId());
        if (entity.getState() == null) {
          statement.y0(2);
        } else {
          statement.r(2, entity.getState());
        }
        if (entity.getParentId() == null) {
          statement.y0(3);
        } else {
          statement.r(3, entity.getParentId());
        }
        if (entity.getSubtitle() == null) {
          statement.y0(4);
        } else {
          statement.r(4, entity.getSubtitle());
        }
        final RoundedValue _tmpAmount = entity.getAmount();
        if (_tmpAmount != null) {
          if (_tmpAmount.getFormatted() == null) {
            statement.y0(5);
          } else {
            statement.r(5, _tmpAmount.getFormatted());
          }
          final Long _tmp = Converter.bigDecimalToLong(_tmpAmount.getValue());
          if (_tmp == null) {
            statement.y0(6);
          } else {
            statement.P(6, _tmp);
          }
        } else {
          statement.y0(5);
          statement.y0(6);
        }
        final LocalizedMessage _tmpMessage = entity.getMessage();
        if (_tmpMessage != null) {
          if (_tmpMessage.getKey() == null) {
            statement.y0(7);
          } else {
            statement.r(7, _tmpMessage.getKey());
          }
          if (_tmpMessage.getMessage() == null) {
            statement.y0(8);
          } else {
            statement.r(8, _tmpMessage.getMessage());
          }
        } else {
          statement.y0(7);
          statement.y0(8);
        }
        final DashboardLink _tmpLink = entity.getLink();
        if (_tmpLink != null) {
          if (_tmpLink.getType() == null) {
            statement.y0(9);
          } else {
            statement.r(9, _tmpLink.getType());
          }
          final Action _tmp_1 = _tmpLink.getAction();
          if (_tmp_1 != null) {
            if (_tmp_1.getPage() == null) {
              statement.y0(10);
            } else {
              statement.r(10, _tmp_1.getPage());
            }
            final String _tmp_2 = Converter.mapToJson(_tmp_1.getParams());
            statement.r(11, _tmp_2);
          } else {
            statement.y0(10);
            statement.y0(11);
          }
        } else {
          statement.y0(9);
          statement.y0(10);
          statement.y0(11);
        }
      }
    };
    this.deleteItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM dashboard_item";
        return _query;
      }
    };
    this.deleteCardsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM dashboard_card_local";
        return _query;
      }
    };
    this.deleteCashbacksStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM dashboard_cashback";
        return _query;
      }
    };
    this.deleteCardFullStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM dashboard_card_full WHERE cardUid = ?";
        return _query;
      }
    };
    this.deleteSubItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM dashboard_sub_item";
        return _query;
      }
    };
    this.deleteBalanceItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM dashboard_balance_item";
        return _query;
      }
    };
  }

  @Override
  public Object saveCards(final DashboardCardLocal[] cards,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.b(database, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.c();
        try {
          cardUpdateAdapter.f(cards);
          database.r();
          return Unit.a;
        } finally {
          database.g();
        }
      }
    }, $completion);
  }

  @Override
  public void insertCards(final ArrayList<DashboardItemLocal> items) {
    database.b();
    database.c();
    try {
      itemInsertionAdapter.g(items);
      database.r();
    } finally {
      database.g();
    }
  }

  @Override
  public Object fetchCards(final Continuation<? super List<DashboardCardLocal>> $completion) {
    final String _sql = "SELECT * FROM dashboard_card_local";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.a(database, _cancellationSignal, new Callable<List<DashboardCardLocal>>() {
      @Override
      public List<DashboardCardLocal> call() throws Exception {
        final Cursor _cursor = DBUtil.b(database, _statement);
        try {
          final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.a(_cursor, "type");
          final int _cursorIndexOfPage = CursorUtil.a(_cursor, "page");
          final int _cursorIndexOfParams = CursorUtil.a(_cursor, "params");
          final int _cursorIndexOfDataUid = CursorUtil.a(_cursor, "data_uid");
          final int _cursorIndexOfDataNumber = CursorUtil.a(_cursor, "data_number");
          final int _cursorIndexOfDataType = CursorUtil.a(_cursor, "data_type");
          final int _cursorIndexOfDataState = CursorUtil.a(_cursor, "data_state");
          final int _cursorIndexOfDataBlockDisplayFullData = CursorUtil.a(_cursor, "data_blockDisplayFullData");
          final int _cursorIndexOfDataMiiType = CursorUtil.a(_cursor, "data_miiType");
          final int _cursorIndexOfDataIsPinCodeSet = CursorUtil.a(_cursor, "data_isPinCodeSet");
          final int _cursorIndexOfDataActions = CursorUtil.a(_cursor, "data_actions");
          final int _cursorIndexOfDataExpirationMonth = CursorUtil.a(_cursor, "data_expiration_month");
          final int _cursorIndexOfDataExpirationYear = CursorUtil.a(_cursor, "data_expiration_year");
          final int _cursorIndexOfDataActionTitleKey = CursorUtil.a(_cursor, "data_action_title_key");
          final int _cursorIndexOfDataActionTitleMessage = CursorUtil.a(_cursor, "data_action_title_message");
          final int _cursorIndexOfDataDescriptionKey = CursorUtil.a(_cursor, "data_description_key");
          final int _cursorIndexOfDataDescriptionMessage = CursorUtil.a(_cursor, "data_description_message");
          final int _cursorIndexOfDataTitleKey = CursorUtil.a(_cursor, "data_title_key");
          final int _cursorIndexOfDataTitleMessage = CursorUtil.a(_cursor, "data_title_message");
          final int _cursorIndexOfStyleType = CursorUtil.a(_cursor, "style_type");
          final List<DashboardCardLocal> _result = new ArrayList<DashboardCardLocal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DashboardCardLocal _item;
            final int _tmpId;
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
            final Map<String, Object> _tmpParams = Converter.jsonToMap(_tmp);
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
            _tmpData = new DashboardCardData(_tmpUid, _tmpNumber, _tmpType_1, _tmpState, _tmpBlockDisplayFullData, _tmpMiiType, _tmpExpiration, _tmpActionTitle, _tmpDescription, _tmpTitle, _tmpIsPinCodeSet, _tmpActions);
            final DashboardCardStyle _tmpStyle;
            final String _tmpType_2;
            if (_cursor.isNull(_cursorIndexOfStyleType)) {
              _tmpType_2 = null;
            } else {
              _tmpType_2 = _cursor.getString(_cursorIndexOfStyleType);
            }
            _tmpStyle = new DashboardCardStyle(_tmpType_2);
            _item = new DashboardCardLocal(_tmpId, _tmpAction, _tmpData, _tmpStyle, _tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteCards() {
    database.b();
    final SupportSQLiteStatement _stmt = deleteCardsStatement.a();
    database.c();
    try {
      _stmt.x();
      database.r();
    } finally {
      database.g();
      deleteCardsStatement.d(_stmt);
    }
  }

  @Override
  public void insertBalanceItems(final ArrayList<DashboardSubItemLocal> items) {
    database.b();
    database.c();
    try {
      subItemInsertionAdapter.g(items);
      database.r();
    } finally {
      database.g();
    }
  }

  @Override
  public ArrayList<DashboardBalanceItemLocal> getAllCards() {
    final String _sql = "SELECT * FROM dashboard_balance_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    database.b();
    final Cursor _cursor = DBUtil.b(database, _statement);
    try {
      final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
      final int _cursorIndexOfAccountFormatted = CursorUtil.a(_cursor, "account_formatted");
      final int _cursorIndexOfAccountValue = CursorUtil.a(_cursor, "account_value");
      final int _cursorIndexOfMobileFormatted = CursorUtil.a(_cursor, "mobile_formatted");
      final int _cursorIndexOfMobileValue = CursorUtil.a(_cursor, "mobile_value");
      final int _cursorIndexOfTotalFormatted = CursorUtil.a(_cursor, "total_formatted");
      final int _cursorIndexOfTotalValue = CursorUtil.a(_cursor, "total_value");
      final int _cursorIndexOfOverfraftFormatted = CursorUtil.a(_cursor, "overfraft_formatted");
      final int _cursorIndexOfOverfraftValue = CursorUtil.a(_cursor, "overfraft_value");
      final ArrayList<DashboardBalanceItemLocal> _result = new ArrayList<DashboardBalanceItemLocal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DashboardBalanceItemLocal _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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

  @Override
  public void deleteAll() {
    database.b();
    final SupportSQLiteStatement _stmt = deleteItemsStatement.a();
    database.c();
    try {
      _stmt.x();
      database.r();
    } finally {
      database.g();
      deleteItemsStatement.d(_stmt);
    }
  }

  @Override
  public void insertCard(final DashboardBalanceItemLocal item) {
    database.b();
    database.c();
    try {
      balanceItemInsertionAdapter.f(item);
      database.r();
    } finally {
      database.g();
    }
  }

  @Override
  public void insertCashback(final DashboardCashbackLocal cashback) {
    database.b();
    database.c();
    try {
      cashbackInsertionAdapter.f(cashback);
      database.r();
    } finally {
      database.g();
    }
  }

  @Override
  public void insertCardFull(final DashboardCardFullLocal fullCard) {
    database.b();
    database.c();
    try {
      cardFullInsertionAdapter.f(fullCard);
      database.r();
    } finally {
      database.g();
    }
  }

  @Override
  public void deleteBalanceItems() {
    database.b();
    final SupportSQLiteStatement _stmt = deleteBalanceItemsStatement.a();
    database.c();
    try {
      _stmt.x();
      database.r();
    } finally {
      database.g();
      deleteBalanceItemsStatement.d(_stmt);
    }
  }

  @Override
  public void deleteCashback() {
    database.b();
    final SupportSQLiteStatement _stmt = deleteSubItemsStatement.a();
    database.c();
    try {
      _stmt.x();
      database.r();
    } finally {
      database.g();
      deleteSubItemsStatement.d(_stmt);
    }
  }

  @Override
  public void deleteCardFulls() {
    database.b();
    final SupportSQLiteStatement _stmt = deleteCashbacksStatement.a();
    database.c();
    try {
      _stmt.x();
      database.r();
    } finally {
      database.g();
      deleteCashbacksStatement.d(_stmt);
    }
  }

  @Override
  public void deleteCardsByKey(final String key) {
    database.b();
    final SupportSQLiteStatement _stmt = deleteCardFullStatement.a();
    if (key == null) {
      _stmt.y0(1);
    } else {
      _stmt.r(1, key);
    }
    database.c();
    try {
      _stmt.x();
      database.r();
    } finally {
      database.g();
      deleteCardFullStatement.d(_stmt);
    }
  }

  @Override
  public void updateCards(final ArrayList<DashboardCardLocal> dashboardCardLocalItems) {
    database.b();
    database.c();
    try {
      cardInsertionAdapter.g(dashboardCardLocalItems);
      database.r();
    } finally {
      database.g();
    }
  }

  @Override
  public ArrayList<DashboardItemLocal> getBalanceItems() {
    final String _sql = "SELECT * FROM dashboard_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    database.b();
    final Cursor _cursor = DBUtil.b(database, _statement);
    try {
      final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.a(_cursor, "source");
      final int _cursorIndexOfType = CursorUtil.a(_cursor, "type");
      final int _cursorIndexOfWeight = CursorUtil.a(_cursor, "weight");
      final int _cursorIndexOfKey = CursorUtil.a(_cursor, "key");
      final int _cursorIndexOfMessage = CursorUtil.a(_cursor, "message");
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

  @Override
  public ArrayList<DashboardCashbackLocal> getCardsForType(final String cashback) {
    final String _sql = "SELECT * FROM dashboard_cashback WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    if (cashback == null) {
      _statement.y0(1);
    } else {
      _statement.r(1, cashback);
    }
    database.b();
    final Cursor _cursor = DBUtil.b(database, _statement);
    try {
      final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.a(_cursor, "state");
      final int _cursorIndexOfParentId = CursorUtil.a(_cursor, "parentId");
      final int _cursorIndexOfIcon = CursorUtil.a(_cursor, "icon");
      final int _cursorIndexOfBalanceFormatted = CursorUtil.a(_cursor, "balance_formatted");
      final int _cursorIndexOfBalanceValue = CursorUtil.a(_cursor, "balance_value");
      final int _cursorIndexOfDescriptionKey = CursorUtil.a(_cursor, "description_key");
      final int _cursorIndexOfDescriptionMessage = CursorUtil.a(_cursor, "description_message");
      final int _cursorIndexOfLinkType = CursorUtil.a(_cursor, "link_type");
      final int _cursorIndexOfLinkPage = CursorUtil.a(_cursor, "link_page");
      final int _cursorIndexOfLinkParams = CursorUtil.a(_cursor, "link_params");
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
            final Map<String, Object> _tmpParams;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLinkParams)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLinkParams);
            }
            _tmpParams = Converter.jsonToMap(_tmp_1);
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

  @Override
  public ArrayList<DashboardSubItemLocal> findCards(final String parentId) {
    final String _sql = "SELECT * FROM dashboard_sub_item WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    if (parentId == null) {
      _statement.y0(1);
    } else {
      _statement.r(1, parentId);
    }
    database.b();
    final Cursor _cursor = DBUtil.b(database, _statement);
    try {
      final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.a(_cursor, "state");
      final int _cursorIndexOfParentId = CursorUtil.a(_cursor, "parentId");
      final int _cursorIndexOfImage = CursorUtil.a(_cursor, "image");
      final int _cursorIndexOfPriority = CursorUtil.a(_cursor, "priority");
      final int _cursorIndexOfPage = CursorUtil.a(_cursor, "page");
      final int _cursorIndexOfParams = CursorUtil.a(_cursor, "params");
      final int _cursorIndexOfKey = CursorUtil.a(_cursor, "key");
      final int _cursorIndexOfMessage = CursorUtil.a(_cursor, "message");
      final ArrayList<DashboardSubItemLocal> _result = new ArrayList<DashboardSubItemLocal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DashboardSubItemLocal _item;
        final long _tmpId;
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
        final Map<String, Object> _tmpParams;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParams);
        }
        _tmpParams = Converter.jsonToMap(_tmp);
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
