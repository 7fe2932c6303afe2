/*
 * Gives the app its local SQLite database: the first open creates the favourites table from
 * MyCollectGoods.getExecSql(), and a higher version number runs that same statement again.
 */
package com.garnevia.kailitour.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the local database and creates the favourites table (MyCollectGoods) in it.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {

    /**
     * The caller supplies name and version. A version above the stored one makes the next open
     * call onUpgrade.
     */
    public MySQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(MyCollectGoods.getExecSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The statement is CREATE TABLE IF NOT EXISTS, so stored favourites are kept.
        onCreate(db);
    }
}
