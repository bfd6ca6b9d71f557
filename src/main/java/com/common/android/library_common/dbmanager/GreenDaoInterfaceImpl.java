/*
 * Implements the table contract from only a DAO class name, reaching the class by reflection on
 * every call. createDao needs a public constructor taking (DaoConfig, GreenDaoSession), and
 * createTable and dropTable need public static methods of those names taking (SQLiteDatabase,
 * boolean). onUpTable does nothing, so under DevOpenHelper an upgrade keeps no rows, because all
 * tables are then dropped and recreated.
 */
package com.common.android.library_common.dbmanager;

import android.database.sqlite.SQLiteDatabase;

import com.common.android.library_common.log.Logger;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 数据库创建删除操作具体实现类
 *
 * @param <K>
 * @param <T>
 */
public class GreenDaoInterfaceImpl<K, T> implements GreenDaoInterface {
    /**
     * Fully qualified DAO class name; it is looked up again with Class.forName on each call rather
     * than cached.
     */
    private String className;
    public GreenDaoInterfaceImpl(String className){
        this.className = className;
        Logger.verbose(this.className);
    }

    @Override
    public AbstractDao<K, T> createDao(
            DaoConfig daoConfig,
            GreenDaoSession session
    ) {
        AbstractDao dao = null;
        try {
            // Any reflection failure is rethrown as a RuntimeException.
            Class<?> clazz = Class.forName(this.className);
            // getConstructor needs an exact public match, so a constructor declared with a
            // different session type is not found here.
            Constructor constructor = clazz.getConstructor(DaoConfig.class, GreenDaoSession.class);
            dao = (AbstractDao) constructor.newInstance(daoConfig, session);
        } catch (Exception e) {
            throw new RuntimeException("Cannot create DAO " + this.className, e);
        }
        return (AbstractDao)dao;
    }

    @Override
    public void onUpTable(SQLiteDatabase db, int oldVersion, int newVersion){

    }


    @Override
    public void createTable(SQLiteDatabase db, boolean ifNotExists) {
        try {
            Class<?> daoClass = Class.forName(className);
            Logger.verbose(daoClass.getName());
            Method m = daoClass.getMethod("createTable", SQLiteDatabase.class, boolean.class);
            // The receiver is null, so the method must be static. Errors are rethrown to the
            // caller.
            m.invoke(null, db, ifNotExists);
        } catch (Exception e) {
            throw new RuntimeException("Cannot create table for " + className, e);
        }

    }

    @Override
    public void dropTable(SQLiteDatabase db, boolean ifExists) {
        try {
            Class<?> daoClass = Class.forName(className);
            Method m = daoClass.getMethod("dropTable", SQLiteDatabase.class, boolean.class);
            m.invoke(null, db, ifExists);
        } catch (Exception e) {
            // Unlike createTable, a failure here is only printed, so the caller never sees it and
            // dropping continues.
            e.printStackTrace();
        }
    }
}
