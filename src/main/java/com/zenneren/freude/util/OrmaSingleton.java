/*
 * Holds one lazily built OrmaDatabase for the whole process, created on the first call that passes
 * a Context.
 */
package com.zenneren.freude.util;

import android.content.Context;

import com.zenneren.freude.model.OrmaDatabase;

public class OrmaSingleton {

    private static OrmaDatabase ormaDb = null;

    private OrmaSingleton() { }

    /**
     * Returns null until getOrmaDB(Context) has run at least once.
     */
    public static OrmaDatabase getOrmaDB() {
        return ormaDb;
    }

    public static synchronized OrmaDatabase getOrmaDB(Context context) {
        if(ormaDb == null) {
            ormaDb = OrmaDatabase
                    .builder(context.getApplicationContext())
                    .build();
        }
        return ormaDb;
    }
}
