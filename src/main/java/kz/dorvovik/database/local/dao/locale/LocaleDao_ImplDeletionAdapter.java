/*
 * Binds a locale entity's key and lang to a DELETE on locale_entity, so one call removes the rows
 * that match both columns.
 */
package kz.dorvovik.database.local.dao.locale;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kz.dorvovik.database.local.entity.locale.LocaleRoomEntity;

/**
 * {@link EntityDeletionOrUpdateAdapter} class for {@link LocaleRoomEntity}.
 */
class LocaleDao_ImplDeletionAdapter extends EntityDeletionOrUpdateAdapter<LocaleRoomEntity> {
    public LocaleDao_ImplDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `locale_entity` WHERE `key` = ? AND `lang` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, LocaleRoomEntity value) {
        // A null binds NULL, and in SQL `key = NULL` is never true, so an entity with a null key
        // or lang deletes no row.
        if (value.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getKey());
        }
        if (value.getLang() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getLang());
        }
    }
}
