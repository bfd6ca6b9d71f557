/*
 * Builds one DAO per entry in the interface map. For each class name it takes the DaoConfig that
 * GreenDaoMaster registered, gives it an identity scope of the requested type, and asks the
 * entry's interface to create the DAO. The DAO is registered with greenDAO by class and kept in a
 * local map by name. getAbstractDao reads that local map, and clear empties each config's identity
 * scope.
 */
package com.common.android.library_common.dbmanager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GreenDaoSession extends AbstractDaoSession {
    /**
     * Keyed by the same class-name strings as the interface map; getAbstractDao returns null for a
     * name that failed or was never registered.
     */
    private HashMap<String, AbstractDao> daos;
    private List<DaoConfig> daoConfigList;

    public GreenDaoSession(Database sqLiteDatabase, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, HashMap<String, GreenDaoInterface> daoInterfaceMap) {
        super(sqLiteDatabase);
        try {
            daoConfigList = new ArrayList<DaoConfig>(daoInterfaceMap.size());
            daos = new HashMap<String, AbstractDao>(daoInterfaceMap.size());
            Set<String> key = daoInterfaceMap.keySet();
            for (Iterator it = key.iterator(); it.hasNext(); ) {
                try {
                    String s = (String) it.next();
                    Class daoClass = Class.forName(s);
                    // Null if the master never registered this class; the next line then throws
                    // and only this entry is skipped.
                    DaoConfig daoConfig = daoConfigMap.get(daoClass);
                    AbstractDao dao;
                    daoConfig.initIdentityScope(type);
                    // Added before createDao, so clear still reaches this config even when DAO
                    // creation fails.
                    daoConfigList.add(daoConfig);
                    GreenDaoInterface greenDaoInterface = daoInterfaceMap.get(s);
                    dao = greenDaoInterface.createDao(daoConfig, this);
                    daos.put(s, dao);
                    registerDao(daoClass, dao);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clear() {
        for (int i = 0; i < daoConfigList.size(); i++) {
            DaoConfig daoConfig = daoConfigList.get(i);
            // Drops cached entities for each collected config; the DAOs themselves stay
            // registered.
            daoConfig.getIdentityScope().clear();
        }
    }

    /**
     * 通过className来获取一个数据库操作类
     *
     * @param className
     * @return AbstractDao
     */
    public AbstractDao getAbstractDao(String className) {
        return daos.get(className);

    }
}
