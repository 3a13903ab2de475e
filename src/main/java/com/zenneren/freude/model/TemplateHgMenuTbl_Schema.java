/*
 * Describes the TemplateHgMenuTbl table, five TEXT columns with func_code as primary key, and the
 * SQL and value mappings that move a TemplateHgMenuTbl model in and out of it. One ColumnDef per
 * column reads the model field and the cursor value, and the relation, selector and other query
 * classes filter and order through these definitions. Inserts use getInsertStatement with
 * convertToArgs or bindArgs, and reads use newModelFromCursor. These methods and
 * defaultResultColumns all rely on one column order: disp_name, url, disp_sort_num, icon_name,
 * func_code.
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

public class TemplateHgMenuTbl_Schema implements Schema<TemplateHgMenuTbl> {
    /**
     * Shared instance registered through Schemas.register when the class loads; it is built with
     * the no-argument constructor, so it carries no table alias.
     */
    public final static TemplateHgMenuTbl_Schema INSTANCE = Schemas.register(new TemplateHgMenuTbl_Schema());

    public TemplateHgMenuTbl_Schema() {
        this(null);
    }

    /**
     * A non-null path supplies the table alias used by getEscapedTableAlias and
     * getSelectFromTableClause; null, as from the no-argument constructor, means no alias.
     */
    public TemplateHgMenuTbl_Schema(@Nullable Aliases.ColumnPath path) {
        this.alias = path != null ? path.getAlias() : null;
        // The PRIMARY_KEY flag marks func_code as the column getPrimaryKey returns, while the
        // other columns pass 0; get and getSerialized both return the field unchanged because the
        // column stores the String as is, and getFromCursor reads it back with getString.
        func_code = new ColumnDef<TemplateHgMenuTbl, String>(this, "func_code",  String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
            @NonNull
            @Override
            public String get(@NonNull TemplateHgMenuTbl m) {
                return m.func_code;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateHgMenuTbl m) {
                return m.func_code;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        disp_name = new ColumnDef<TemplateHgMenuTbl, String>(this, "disp_name",  String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateHgMenuTbl m) {
                return m.disp_name;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateHgMenuTbl m) {
                return m.disp_name;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        url = new ColumnDef<TemplateHgMenuTbl, String>(this, "url",  String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateHgMenuTbl m) {
                return m.url;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateHgMenuTbl m) {
                return m.url;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        // disp_sort_num is stored as TEXT, not a number, so sorting on it compares text and "10"
        // comes before "9".
        disp_sort_num = new ColumnDef<TemplateHgMenuTbl, String>(this, "disp_sort_num",  String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateHgMenuTbl m) {
                return m.disp_sort_num;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateHgMenuTbl m) {
                return m.disp_sort_num;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        icon_name = new ColumnDef<TemplateHgMenuTbl, String>(this, "icon_name",  String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateHgMenuTbl m) {
                return m.icon_name;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateHgMenuTbl m) {
                return m.icon_name;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        // The select-list order fixed here is the order newModelFromCursor reads: offset 0 is
        // disp_name, up to offset 4 for func_code.
        defaultResultColumns = new String[]{
                disp_name.getQualifiedName(),
                url.getQualifiedName(),
                disp_sort_num.getQualifiedName(),
                icon_name.getQualifiedName(),
                func_code.getQualifiedName()
        };
    }

    public final ColumnDef<TemplateHgMenuTbl, String> func_code;
    public final ColumnDef<TemplateHgMenuTbl, String> disp_name;
    public final ColumnDef<TemplateHgMenuTbl, String> url;
    public final ColumnDef<TemplateHgMenuTbl, String> disp_sort_num;
    public final ColumnDef<TemplateHgMenuTbl, String> icon_name;

    @NonNull
    @Override
    public Class<TemplateHgMenuTbl> getModelClass() {
        return TemplateHgMenuTbl.class;
    }

    @Nullable
    private final String alias;

    @Nullable
    @Override
    public String getTableAlias() {
        return alias;
    }

    /**
     * With alias "m" this returns "`m`"; without an alias it returns null.
     */
    @Nullable
    @Override
    public String getEscapedTableAlias() {
        return alias != null ? ("`" + alias + "`") : null;
    }

    /**
     * Example: alias "m" gives "`TemplateHgMenuTbl` AS `m`"; no alias gives just
     * "`TemplateHgMenuTbl`".
     */
    @NonNull
    @Override
    public String getSelectFromTableClause() {
        return getEscapedTableName() + (alias != null ? " AS `" + alias + "`" : "");
    }

    @NonNull
    @Override
    public ColumnDef<TemplateHgMenuTbl, String> getPrimaryKey() {
        return func_code;
    }

    /**
     * A new list on each call, in the same order as defaultResultColumns and the insert column
     * list.
     */
    @NonNull
    @Override
    public List<ColumnDef<TemplateHgMenuTbl, ?>> getColumns() {
        return Arrays.asList(
                disp_name,
                url,
                disp_sort_num,
                icon_name,
                func_code
        );
    }

    private final String[] defaultResultColumns;

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    /**
     * No secondary indexes; the primary key on func_code is the only key declared in the CREATE
     * TABLE statement.
     */
    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        return Collections.emptyList();
    }

    /**
     * Only the conflict clause varies: IGNORE gives "INSERT OR IGNORE INTO `TemplateHgMenuTbl`
     * (...) VALUES (?,?,?,?,?)", NONE a plain INSERT, and any value outside the six cases throws
     * IllegalArgumentException.
     */
    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean withoutAutoId) {
        StringBuilder statement = new StringBuilder();

        statement.append("INSERT");
        switch(onConflict) {
            case OnConflict.NONE:
                break;
            case OnConflict.ROLLBACK:
                statement.append(" OR ROLLBACK");
                break;
            case OnConflict.ABORT:
                statement.append(" OR ABORT");
                break;
            case OnConflict.FAIL:
                statement.append(" OR FAIL");
                break;
            case OnConflict.IGNORE:
                statement.append(" OR IGNORE");
                break;
            case OnConflict.REPLACE:
                statement.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }

        // Placeholder order must match convertToArgs and bindArgs: the first placeholder is
        // disp_name and the fifth is func_code.
        statement.append(" INTO ");
        statement.append("`TemplateHgMenuTbl` (`disp_name`,`url`,`disp_sort_num`,`icon_name`,`func_code`) VALUES (?,?,?,?,?)");

        return statement.toString();
    }

    /**
     * Maps every field under its bare column name; the result carries all five columns, including
     * the primary key.
     */
    @NonNull
    @Override
    public ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull TemplateHgMenuTbl model, boolean ignoreId) {
        ContentValues values = new ContentValues();
        values.put("disp_name", model.disp_name);
        values.put("url", model.url);
        values.put("disp_sort_num", model.disp_sort_num);
        values.put("icon_name", model.icon_name);
        values.put("func_code", model.func_code);
        return values;
    }

    /**
     * Builds positional arguments in insert-statement order and rejects the first null field it
     * meets with an IllegalArgumentException naming it; a model with both url and icon_name null
     * fails on url.
     */
    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull TemplateHgMenuTbl model, boolean ignoreId) {
        Object[] values = new Object[5];
        if (model.disp_name == null) {
            throw new IllegalArgumentException("TemplateHgMenuTbl.disp_name must not be null, or use @Nullable to declare it as NULL");
        }
        values[0] = model.disp_name;
        if (model.url == null) {
            throw new IllegalArgumentException("TemplateHgMenuTbl.url must not be null, or use @Nullable to declare it as NULL");
        }
        values[1] = model.url;
        if (model.disp_sort_num == null) {
            throw new IllegalArgumentException("TemplateHgMenuTbl.disp_sort_num must not be null, or use @Nullable to declare it as NULL");
        }
        values[2] = model.disp_sort_num;
        if (model.icon_name == null) {
            throw new IllegalArgumentException("TemplateHgMenuTbl.icon_name must not be null, or use @Nullable to declare it as NULL");
        }
        values[3] = model.icon_name;
        if (model.func_code == null) {
            throw new IllegalArgumentException("TemplateHgMenuTbl.func_code must not be null, or use @Nullable to declare it as NULL");
        }
        values[4] = model.func_code;
        return values;
    }

    /**
     * The 1-based indices 1 to 5 follow getInsertStatement's column order.
     */
    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement stmt, @NonNull TemplateHgMenuTbl model, boolean ignoreId) {
        stmt.bindString(1, model.disp_name);
        stmt.bindString(2, model.url);
        stmt.bindString(3, model.disp_sort_num);
        stmt.bindString(4, model.icon_name);
        stmt.bindString(5, model.func_code);
    }

    /**
     * Reads five consecutive columns starting at startOffset, so the cursor must follow
     * defaultResultColumns order; with startOffset 3, disp_name comes from index 3 and func_code
     * from index 7.
     */
    @NonNull
    @Override
    public TemplateHgMenuTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int startOffset) {
        TemplateHgMenuTbl model = new TemplateHgMenuTbl();
        model.disp_name = cursor.getString(startOffset + 0);
        model.url = cursor.getString(startOffset + 1);
        model.disp_sort_num = cursor.getString(startOffset + 2);
        model.icon_name = cursor.getString(startOffset + 3);
        model.func_code = cursor.getString(startOffset + 4);

        return model;
    }

    /**
     * The four data columns are NOT NULL, matching the checks in convertToArgs; func_code is
     * declared PRIMARY KEY.
     */
    @NonNull
    @Override
    public String getCreateTableStatement() {
        return "CREATE TABLE `TemplateHgMenuTbl` (`disp_name` TEXT NOT NULL, `url` TEXT NOT NULL, `disp_sort_num` TEXT NOT NULL, `icon_name` TEXT NOT NULL, `func_code` TEXT PRIMARY KEY)";
    }

    /**
     * IF EXISTS lets the drop succeed when the table is absent.
     */
    @NonNull
    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `TemplateHgMenuTbl`";
    }

    /**
     * Backtick-quoted form used by getSelectFromTableClause; getTableName returns the unquoted
     * name.
     */
    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`TemplateHgMenuTbl`";
    }

    @NonNull
    @Override
    public String getTableName() {
        return "TemplateHgMenuTbl";
    }

}
