/*
 * Wraps one SQLite database named Rating whose handle sits in a static field, so every instance
 * and the static getData share it. Callers build the SQL strings and the class only runs them.
 */
package com.example.hansi.rate;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class db {


    private Context context;

    public static SQLiteDatabase database;

    public db(Context con) {
        context = con;

        if (database == null) {
            //create database
            database = context.openOrCreateDatabase("Rating",Context.MODE_PRIVATE, null);
        }
    }


    public void createTables(){

        //create rating table
        database.execSQL("CREATE TABLE IF NOT EXISTS rating(rateno VARCHAR(50) NOT NULL," +
                "review VARCHAR(50) NOT NULL)");


    }

    public void insertData(String query){

        database.execSQL(query);
    }

    /**
     * The caller owns the returned cursor and should close it after reading it.
     */
    public static Cursor getData(String query){

        //run a raw query on the database
        return database.rawQuery(query,null);
    }




}
