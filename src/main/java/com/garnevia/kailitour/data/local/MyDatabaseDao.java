/*
 * Wraps one SQLite database holding favorited products. A single shared instance opens it through
 * MySQLiteHelper, and the add, query and delete methods read and write the MyCollectGoods table.
 * Each method reopens the connection first if it is null or closed, so calls made after Close()
 * still work. addCollectGoods calls queryCollectGood first so that a product id is inserted only
 * once. Both query methods map a row to a CollectGoodsBean in the same way.
 */
package com.garnevia.kailitour.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garnevia.kailitour.bean.CollectGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class MyDatabaseDao {
    private String DataBaseName = "fukangSeller.db";
    private int Version = 8;
    private static MyDatabaseDao dao = null;
    private MySQLiteHelper mHelp;
    private SQLiteDatabase db;

    private MyDatabaseDao(Context context) {
        mHelp = new MySQLiteHelper(context, DataBaseName, null, Version);
        // The constructor opens a readable handle; the write methods switch to getWritableDatabase
        // only when this handle is null or closed.
        db = mHelp.getReadableDatabase();
    }

    /**
     * Creates the instance lazily on the first call, and the Context from that call is the one
     * handed to MySQLiteHelper; contexts passed on later calls are ignored.
     */
    public static MyDatabaseDao getInstance(Context context) {
        if (dao == null) {
            dao = new MyDatabaseDao(context);
        }
        return dao;
    }

    /**
     * 关闭连接
     */
    public void Close() {
        // The guard avoids closing an already closed database; the field keeps the closed handle,
        // and the next DAO call replaces it.
        if (db.isOpen()) {
            db.close();
        }
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * 插入一个收藏产品
     */
    public void addCollectGoods(CollectGoodsBean bean) {
        if (db == null || !db.isOpen()) {
            db = mHelp.getWritableDatabase();
        }
        // Looks up the id first; a non-null result means the product is already favorited, and
        // nothing is inserted.
        CollectGoodsBean good = queryCollectGood(bean.getId());
        //避免重复收藏
        if (null == good) {
            ContentValues values = new ContentValues();
            values.put(MyCollectGoods.id, bean.getId());
            values.put(MyCollectGoods.image, bean.getImage());
            values.put(MyCollectGoods.name, bean.getName());
            values.put(MyCollectGoods.price, bean.getPrice());
            values.put(MyCollectGoods.score, bean.getScore());
            values.put(MyCollectGoods.tag, bean.getTag());
            values.put(MyCollectGoods.type, bean.getType());
            // "_id" is the null-column hack that SQLite needs only when values is empty; here
            // values always holds seven entries.
            db.insert(MyCollectGoods.TableName, "_id", values);
        }
    }

    /**
     * 查询所有收藏产品
     */
    public List<CollectGoodsBean> queryAllCollectGoods() {
        List<CollectGoodsBean> collectGoodsBeanList = new ArrayList<>();
        CollectGoodsBean bean;
        if (db == null || !db.isOpen()) {
            db = mHelp.getReadableDatabase();
        }
        // An empty table gives an empty list, never null.
        String sql = "select * from MyCollectGoodsTable";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            // Indexes are resolved by name, so the order of columns in the table does not matter.
            int idc = cursor.getColumnIndex(MyCollectGoods.id);
            int imageC = cursor.getColumnIndex(MyCollectGoods.image);
            int nameC = cursor.getColumnIndex(MyCollectGoods.name);
            int priceC = cursor.getColumnIndex(MyCollectGoods.price);
            int scoreC = cursor.getColumnIndex(MyCollectGoods.score);
            int tagC = cursor.getColumnIndex(MyCollectGoods.tag);
            int typeC = cursor.getColumnIndex(MyCollectGoods.type);
            // id is read as an int and score and price as doubles from varchar columns; SQLite
            // converts the stored text, so "4.5" becomes 4.5.
            bean = CollectGoodsBean.getInstance(cursor.getInt(idc),
                    cursor.getString(typeC), cursor.getString(nameC),
                    cursor.getString(imageC), cursor.getDouble(scoreC),
                    cursor.getString(tagC), cursor.getDouble(priceC));
            collectGoodsBeanList.add(bean);
        }
        cursor.close();
        return collectGoodsBeanList;
    }

    /**
     * 查询当前产品是否收藏
     */
    public CollectGoodsBean queryCollectGood(int id) {
        if (db == null || !db.isOpen()) {
            db = mHelp.getReadableDatabase();
        }
        String sql = "select * from MyCollectGoodsTable Where "
                + MyCollectGoods.id + "= ?";
        // The id is bound as a string parameter, so 42 becomes "42", which matches the text stored
        // by addCollectGoods.
        Cursor cursor = db.rawQuery(sql, new String[]{id + ""});
        CollectGoodsBean bean = null;
        // Only the first matching row is read; when no row matches the method returns null, which
        // addCollectGoods treats as "not yet favorited".
        if (cursor.moveToNext()) {
            int idc = cursor.getColumnIndex(MyCollectGoods.id);
            int imageC = cursor.getColumnIndex(MyCollectGoods.image);
            int nameC = cursor.getColumnIndex(MyCollectGoods.name);
            int priceC = cursor.getColumnIndex(MyCollectGoods.price);
            int scoreC = cursor.getColumnIndex(MyCollectGoods.score);
            int tagC = cursor.getColumnIndex(MyCollectGoods.tag);
            int typeC = cursor.getColumnIndex(MyCollectGoods.type);
            bean = CollectGoodsBean.getInstance(cursor.getInt(idc),
                    cursor.getString(typeC), cursor.getString(nameC),
                    cursor.getString(imageC), cursor.getDouble(scoreC),
                    cursor.getString(tagC), cursor.getDouble(priceC));
        }

        cursor.close();
        return bean;
    }

    /**
     * 删除制定产品
     */
    public void delectCollectGood(int id) {
        if (db == null || !db.isOpen()) {
            db = mHelp.getWritableDatabase();
        }
        // Removes every row whose id equals the argument; an id that is not stored changes
        // nothing.
        db.delete(MyCollectGoods.TableName, MyCollectGoods.id + "= ?", new String[]{id + ""});
    }
}
