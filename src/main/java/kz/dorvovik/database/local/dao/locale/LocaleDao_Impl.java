/*
 * Writes locale rows through Room. insertLocales runs the insertion adapter's INSERT OR REPLACE
 * over every element of the list inside one transaction, so the whole batch commits together or
 * not at all.
 */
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
        // Room's guard against running this blocking write while a suspending transaction is
        // active.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // setTransactionSuccessful() is reached only if the insert returns normally, while
        // endTransaction() in finally runs whether or not it throws.
        try {
            insertionAdapter.insert(components);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
