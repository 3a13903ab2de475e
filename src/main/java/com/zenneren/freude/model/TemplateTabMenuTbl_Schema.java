/*
 * Maps TemplateTabMenuTbl objects to and from the SQLite table `TemplateTabMenuTbl` for the Orma
 * library. It holds one column definition per field and builds the CREATE, DROP and INSERT SQL. It
 * turns a model into ContentValues, an argument array or bound statement parameters, and rebuilds
 * a model from a cursor row. The eight columns keep one fixed order everywhere: disp_name, url,
 * disp_sort_num, icon_name, executing_icon_name, font_color_code, font_color_code_on, func_code.
 * The insert column list, argument indexes, bind positions and cursor offsets all depend on that
 * order, so adding or moving a column means changing each of them together. An optional alias,
 * fixed at construction, names the table in SELECT clauses.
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

public class TemplateTabMenuTbl_Schema implements Schema<TemplateTabMenuTbl> {

    /**
     * Shared instance built without an alias; the field holds whatever Schemas.register returns
     * for the new schema.
     */
    public static final TemplateTabMenuTbl_Schema INSTANCE = Schemas.register(new TemplateTabMenuTbl_Schema());

    /**
     * Each column definition gives its column name, the Java type String, the SQL type TEXT and
     * its flags, where 0 means no extra flags; func_code below carries PRIMARY_KEY instead. get
     * and getSerialized both hand back the field unchanged, since a String needs no conversion for
     * storage. getFromCursor reads the text at the given cursor index.
     */
    public final ColumnDef<TemplateTabMenuTbl, String> disp_name = new ColumnDef<TemplateTabMenuTbl, String>(this, "disp_name", String.class, "TEXT", 0) {
        @NonNull
        public String get(@NonNull TemplateTabMenuTbl model) {
            return model.disp_name;
        }

        @NonNull
        public String getSerialized(@NonNull TemplateTabMenuTbl model) {
            return model.disp_name;
        }

        @NonNull
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };

    public final ColumnDef<TemplateTabMenuTbl, String> url = new ColumnDef<TemplateTabMenuTbl, String>(this, "url", String.class, "TEXT", 0) {
        @NonNull
        public String get(@NonNull TemplateTabMenuTbl model) {
            return model.url;
        }

        @NonNull
        public String getSerialized(@NonNull TemplateTabMenuTbl model) {
            return model.url;
        }

        @NonNull
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };

    public final ColumnDef<TemplateTabMenuTbl, String> disp_sort_num = new ColumnDef<TemplateTabMenuTbl, String>(this, "disp_sort_num", String.class, "TEXT", 0) {
        @NonNull
        public String get(@NonNull TemplateTabMenuTbl model) {
            return model.disp_sort_num;
        }

        @NonNull
        public String getSerialized(@NonNull TemplateTabMenuTbl model) {
            return model.disp_sort_num;
        }

        @NonNull
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };

    public final ColumnDef<TemplateTabMenuTbl, String> icon_name = new ColumnDef<TemplateTabMenuTbl, String>(this, "icon_name", String.class, "TEXT", 0) {
        @NonNull
        public String get(@NonNull TemplateTabMenuTbl model) {
            return model.icon_name;
        }

        @NonNull
        public String getSerialized(@NonNull TemplateTabMenuTbl model) {
            return model.icon_name;
        }

        @NonNull
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };

    public final ColumnDef<TemplateTabMenuTbl, String> executing_icon_name = new ColumnDef<TemplateTabMenuTbl, String>(this, "executing_icon_name", String.class, "TEXT", 0) {
        @NonNull
        public String get(@NonNull TemplateTabMenuTbl model) {
            return model.executing_icon_name;
        }

        @NonNull
        public String getSerialized(@NonNull TemplateTabMenuTbl model) {
            return model.executing_icon_name;
        }

        @NonNull
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };

    public final ColumnDef<TemplateTabMenuTbl, String> font_color_code = new ColumnDef<TemplateTabMenuTbl, String>(this, "font_color_code", String.class, "TEXT", 0) {
        @NonNull
        public String get(@NonNull TemplateTabMenuTbl model) {
            return model.font_color_code;
        }

        @NonNull
        public String getSerialized(@NonNull TemplateTabMenuTbl model) {
            return model.font_color_code;
        }

        @NonNull
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };

    public final ColumnDef<TemplateTabMenuTbl, String> font_color_code_on = new ColumnDef<TemplateTabMenuTbl, String>(this, "font_color_code_on", String.class, "TEXT", 0) {
        @NonNull
        public String get(@NonNull TemplateTabMenuTbl model) {
            return model.font_color_code_on;
        }

        @NonNull
        public String getSerialized(@NonNull TemplateTabMenuTbl model) {
            return model.font_color_code_on;
        }

        @NonNull
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };

    /**
     * The only column flagged PRIMARY_KEY, so func_code values identify rows, and getPrimaryKey
     * returns this definition.
     */
    public final ColumnDef<TemplateTabMenuTbl, String> func_code = new ColumnDef<TemplateTabMenuTbl, String>(this, "func_code", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
        @NonNull
        public String get(@NonNull TemplateTabMenuTbl model) {
            return model.func_code;
        }

        @NonNull
        public String getSerialized(@NonNull TemplateTabMenuTbl model) {
            return model.func_code;
        }

        @NonNull
        public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
            return cursor.getString(index);
        }
    };

    /**
     * Alias read from the ColumnPath given to the constructor, or null when none was given, in
     * which case the table is named without an alias.
     */
    @Nullable
    private final String alias;

    private final String[] defaultResultColumns;

    /**
     * Builds a schema with no alias, the form used for INSTANCE.
     */
    public TemplateTabMenuTbl_Schema() {
        this(null);
    }

    public TemplateTabMenuTbl_Schema(@Nullable Aliases.ColumnPath alias) {
        this.alias = alias != null ? alias.getAlias() : null;

        // Runs after the column field initializers, so every column definition already exists
        // here. Qualified names are computed once and cached, in the same order that getColumns
        // and newModelFromCursor use.
        this.defaultResultColumns = new String[]{
                disp_name.getQualifiedName(),
                url.getQualifiedName(),
                disp_sort_num.getQualifiedName(),
                icon_name.getQualifiedName(),
                executing_icon_name.getQualifiedName(),
                font_color_code.getQualifiedName(),
                font_color_code_on.getQualifiedName(),
                func_code.getQualifiedName(),
        };
    }

    @Override
    @NonNull
    public Class<TemplateTabMenuTbl> getModelClass() {
        return TemplateTabMenuTbl.class;
    }

    @Override
    @Nullable
    public String getTableAlias() {
        return alias;
    }

    @Override
    @Nullable
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks, so alias t gives `t`; a null alias stays null.
        return alias != null ? ('`' + alias + '`') : null;
    }

    @Override
    @NonNull
    public String getSelectFromTableClause() {
        // With alias t the result is `TemplateTabMenuTbl` AS `t`; without an alias only the
        // escaped table name is returned.
        return "`TemplateTabMenuTbl`" + (alias != null ? (" AS `" + alias + '`') : "");
    }

    @Override
    @NonNull
    public String getTableName() {
        return "TemplateTabMenuTbl";
    }

    @Override
    @NonNull
    public String getEscapedTableName() {
        return "`TemplateTabMenuTbl`";
    }

    @Override
    @NonNull
    public String getCreateTableStatement() {
        // Every column except func_code is declared TEXT NOT NULL, and func_code is declared TEXT
        // PRIMARY KEY. The column order here matches getColumns.
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE `TemplateTabMenuTbl` (");
        sb.append("`disp_name` TEXT NOT NULL");
        sb.append(", `url` TEXT NOT NULL");
        sb.append(", `disp_sort_num` TEXT NOT NULL");
        sb.append(", `icon_name` TEXT NOT NULL");
        sb.append(", `executing_icon_name` TEXT NOT NULL");
        sb.append(", `font_color_code` TEXT NOT NULL");
        sb.append(", `font_color_code_on` TEXT NOT NULL");
        sb.append(", `func_code` TEXT PRIMARY KEY");
        sb.append(')');
        return sb.toString();
    }

    @Override
    @NonNull
    public String getDropTableStatement() {
        // IF EXISTS lets the drop run without error even when the table was never created.
        return "DROP TABLE IF EXISTS `TemplateTabMenuTbl`";
    }

    @Override
    @NonNull
    public ColumnDef<TemplateTabMenuTbl, String> getPrimaryKey() {
        return func_code;
    }

    @Override
    @NonNull
    public List<ColumnDef<TemplateTabMenuTbl, ?>> getColumns() {
        // A new list is built on each call, in the fixed column order shared with the insert
        // statement and the cursor reads.
        return Arrays.<ColumnDef<TemplateTabMenuTbl, ?>>asList(
                disp_name,
                url,
                disp_sort_num,
                icon_name,
                executing_icon_name,
                font_color_code,
                font_color_code_on,
                func_code);
    }

    @Override
    @NonNull
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // No indexes are declared for this table, so this list is always empty.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean withoutAutoId) {
        // withoutAutoId plays no part here because the table has no generated id; all eight
        // columns, the key included, are always inserted.
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT");
        // Maps the OnConflict constant to a SQLite conflict clause. For example, REPLACE gives
        // INSERT OR REPLACE INTO `TemplateTabMenuTbl` (...) VALUES (?,?,?,?,?,?,?,?), and NONE
        // adds no clause. Any other value throws IllegalArgumentException before any SQL is
        // returned.
        switch (onConflict) {
            case OnConflict.NONE:
                break;
            case OnConflict.ABORT:
                sb.append(" OR ABORT");
                break;
            case OnConflict.REPLACE:
                sb.append(" OR REPLACE");
                break;
            case OnConflict.IGNORE:
                sb.append(" OR IGNORE");
                break;
            case OnConflict.FAIL:
                sb.append(" OR FAIL");
                break;
            case OnConflict.ROLLBACK:
                sb.append(" OR ROLLBACK");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        sb.append(" INTO `TemplateTabMenuTbl`");
        sb.append(" (`disp_name`,`url`,`disp_sort_num`,`icon_name`,`executing_icon_name`,`font_color_code`,`font_color_code_on`,`func_code`) VALUES (?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    @NonNull
    @Override
    public ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull TemplateTabMenuTbl model, boolean withoutAutoId) {
        // Keys are bare column names without backticks. withoutAutoId is ignored because every
        // column, func_code included, is written.
        ContentValues values = new ContentValues();
        values.put("disp_name", model.disp_name);
        values.put("url", model.url);
        values.put("disp_sort_num", model.disp_sort_num);
        values.put("icon_name", model.icon_name);
        values.put("executing_icon_name", model.executing_icon_name);
        values.put("font_color_code", model.font_color_code);
        values.put("font_color_code_on", model.font_color_code_on);
        values.put("func_code", model.func_code);
        return values;
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull TemplateTabMenuTbl model, boolean withoutAutoId) {
        // Fills the eight slots in insert-statement order and checks each field for null before
        // storing it. The first null found in that order throws IllegalArgumentException, so a
        // model with both url and func_code null reports url.
        Object[] args = new Object[8];

        if (model.disp_name == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.disp_name must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = model.disp_name;

        if (model.url == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.url must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = model.url;

        if (model.disp_sort_num == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.disp_sort_num must not be null, or use @Nullable to declare it as NULL");
        }
        args[2] = model.disp_sort_num;

        if (model.icon_name == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.icon_name must not be null, or use @Nullable to declare it as NULL");
        }
        args[3] = model.icon_name;

        if (model.executing_icon_name == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.executing_icon_name must not be null, or use @Nullable to declare it as NULL");
        }
        args[4] = model.executing_icon_name;

        if (model.font_color_code == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.font_color_code must not be null, or use @Nullable to declare it as NULL");
        }
        args[5] = model.font_color_code;

        if (model.font_color_code_on == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.font_color_code_on must not be null, or use @Nullable to declare it as NULL");
        }
        args[6] = model.font_color_code_on;

        if (model.func_code == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.func_code must not be null, or use @Nullable to declare it as NULL");
        }
        args[7] = model.func_code;

        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement stmt, @NonNull TemplateTabMenuTbl model, boolean withoutAutoId) {
        // Binds the values by 1-based position, matching the placeholders of getInsertStatement:
        // position 1 is disp_name and position 8 is func_code. withoutAutoId is unused.
        stmt.bindString(1, model.disp_name);
        stmt.bindString(2, model.url);
        stmt.bindString(3, model.disp_sort_num);
        stmt.bindString(4, model.icon_name);
        stmt.bindString(5, model.executing_icon_name);
        stmt.bindString(6, model.font_color_code);
        stmt.bindString(7, model.font_color_code_on);
        stmt.bindString(8, model.func_code);
    }

    @NonNull
    @Override
    public TemplateTabMenuTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnOffset) {
        // columnOffset is the cursor index of this table's first column, which lets rows be read
        // when these columns do not start at index 0, as in a join. With offset 3, disp_name comes
        // from index 3 and func_code from index 10. The reads assume the cursor columns follow the
        // getDefaultResultColumns order.
        TemplateTabMenuTbl model = new TemplateTabMenuTbl();

        model.disp_name = cursor.getString((+columnOffset) + 0);

        model.url = cursor.getString((+columnOffset) + 1);

        model.disp_sort_num = cursor.getString((+columnOffset) + 2);

        model.icon_name = cursor.getString((+columnOffset) + 3);

        model.executing_icon_name = cursor.getString((+columnOffset) + 4);

        model.font_color_code = cursor.getString((+columnOffset) + 5);

        model.font_color_code_on = cursor.getString((+columnOffset) + 6);

        model.func_code = cursor.getString((+columnOffset) + 7);

        return model;
    }

}
