/*
 * Holds one static IMDao, null until setImDao stores one, and getImDao returns it as is.
 */
package com.garnevia.kailitour.utils;

import com.yuntongxun.plugin.im.dao.helper.IMDao;

public class YTXDao {

    static IMDao dao;

    public static IMDao getImDao() {
        return dao;
    }

    public static void setImDao(IMDao imDao) {
        dao = imDao;
    }
}
