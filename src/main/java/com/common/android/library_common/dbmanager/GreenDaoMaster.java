/*
 * Database master whose table set comes from a static map of class names to interfaces. A
 * DevOpenHelper must be constructed first: it stores the version in SCHEMA_VERSION and the map in
 * daoHashMap. The static create, drop and update helpers, the master constructor that registers
 * each DAO class, and newSession (which passes the same map to GreenDaoSession) all read these two
 * fields. Because they are static, a second helper built with another map or version replaces them
 * for every master created afterwards.
 */
package com.common.android.library_common.dbmanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.android.library_common.log.Logger;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class GreenDaoMaster extends AbstractDaoMaster {

    /**
     * Keys are fully qualified DAO class names, loaded with Class.forName here and again in
     * GreenDaoSession.
     */
    private static HashMap<String, GreenDaoInterface> daoHashMap;
    /**
     * Copied from the helper's version argument; it stays 0 until an OpenHelper has been
     * constructed.
     */
    private static int SCHEMA_VERSION;

    /**
     * 创建表
     *
     * @param db
     * @param ifNotExists
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        Set<String> key = daoHashMap.keySet();
        for (Iterator it = key.iterator(); it.hasNext(); ) {
            // A failure for one entry is printed and the loop moves on, so the remaining tables
            // are still processed.
            try {
                String s = (String) it.next();
                GreenDaoInterface daoInterface = daoHashMap.get(s);
                daoInterface.createTable(db, ifNotExists);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除表
     *
     * @param db
     * @return void
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        Set<String> key = daoHashMap.keySet();
        for (Iterator it = key.iterator(); it.hasNext(); ) {
            try {
                String s = (String) it.next();
                GreenDaoInterface daoInterface = daoHashMap.get(s);
                daoInterface.dropTable(db, ifExists);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新表
     *
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    public static void updateAllTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        Set<String> key = daoHashMap.keySet();
        for (Iterator it = key.iterator(); it.hasNext(); ) {
            try {
                String s = (String) it.next();
                GreenDaoInterface daoInterface = daoHashMap.get(s);
                daoInterface.onUpTable(db, oldVersion, newVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public GreenDaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Class.forName sits outside the inner try, so a name that cannot be loaded goes to the
        // outer catch and stops registration for all entries after it.
        try {
            Set<String> key = daoHashMap.keySet();
            for (Iterator it = key.iterator(); it.hasNext(); ) {
                String s = (String) it.next();
                Class daoClass = Class.forName(s);
                try {
                    /**
                     * 注冊所有表
                     */
                    Logger.info(s);
                    // registerDaoClass creates the DaoConfig that GreenDaoSession later looks up
                    // by this same class.
                    registerDaoClass(daoClass);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public GreenDaoSession newSession() {
        // IdentityScopeType.Session gives each session its own identity cache over the shared db
        // and configs.
        return new GreenDaoSession(db, IdentityScopeType.Session, daoConfigMap, daoHashMap);
    }

    @Override
    public GreenDaoSession newSession(IdentityScopeType type) {
        return new GreenDaoSession(db, type, daoConfigMap, daoHashMap);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
            SCHEMA_VERSION = version;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Logger.info("Creating tables for schema version " + SCHEMA_VERSION);
            // Passing true lets this run on a file where some of the tables already exist.
            createAllTables(db, true);
        }
    }

    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, HashMap<String, GreenDaoInterface> daoMap, int version) {
            super(context, name, factory, version);
            // Assigned after super() returns; this is early enough because SQLiteOpenHelper calls
            // onCreate and onUpgrade only when the database is first opened, not in its
            // constructor.
            daoHashMap = daoMap;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Logger.error("updating DB schema version from " + oldVersion + " to " + newVersion);
            // Order matters: every entry's onUpTable runs while the old tables still exist, then
            // all tables are dropped and rebuilt empty. For example, going from 3 to 4 calls
            // onUpTable(db, 3, 4) for each entry, then dropTable and createTable for each.
            updateAllTables(db, oldVersion, newVersion);
            dropAllTables(db, true);
            onCreate(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Cursor cur = null;
            // Lists every table in the file, registered or not. Each is emptied of rows, but its
            // structure is left in place.
            cur = db.rawQuery("select name from sqlite_master where type='table' order by name", null);

            String tableName;
            while(cur.moveToNext())
            {
                tableName = cur.getString(0);
                Logger.verbose("@@@@@@@@@@@@@@@ tableName = " + tableName);
                db.execSQL("DELETE FROM " + tableName);
            }

            if(cur!=null &&!cur.isClosed())
            {
                cur.close();
            }

        }
    }
}
