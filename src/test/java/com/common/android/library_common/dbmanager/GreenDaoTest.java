/*
 * Checks table creation, row storage, and the schema-version handling of
 * `GreenDaoMaster.DevOpenHelper`, using a hand-written `NoteDao`. `open` registers that DAO in a
 * map keyed by its class name, opens the writable database "test.db" at the given version, starts
 * a new session, and fetches the DAO by the same name. Every call reuses the same file, so rows
 * survive between opens unless the version changes. The test asserts that raising the version
 * empties the table and that lowering it does so too.
 */
package com.common.android.library_common.dbmanager;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoTest {

    public static class Note {
        Long id;
        String text;

        Note(Long id, String text) {
            this.id = id;
            this.text = text;
        }
    }

    /** A DAO in the shape GreenDaoInterfaceImpl reflects on. */
    public static class NoteDao extends AbstractDao<Note, Long> {
        public static final String TABLENAME = "NOTE";

        public static class Properties {
            /**
             * Ordinals 0 and 1 match the cursor offsets `o` and `o + 1` used in `readEntity`.
             */
            public static final Property Id = new Property(0, Long.class, "id", true, "_id");
            public static final Property Text = new Property(1, String.class, "text", false, "TEXT");
        }

        public NoteDao(DaoConfig config, GreenDaoSession session) {
            super(config, session);
        }

        public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
            // Column names match the column names given in `Properties`.
            db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "NOTE (_id INTEGER PRIMARY KEY, TEXT TEXT)");
        }

        public static void dropTable(SQLiteDatabase db, boolean ifExists) {
            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "NOTE");
        }

        @Override protected Note readEntity(Cursor c, int o) { return new Note(c.getLong(o), c.getString(o + 1)); }
        @Override protected Long readKey(Cursor c, int o) { return c.getLong(o); }
        @Override protected void readEntity(Cursor c, Note e, int o) { e.id = c.getLong(o); e.text = c.getString(o + 1); }
        /**
         * The id is bound only when set, so SQLite assigns the rowid; `updateKeyAfterInsert` then
         * writes it back to the entity.
         */
        @Override protected void bindValues(DatabaseStatement s, Note e) { s.clearBindings(); if (e.id != null) s.bindLong(1, e.id); s.bindString(2, e.text); }
        @Override protected void bindValues(SQLiteStatement s, Note e) { s.clearBindings(); if (e.id != null) s.bindLong(1, e.id); s.bindString(2, e.text); }
        @Override protected Long updateKeyAfterInsert(Note e, long rowId) { return e.id = rowId; }
        @Override protected Long getKey(Note e) { return e == null ? null : e.id; }
        @Override protected boolean hasKey(Note e) { return e.id != null; }
        @Override protected boolean isEntityUpdateable() { return true; }
    }

    private NoteDao open(int version) {
        HashMap<String, GreenDaoInterface> daos = new HashMap<>();
        // The map key must be the DAO class name, because `open` later asks the session for the
        // DAO under that same name.
        daos.put(NoteDao.class.getName(), new GreenDaoInterfaceImpl<Long, Note>(NoteDao.class.getName()));
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new GreenDaoMaster.DevOpenHelper(context, "test.db", null, daos, version).getWritableDatabase();
        GreenDaoSession session = new GreenDaoMaster(db).newSession();
        session.clear();
        return (NoteDao) session.getAbstractDao(NoteDao.class.getName());
    }

    @Test
    public void tablesRowsUpgradeAndDowngrade() {
        NoteDao dao = open(1);
        dao.insert(new Note(null, "a"));
        dao.insert(new Note(null, "b"));
        // The first two inserts receive rowids 1 and 2, so key 2 loads the second note, "b".
        assertEquals("b", dao.load(2L).text);
        assertEquals(2, dao.loadAll().size());

        // upgrade drops and recreates every table
        dao = open(2);
        // Opening at version 2 after version 1 leaves no rows, matching the drop-and-recreate
        // path.
        assertEquals(0, dao.count());
        dao.insert(new Note(null, "c"));
        assertEquals(1, dao.count());

        // downgrade keeps the tables and empties them
        dao = open(1);
        // Going from version 2 back to 1 also leaves zero rows, yet inserting afterwards still
        // works.
        assertEquals(0, dao.count());
        dao.insert(new Note(null, "d"));
        assertEquals("d", dao.loadAll().get(0).text);
    }
}
