/*
 * Builds the open helper for a single Stat table whose columns mirror the entity's fields. A new
 * database file gets the table, while an older stored version has the table dropped and recreated.
 * clearAllTables deletes every row inside a Room transaction, and statDao hands out one
 * StatDaoImpl created lazily under a lock.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.StatDaoImpl;
import unnamed.StatEventDao;

/**
 * The implementation Room looks up for {@link StatDatabase} (the build runs no annotation processor): the schema of
 * {@link Stat} and the DAO of the project.
 */
public final class StatDatabase_Impl extends StatDatabase {
    private static final String TABLE = "Stat";
    /**
     * The columns must match the Stat entity's fields. Booleans are stored as INTEGER 0 or 1, and
     * primitive fields are NOT NULL.
     */
    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `" + TABLE + "` ("
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `eventName` TEXT, `content` TEXT, "
            + "`statCacheTime` INTEGER NOT NULL, `uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)";

    private volatile StatEventDao statDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        db.execSQL(CREATE_TABLE);
                    }

                    @Override
                    public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        // An upgrade discards every stored event instead of migrating it.
                        db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
                        db.execSQL(CREATE_TABLE);
                    }
                })
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Room's change tracking watches only this table, so observers of Stat queries are told
        // about writes to it.
        return new InvalidationTracker(this, TABLE);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `" + TABLE + "`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public StatEventDao statDao() {
        if (statDao == null) {
            synchronized (this) {
                // Double-checked locking on the volatile field creates the DAO only once, even
                // when several threads call at the same time.
                if (statDao == null) statDao = new StatDaoImpl(this);
            }
        }
        return statDao;
    }
}
