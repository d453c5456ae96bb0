package com.prinovio.loki.data.core.database;

import y3.t_2;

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
}
