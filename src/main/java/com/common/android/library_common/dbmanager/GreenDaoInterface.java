/*
 * Contract for one table's lifecycle in the custom greenDAO setup: GreenDaoMaster calls
 * createTable, dropTable and onUpTable for each registered entry, and GreenDaoSession calls
 * createDao to build that entry's DAO.
 */
package com.common.android.library_common.dbmanager;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库升级一般接口类
 */
public interface GreenDaoInterface {
    /**
     * 法名：createTable
     * 功能描述:创建表
     * 返回类型：void
     */
    public void createTable(SQLiteDatabase db, boolean ifNotExists) ;
    /**
     * 方法名：dropTable
     * 功能描述:删除表
     * 返回类型：void
     */
    public void dropTable(SQLiteDatabase db, boolean ifExists);

    /**
     * 升级表操作函数
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    public void onUpTable(SQLiteDatabase db,int oldVersion, int newVersion);

    /**
     * Called once per entry for each new GreenDaoSession, with the DaoConfig the master registered
     * for that class.
     */
    public  AbstractDao createDao(
            DaoConfig config,
            GreenDaoSession session
    );

}
