/*
 * Holds the column names of the local favorites table and builds its CREATE TABLE statement. Every
 * column except the autoincrement _id is declared varchar, so numeric fields such as score and
 * price are stored as text.
 */
package com.garnevia.kailitour.data.local;

public class MyCollectGoods {
    public static final String TableName = "MyCollectGoodsTable";
    public static final String id = "id";
    public static final String type="type";
    public static final String name="name";
    public static final String image="image";
    public static final String score="score";
    public static final String tag="tag";
    public static final String price="price";
    static StringBuffer buffer = new StringBuffer();
    public static String getExecSql(){
        buffer.append("CREATE TABLE IF NOT EXISTS ");
        // _id is the SQLite row key, while the separate id column holds the product id that the
        // DAO matches on.
        buffer.append(TableName+" (_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        buffer.append(id+" varchar(20),");
        buffer.append(type+" varchar(20),"+name+" varchar(20),");
        buffer.append(image+" varchar(40),");
        buffer.append(score+" varchar(20),"+tag+" varchar(20),");
        buffer.append(price+" varchar(20));");
        return buffer.toString();
    }

}
