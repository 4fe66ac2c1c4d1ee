/*
 * Supplies SQLite cursors that bind their query arguments first. Each newCursor wraps the driver's
 * SQLiteQuery in a QueryProgram and hands it to a BindableQuery for binding. It then returns a
 * plain SQLiteCursor over that same query.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class CursorFactoryImpl implements SQLiteDatabase.CursorFactory {

    public final Object target;
    public final int kind;

    public CursorFactoryImpl(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db,
                            SQLiteCursorDriver masterQuery, String editTable,
                            SQLiteQuery query) {
       // When kind is 0, target itself is the BindableQuery; any other kind treats target as a
       // QueryHolder and binds through its query field. Objects.requireNonNull throws on a null
       // query before any binding or cursor is made.
       switch(kind) {
           case 0:
               ((BindableQuery) target).bindArgs(new QueryProgram(Objects.requireNonNull(query)));
               return new SQLiteCursor(masterQuery, editTable, query);
           default:
               BindableQuery boundQuery = ((QueryHolder) target).query;
               boundQuery.bindArgs(new QueryProgram(Objects.requireNonNull(query)));
               return new SQLiteCursor(masterQuery, editTable, query);
       }
    }
}
