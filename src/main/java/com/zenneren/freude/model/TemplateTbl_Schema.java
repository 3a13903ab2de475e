/*
 * Maps the TemplateTbl model to a SQLite table named TemplateTbl through the Orma Schema
 * interface. It describes the 23 columns as ColumnDef objects and builds the CREATE TABLE, DROP
 * TABLE and INSERT statements. It converts a model into ContentValues, into an argument array or
 * into bound statement parameters, and rebuilds a model from a cursor row. All of these depend on
 * one fixed column order: the 22 data columns as declared, then id last. The select list, the
 * column list, the INSERT column list, the argument slots, the bind indices and the cursor reads
 * must stay in step, or values land in the wrong fields. An optional alias changes only how the
 * table and its column names are qualified in queries.
 */
package com.zenneren.freude.model;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.core.DatabaseStatement;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each instance fixes its alias once, in the constructor. An instance made without a column path
 * has no alias and names the bare table in FROM clauses.
 */
public class TemplateTbl_Schema implements Schema<TemplateTbl>  {
    /**
     * Shared schema object with no alias, holding whatever Schemas.register returns for a freshly
     * built instance.
     */
    public static final TemplateTbl_Schema INSTANCE = Schemas.register(new TemplateTbl_Schema());

    /**
     * Null when the schema was built without a column path; otherwise it is the path's alias and
     * is used to qualify the table in generated SQL.
     */
    @Nullable
    private final String alias;

    /**
     * Auto-incremented integer primary key. It is the last column in every ordered list in this
     * class, so it can be dropped from the end of INSERT column lists and argument arrays when
     * excludeId is true.
     */
    public final ColumnDef<TemplateTbl,java.lang.Long> id = new ColumnDef<TemplateTbl,java.lang.Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
        @NonNull
        @Override
        public Long get(@NonNull TemplateTbl model) {
            return model.id;
        }

        // Returns the same boxed value as get, because a long is stored as it is and needs no
        // conversion before it goes to the database.
        @NonNull
        @Override
        public Long getSerialized(@NonNull TemplateTbl model) {
            return model.id;
        }

        @NonNull
        @Override
        public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            // Reads the column at the given cursor index as a long, whatever index the caller's
            // query put it at.
            return cursor.getLong(index);
        }
    };
    /**
     * Declared with the SQL type name BOOLEAN. It is written as 1 or 0 and read back by testing
     * the stored integer against zero.
     */
    public final ColumnDef<TemplateTbl,java.lang.Boolean> is_txt_update = new ColumnDef<TemplateTbl,java.lang.Boolean>(this, "is_txt_update", boolean.class, "BOOLEAN", 0x0000) {
        @NonNull
        @Override
        public Boolean get(@NonNull TemplateTbl model) {
            return model.is_txt_update;
        }

        @NonNull
        @Override
        public Boolean getSerialized(@NonNull TemplateTbl model) {
            return model.is_txt_update;
        }

        @NonNull
        @Override
        public Boolean getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            // Any nonzero stored value reads as true; for example 1 or 2 gives true and only 0
            // gives false.
            return cursor.getLong(index) != 0;
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.Boolean> is_img_update = new ColumnDef<TemplateTbl,java.lang.Boolean>(this, "is_img_update", boolean.class, "BOOLEAN", 0x0000) {
        @NonNull
        @Override
        public Boolean get(@NonNull TemplateTbl model) {
            return model.is_img_update;
        }

        @NonNull
        @Override
        public Boolean getSerialized(@NonNull TemplateTbl model) {
            return model.is_img_update;
        }

        @NonNull
        @Override
        public Boolean getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getLong(index) != 0;
        }
    };
    /**
     * Text column with no flags set, so it is NOT NULL in the CREATE TABLE statement, and
     * convertToArgs rejects a null value for it.
     */
    public final ColumnDef<TemplateTbl,java.lang.String> txt_version = new ColumnDef<TemplateTbl,java.lang.String>(this, "txt_version", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.txt_version;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.txt_version;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            // Reads the cell as a string without a null check, unlike the one nullable column
            // below.
            return cursor.getString(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> img_version = new ColumnDef<TemplateTbl,java.lang.String>(this, "img_version", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.img_version;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.img_version;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    /**
     * Like the other plain TEXT columns here, it has no flags, is written with bindString and is
     * read with getString.
     */
    public final ColumnDef<TemplateTbl,java.lang.String> h_logo_type = new ColumnDef<TemplateTbl,java.lang.String>(this, "h_logo_type", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.h_logo_type;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.h_logo_type;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> h_logo_text = new ColumnDef<TemplateTbl,java.lang.String>(this, "h_logo_text", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.h_logo_text;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.h_logo_text;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> h_logo_text_color_code = new ColumnDef<TemplateTbl,java.lang.String>(this, "h_logo_text_color_code", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.h_logo_text_color_code;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.h_logo_text_color_code;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> h_bg_type = new ColumnDef<TemplateTbl,java.lang.String>(this, "h_bg_type", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.h_bg_type;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.h_bg_type;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> h_bg_code = new ColumnDef<TemplateTbl,java.lang.String>(this, "h_bg_code", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.h_bg_code;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.h_bg_code;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> hbg_bg_code = new ColumnDef<TemplateTbl,java.lang.String>(this, "hbg_bg_code", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.hbg_bg_code;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.hbg_bg_code;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> hbg_txt_code = new ColumnDef<TemplateTbl,java.lang.String>(this, "hbg_txt_code", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.hbg_txt_code;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.hbg_txt_code;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> t_bg_type = new ColumnDef<TemplateTbl,java.lang.String>(this, "t_bg_type", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.t_bg_type;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.t_bg_type;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> t_bg_code = new ColumnDef<TemplateTbl,java.lang.String>(this, "t_bg_code", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.t_bg_code;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.t_bg_code;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    /**
     * Only data column carrying ColumnDef.NULLABLE. It is the only one without NOT NULL in the
     * table definition and the only one whose writers and readers handle null explicitly.
     */
    public final ColumnDef<TemplateTbl,java.lang.String> message_banner_bg_code = new ColumnDef<TemplateTbl,java.lang.String>(this, "message_banner_bg_code", String.class, "TEXT", ColumnDef.NULLABLE) {
        @Nullable
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.message_banner_bg_code;
        }

        @Nullable
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.message_banner_bg_code;
        }

        @Nullable
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            // Checks isNull first so that an SQL NULL comes back as a Java null rather than going
            // through getString.
            return cursor.isNull(index) ? null : cursor.getString(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> download_url = new ColumnDef<TemplateTbl,java.lang.String>(this, "download_url", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.download_url;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.download_url;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> init_regist_url = new ColumnDef<TemplateTbl,java.lang.String>(this, "init_regist_url", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.init_regist_url;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.init_regist_url;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> setting_url = new ColumnDef<TemplateTbl,java.lang.String>(this, "setting_url", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.setting_url;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.setting_url;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    /**
     * Stored as a plain INTEGER rather than a boolean. The full int value is written with bindLong
     * and read back with getInt, with no zero test.
     */
    public final ColumnDef<TemplateTbl,java.lang.Integer> use_wifi_flg = new ColumnDef<TemplateTbl,java.lang.Integer>(this, "use_wifi_flg", int.class, "INTEGER", 0x0000) {
        @NonNull
        @Override
        public Integer get(@NonNull TemplateTbl model) {
            return model.use_wifi_flg;
        }

        @NonNull
        @Override
        public Integer getSerialized(@NonNull TemplateTbl model) {
            return model.use_wifi_flg;
        }

        @NonNull
        @Override
        public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getInt(index);
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> send_interval = new ColumnDef<TemplateTbl,java.lang.String>(this, "send_interval", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.send_interval;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.send_interval;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    /**
     * Boolean column handled the same way as the two update flags: 1 or 0 on write, nonzero means
     * true on read.
     */
    public final ColumnDef<TemplateTbl,java.lang.Boolean> is_show_message_list_img = new ColumnDef<TemplateTbl,java.lang.Boolean>(this, "is_show_message_list_img", boolean.class, "BOOLEAN", 0x0000) {
        @NonNull
        @Override
        public Boolean get(@NonNull TemplateTbl model) {
            return model.is_show_message_list_img;
        }

        @NonNull
        @Override
        public Boolean getSerialized(@NonNull TemplateTbl model) {
            return model.is_show_message_list_img;
        }

        @NonNull
        @Override
        public Boolean getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getLong(index) != 0;
        }
    };
    public final ColumnDef<TemplateTbl,java.lang.String> message_detail_color = new ColumnDef<TemplateTbl,java.lang.String>(this, "message_detail_color", String.class, "TEXT", 0x0000) {
        @NonNull
        @Override
        public String get(@NonNull TemplateTbl model) {
            return model.message_detail_color;
        }

        @NonNull
        @Override
        public String getSerialized(@NonNull TemplateTbl model) {
            return model.message_detail_color;
        }

        @NonNull
        @Override
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };
    /**
     * Integer column whose table definition adds DEFAULT 0. Rows inserted by SQL that leaves the
     * column out get 0, while the inserts built here always supply a value.
     */
    public final ColumnDef<TemplateTbl,java.lang.Integer> is_introduction = new ColumnDef<TemplateTbl,java.lang.Integer>(this, "is_introduction", int.class, "INTEGER", 0x0000) {
        @NonNull
        @Override
        public Integer get(@NonNull TemplateTbl model) {
            return model.is_introduction;
        }

        @NonNull
        @Override
        public Integer getSerialized(@NonNull TemplateTbl model) {
            return model.is_introduction;
        }

        @NonNull
        @Override
        public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getInt(index);
        }
    };


    /**
     * Qualified column names in the fixed order, built once per instance. newModelFromCursor reads
     * positions 0 to 22 relative to its offset, so a query selecting these columns in this order
     * feeds it directly.
     */
    private final String[] defaultResultColumns;

    /**
     * Builds a schema with no alias, which is how INSTANCE is created.
     */
    public TemplateTbl_Schema() {
        this(null);
    }

    /**
     * The column definitions are field initializers and already exist when this body runs. The
     * alias is assigned before getQualifiedName is called on them.
     */
    public TemplateTbl_Schema(@Nullable Aliases.ColumnPath path) {
        this.alias = path != null ? path.getAlias() : null;
        // Data columns first, then id, matching getColumns, the INSERT column list and the cursor
        // offsets in newModelFromCursor.
        this.defaultResultColumns = new String[] {
                is_txt_update.getQualifiedName(),
        is_img_update.getQualifiedName(),
        txt_version.getQualifiedName(),
        img_version.getQualifiedName(),
        h_logo_type.getQualifiedName(),
        h_logo_text.getQualifiedName(),
        h_logo_text_color_code.getQualifiedName(),
        h_bg_type.getQualifiedName(),
        h_bg_code.getQualifiedName(),
        hbg_bg_code.getQualifiedName(),
        hbg_txt_code.getQualifiedName(),
        t_bg_type.getQualifiedName(),
        t_bg_code.getQualifiedName(),
        message_banner_bg_code.getQualifiedName(),
        download_url.getQualifiedName(),
        init_regist_url.getQualifiedName(),
        setting_url.getQualifiedName(),
        use_wifi_flg.getQualifiedName(),
        send_interval.getQualifiedName(),
        is_show_message_list_img.getQualifiedName(),
        message_detail_color.getQualifiedName(),
        is_introduction.getQualifiedName(),
        id.getQualifiedName()
        };
    }

    @NonNull
    @Override
    public Class<TemplateTbl> getModelClass() {
        return TemplateTbl.class;
    }

    @Nullable
    @Override
    public String getTableAlias() {
        // Null when no alias was given.
        return alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks; for example the alias t gives `t`. Without an alias it
        // returns null rather than the table name.
        return alias != null ? "`" + alias + "`" : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // With alias t this yields `TemplateTbl` AS `t`; with no alias it is just `TemplateTbl`.
        return "`TemplateTbl`" +  (alias != null ? (" AS `" + alias + "`") : "");
    }

    @NonNull
    @Override
    public ColumnDef<TemplateTbl, java.lang.Long> getPrimaryKey() {
        // The primary key is the id column, the one defined with PRIMARY_KEY, AUTO_VALUE and
        // AUTOINCREMENT.
        return id;
    }

    @NonNull
    @Override
    public List<ColumnDef<TemplateTbl, ?>> getColumns() {
        // Builds a new fixed-size list on each call, in the same order as defaultResultColumns,
        // with id last.
        return Arrays.asList(
                is_txt_update,
        is_img_update,
        txt_version,
        img_version,
        h_logo_type,
        h_logo_text,
        h_logo_text_color_code,
        h_bg_type,
        h_bg_code,
        hbg_bg_code,
        hbg_txt_code,
        t_bg_type,
        t_bg_code,
        message_banner_bg_code,
        download_url,
        init_regist_url,
        setting_url,
        use_wifi_flg,
        send_interval,
        is_show_message_list_img,
        message_detail_color,
        is_introduction,
        id
        );
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        // Returns the field itself, not a copy, so a caller that writes into the array changes
        // what later calls see.
        return defaultResultColumns;
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // The table has no secondary indexes, so there is nothing to create beyond the table
        // itself.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean excludeId) {
        StringBuilder builder = new StringBuilder();

        builder.append("INSERT");

        // Turns the OnConflict constant into SQLite's INSERT OR clause. For example, REPLACE gives
        // INSERT OR REPLACE INTO `TemplateTbl` and so on.
        switch (onConflict) {
            case OnConflict.REPLACE:
                builder.append(" OR REPLACE");
                break;
            case OnConflict.ROLLBACK:
                builder.append(" OR ROLLBACK");
                break;
            case OnConflict.ABORT:
                builder.append(" OR ABORT");
                break;
            case OnConflict.FAIL:
                builder.append(" OR FAIL");
                break;
            case OnConflict.IGNORE:
                builder.append(" OR IGNORE");
                break;
            // NONE adds no clause, leaving a plain INSERT that uses SQLite's default conflict
            // handling.
            case OnConflict.NONE:
                // do nothing
                break;
            default:
                // Any value outside the six known constants fails here, before any SQL is built.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }

        // Leaving out id drops both the last column name and the last placeholder, giving 22 of
        // each instead of 23, so SQLite assigns the id through AUTOINCREMENT. The count of
        // placeholders must match the argument array size in convertToArgs and the bind indices in
        // bindArgs.
        if (excludeId) {
            builder.append(" INTO `TemplateTbl` (`is_txt_update`,`is_img_update`,`txt_version`,`img_version`,`h_logo_type`,`h_logo_text`,`h_logo_text_color_code`,`h_bg_type`,`h_bg_code`,`hbg_bg_code`,`hbg_txt_code`,`t_bg_type`,`t_bg_code`,`message_banner_bg_code`,`download_url`,`init_regist_url`,`setting_url`,`use_wifi_flg`,`send_interval`,`is_show_message_list_img`,`message_detail_color`,`is_introduction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        } else {
            builder.append(" INTO `TemplateTbl` (`is_txt_update`,`is_img_update`,`txt_version`,`img_version`,`h_logo_type`,`h_logo_text`,`h_logo_text_color_code`,`h_bg_type`,`h_bg_code`,`hbg_bg_code`,`hbg_txt_code`,`t_bg_type`,`t_bg_code`,`message_banner_bg_code`,`download_url`,`init_regist_url`,`setting_url`,`use_wifi_flg`,`send_interval`,`is_show_message_list_img`,`message_detail_color`,`is_introduction`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        }

        return builder.toString();
    }

    @NonNull
    @Override
    public ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull TemplateTbl m, boolean excludeId) {
        // Keys are plain column names rather than qualified ones. Unlike convertToArgs, this
        // method does not reject null strings in NOT NULL columns; it passes them through to
        // ContentValues.
        ContentValues values = new ContentValues();
        values.put("is_txt_update", m.is_txt_update);
        values.put("is_img_update", m.is_img_update);
        values.put("txt_version", m.txt_version);
        values.put("img_version", m.img_version);
        values.put("h_logo_type", m.h_logo_type);
        values.put("h_logo_text", m.h_logo_text);
        values.put("h_logo_text_color_code", m.h_logo_text_color_code);
        values.put("h_bg_type", m.h_bg_type);
        values.put("h_bg_code", m.h_bg_code);
        values.put("hbg_bg_code", m.hbg_bg_code);
        values.put("hbg_txt_code", m.hbg_txt_code);
        values.put("t_bg_type", m.t_bg_type);
        values.put("t_bg_code", m.t_bg_code);
        // The nullable column is stored with an explicit putNull, so the key is always present,
        // whether or not the model field is null.
        if(m.message_banner_bg_code != null) {
            values.put("message_banner_bg_code", m.message_banner_bg_code);
        } else {
            values.putNull("message_banner_bg_code");
        }
        values.put("download_url", m.download_url);
        values.put("init_regist_url", m.init_regist_url);
        values.put("setting_url", m.setting_url);
        values.put("use_wifi_flg", m.use_wifi_flg);
        values.put("send_interval", m.send_interval);
        values.put("is_show_message_list_img", m.is_show_message_list_img);
        values.put("message_detail_color", m.message_detail_color);
        values.put("is_introduction", m.is_introduction);
        // When excludeId is true the id key is left out entirely, so the database generates the
        // key.
        if (excludeId) {
        } else {
        values.put("id", m.id);
        }
        return values;
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull TemplateTbl m, boolean excludeId) {
        // 22 slots without id and 23 with it. The slot indices follow the same column order as the
        // INSERT statement, so slot n matches placeholder n+1.
        Object[] values = new Object[excludeId ? 22 : 23];
        // Booleans become the integers 1 or 0 to match how the BOOLEAN columns are read back.
        values[0] = m.is_txt_update ? 1 : 0;
        values[1] = m.is_img_update ? 1 : 0;
        // Each NOT NULL text column is checked in turn. The first null one throws
        // IllegalArgumentException and the partly filled array is discarded, so no statement gets
        // a missing value for these columns.
        if(m.txt_version != null) {
            values[2] = m.txt_version;
        } else {
            throw new IllegalArgumentException("TemplateTbl.txt_version must not be null, or use @Nullable to declare it as NULL");
        }
        if(m.img_version != null) {
            values[3] = m.img_version;
        } else {
            throw new IllegalArgumentException("TemplateTbl.img_version must not be null, or use @Nullable to declare it as NULL");
        }
        if(m.h_logo_type != null) {
            values[4] = m.h_logo_type;
        } else {
            throw new IllegalArgumentException("TemplateTbl.h_logo_type must not be null, or use @Nullable to declare it as NULL");
        }
        if(m.h_logo_text != null) {
            values[5] = m.h_logo_text;
        } else {
            throw new IllegalArgumentException("TemplateTbl.h_logo_text must not be null, or use @Nullable to declare it as NULL");
        }
        if(m.h_logo_text_color_code != null) {
            values[6] = m.h_logo_text_color_code;
        } else {
            throw new IllegalArgumentException("TemplateTbl.h_logo_text_color_code must not be null, or use @Nullable to declare it as NULL");
        }
        if(m.h_bg_type != null) {
            values[7] = m.h_bg_type;
        } else {
            throw new IllegalArgumentException("TemplateTbl.h_bg_type must not be null, or use @Nullable to declare it as NULL");
        }
        if(m.h_bg_code != null) {
            values[8] = m.h_bg_code;
        } else {
            throw new IllegalArgumentException("TemplateTbl.h_bg_code must not be null, or use @Nullable to declare it as NULL");
        }
        if(m.hbg_bg_code != null) {
            values[9] = m.hbg_bg_code;
        } else {
            throw new IllegalArgumentException("TemplateTbl.hbg_bg_code must not be null, or use @Nullable to declare it as NULL");
        }
        if(m.hbg_txt_code != null) {
            values[10] = m.hbg_txt_code;
        } else {
            throw new IllegalArgumentException("TemplateTbl.hbg_txt_code must not be null, or use @Nullable to declare it as NULL");
        }
        if(m.t_bg_type != null) {
            values[11] = m.t_bg_type;
        } else {
            throw new IllegalArgumentException("TemplateTbl.t_bg_type must not be null, or use @Nullable to declare it as NULL");
        }
        if(m.t_bg_code != null) {
            values[12] = m.t_bg_code;
        } else {
            throw new IllegalArgumentException("TemplateTbl.t_bg_code must not be null, or use @Nullable to declare it as NULL");
        }
        // No exception here. A null model value leaves slot 13 at its default null, which becomes
        // SQL NULL in the nullable column.
        if(m.message_banner_bg_code != null) {
            values[13] = m.message_banner_bg_code;
        }
        if(m.download_url != null) {
            values[14] = m.download_url;
        } else {
            throw new IllegalArgumentException("TemplateTbl.download_url must not be null, or use @Nullable to declare it as NULL");
        }
        if(m.init_regist_url != null) {
            values[15] = m.init_regist_url;
        } else {
            throw new IllegalArgumentException("TemplateTbl.init_regist_url must not be null, or use @Nullable to declare it as NULL");
        }
        if(m.setting_url != null) {
            values[16] = m.setting_url;
        } else {
            throw new IllegalArgumentException("TemplateTbl.setting_url must not be null, or use @Nullable to declare it as NULL");
        }
        // The int is boxed as it is; no range or flag check is made.
        values[17] = m.use_wifi_flg;
        if(m.send_interval != null) {
            values[18] = m.send_interval;
        } else {
            throw new IllegalArgumentException("TemplateTbl.send_interval must not be null, or use @Nullable to declare it as NULL");
        }
        values[19] = m.is_show_message_list_img ? 1 : 0;
        if(m.message_detail_color != null) {
            values[20] = m.message_detail_color;
        } else {
            throw new IllegalArgumentException("TemplateTbl.message_detail_color must not be null, or use @Nullable to declare it as NULL");
        }
        values[21] = m.is_introduction;
        // With excludeId true the 22-slot array has no room for id, so only the 23-slot form
        // receives it at index 22.
        if (excludeId) {
        } else {
        values[22] = m.id;
        }
        return values;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement stmt, @NonNull TemplateTbl m, boolean excludeId) {
        // Statement parameters are 1-based, so each index here is one more than the matching slot
        // in convertToArgs; for example txt_version is slot 2 there and parameter 3 here. Unlike
        // convertToArgs, the text columns are bound without a null check, except for the nullable
        // one.
        stmt.bindLong(1, m.is_txt_update ? 1L : 0L);
        stmt.bindLong(2, m.is_img_update ? 1L : 0L);
        stmt.bindString(3, m.txt_version);
        stmt.bindString(4, m.img_version);
        stmt.bindString(5, m.h_logo_type);
        stmt.bindString(6, m.h_logo_text);
        stmt.bindString(7, m.h_logo_text_color_code);
        stmt.bindString(8, m.h_bg_type);
        stmt.bindString(9, m.h_bg_code);
        stmt.bindString(10, m.hbg_bg_code);
        stmt.bindString(11, m.hbg_txt_code);
        stmt.bindString(12, m.t_bg_type);
        stmt.bindString(13, m.t_bg_code);
        // bindNull is used for a null value so that parameter 14 is always bound and holds SQL
        // NULL.
        if(m.message_banner_bg_code != null) {
            stmt.bindString(14, m.message_banner_bg_code);
        } else {
            stmt.bindNull(14);
        }
        stmt.bindString(15, m.download_url);
        stmt.bindString(16, m.init_regist_url);
        stmt.bindString(17, m.setting_url);
        stmt.bindLong(18, m.use_wifi_flg);
        stmt.bindString(19, m.send_interval);
        stmt.bindLong(20, m.is_show_message_list_img ? 1L : 0L);
        stmt.bindString(21, m.message_detail_color);
        stmt.bindLong(22, m.is_introduction);
        // Parameter 23 exists only in the INSERT form that includes id, so binding it with
        // excludeId true would not match the 22-placeholder statement.
        if (excludeId) {
        } else {
        stmt.bindLong(23, m.id);
        }
    }

    @NonNull
    @Override
    public TemplateTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // Builds a new model from one cursor row, reading each field by position: offset plus the
        // column's place in defaultResultColumns. The offset lets this schema's columns sit after
        // other columns in a wider row. For example, with offset 5, is_txt_update is read from
        // cursor column 5 and id from column 27.
        final TemplateTbl m = new TemplateTbl();
        // Booleans are read as longs and tested against zero, mirroring the 1 or 0 written by
        // bindArgs and convertToArgs.
        m.is_txt_update = cursor.getLong(0 + offset) != 0;
        m.is_img_update = cursor.getLong(1 + offset) != 0;
        m.txt_version = cursor.getString(2 + offset);
        m.img_version = cursor.getString(3 + offset);
        m.h_logo_type = cursor.getString(4 + offset);
        m.h_logo_text = cursor.getString(5 + offset);
        m.h_logo_text_color_code = cursor.getString(6 + offset);
        m.h_bg_type = cursor.getString(7 + offset);
        m.h_bg_code = cursor.getString(8 + offset);
        m.hbg_bg_code = cursor.getString(9 + offset);
        m.hbg_txt_code = cursor.getString(10 + offset);
        m.t_bg_type = cursor.getString(11 + offset);
        m.t_bg_code = cursor.getString(12 + offset);
        // Only the nullable column checks isNull before reading. Every other text field takes
        // getString's result directly.
        m.message_banner_bg_code = cursor.isNull(13 + offset) ? null : cursor.getString(13 + offset);
        m.download_url = cursor.getString(14 + offset);
        m.init_regist_url = cursor.getString(15 + offset);
        m.setting_url = cursor.getString(16 + offset);
        m.use_wifi_flg = cursor.getInt(17 + offset);
        m.send_interval = cursor.getString(18 + offset);
        m.is_show_message_list_img = cursor.getLong(19 + offset) != 0;
        m.message_detail_color = cursor.getString(20 + offset);
        m.is_introduction = cursor.getInt(21 + offset);
        // id is read last, at offset plus 22, matching its last place in every column list.
        m.id = cursor.getLong(22 + offset);
        return m;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Every data column except message_banner_bg_code is NOT NULL. BOOLEAN columns hold the 1
        // or 0 integers written by this class. id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
        // assigns it when an INSERT leaves it out.
        return "CREATE TABLE `TemplateTbl` (`is_txt_update` BOOLEAN NOT NULL, `is_img_update` BOOLEAN NOT NULL, `txt_version` TEXT NOT NULL, `img_version` TEXT NOT NULL, `h_logo_type` TEXT NOT NULL, `h_logo_text` TEXT NOT NULL, `h_logo_text_color_code` TEXT NOT NULL, `h_bg_type` TEXT NOT NULL, `h_bg_code` TEXT NOT NULL, `hbg_bg_code` TEXT NOT NULL, `hbg_txt_code` TEXT NOT NULL, `t_bg_type` TEXT NOT NULL, `t_bg_code` TEXT NOT NULL, `message_banner_bg_code` TEXT , `download_url` TEXT NOT NULL, `init_regist_url` TEXT NOT NULL, `setting_url` TEXT NOT NULL, `use_wifi_flg` INTEGER NOT NULL, `send_interval` TEXT NOT NULL, `is_show_message_list_img` BOOLEAN NOT NULL, `message_detail_color` TEXT NOT NULL, `is_introduction` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS lets this run even when the table has not been created, without raising an
        // error.
        return "DROP TABLE IF EXISTS `TemplateTbl`";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        // Backtick-quoted name used in SQL, the same text that starts getSelectFromTableClause.
        return "`TemplateTbl`";
    }

    @NonNull
    @Override
    public String getTableName() {
        // The bare table name without quotes, for places that quote it themselves or compare
        // names.
        return "TemplateTbl";
    }
}
