/*
 * Binds a locale entity to an INSERT OR REPLACE on locale_entity; LocaleDao_Impl hands it the
 * whole list, and each element is bound and executed in turn.
 */
package kz.dorvovik.database.local.dao.locale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kz.dorvovik.database.local.entity.locale.LocaleRoomEntity;

/**
 * {@link EntityInsertionAdapter} class for {@link LocaleRoomEntity}.
 */
class LocaleDao_ImplInsertionAdapter extends EntityInsertionAdapter<LocaleRoomEntity> {
    public LocaleDao_ImplInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // On a uniqueness conflict SQLite drops the clashing row and inserts this one, so writing
        // an existing entry again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `locale_entity` (`key`,`value`,`lang`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, LocaleRoomEntity value) {
        // Indices 1 to 3 follow the column order key, value, lang in the query; null fields are
        // stored as NULL.
        if (value.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getValue());
        }
        if (value.getLang() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getLang());
        }
    }
}
