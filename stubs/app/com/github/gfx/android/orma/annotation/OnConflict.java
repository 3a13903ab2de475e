// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: the conflict algorithms of INSERT, numbered as SQLiteDatabase.CONFLICT_* are.
package com.github.gfx.android.orma.annotation;

import android.database.sqlite.SQLiteDatabase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OnConflict {

    int NONE = SQLiteDatabase.CONFLICT_NONE;

    int ROLLBACK = SQLiteDatabase.CONFLICT_ROLLBACK;

    int ABORT = SQLiteDatabase.CONFLICT_ABORT;

    int FAIL = SQLiteDatabase.CONFLICT_FAIL;

    int IGNORE = SQLiteDatabase.CONFLICT_IGNORE;

    int REPLACE = SQLiteDatabase.CONFLICT_REPLACE;
}
