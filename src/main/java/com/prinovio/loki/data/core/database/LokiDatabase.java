package com.prinovio.loki.data.core.database;

import y3.t_2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import app.chat.db.AssetDao;
import app.chat.db.CharacterDao;
import app.chat.db.ChatCache;

public abstract class LokiDatabase extends t_2
{
    /**
     * Volatile so that a value written by one thread is visible to readers on other threads.
     */
    public static volatile LokiDatabase instance;

    public abstract AssetDao assetDao();

    public abstract CharacterDao characterDao();

    public abstract ChatCache chatCache();

    public abstract AssetDao getAssetDao();

    public abstract CharacterDao getChatDao();

    public abstract ChatCache getChatRoomDao();

    /**
     * The chat-room store, under the name that the object graph asks for.
     */
    public ChatCache chatRoomDao() {
        return getChatRoomDao();
    }

    /**
     * Called by the open helper when the file was just created: the registered callbacks hear of it.
     */
    public void notifyCreated(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    /**
     * Called by the open helper when the file is open: the database keeps it, starts tracking
     * its tables for observers, and the registered callbacks hear of it.
     */
    public void notifyOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    /**
     * Called by the open helper after it dropped every table for a destructive migration.
     */
    public void notifyDestructiveMigration(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }
}
