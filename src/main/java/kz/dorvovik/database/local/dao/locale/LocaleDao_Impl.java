package kz.dorvovik.database.local.dao.locale;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocaleDao_Impl implements LocaleDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public LocaleDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new LocaleDao_ImplInsertionAdapter(database);
        new LocaleDao_ImplDeletionAdapter(database);
    }

    @Override
    public final void insertLocales(ArrayList components) {
        database.b();
        database.c();
        // r() is reached only if g(components) returns normally, while g() in finally runs whether
        // or not it throws.
        try {
            insertionAdapter.g(components);
            database.r();
        } finally {
            database.g();
        }
    }
}
