/*
 * Maps the TemplateAccessMapTbl model onto an SQLite table through Orma's Schema interface: five
 * TEXT columns, with app_func_code as the primary key. Column objects read model fields and cursor
 * values, while the remaining methods produce the CREATE, DROP and INSERT statements and move a
 * model into ContentValues, an argument array or a prepared statement, and back out of a Cursor.
 * The column order disp_name, disp_name_on, font_color_code, font_color_code_hover, app_func_code
 * is shared by getColumns, the default result columns, the INSERT column list, the argument
 * indices, the bind positions and the cursor offsets, so these must change together. An instance
 * built with a column path carries a table alias used in the FROM clause and in qualified column
 * names.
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
 * "TemplateAccessMapTbl" table definition
 */
public class TemplateAccessMapTbl_Schema implements Schema<TemplateAccessMapTbl> {
    /**
     * Each public ColumnDef field is built in the constructor against this schema instance, so it
     * reflects that instance's alias; flag 0 marks an ordinary column with no key role.
     */
    public final ColumnDef<TemplateAccessMapTbl, String> /* TEXT */ disp_name;

    public final ColumnDef<TemplateAccessMapTbl, String> /* TEXT */ disp_name_on;

    public final ColumnDef<TemplateAccessMapTbl, String> /* TEXT */ font_color_code;

    public final ColumnDef<TemplateAccessMapTbl, String> /* TEXT */ font_color_code_hover;

    /**
     * Built with ColumnDef.PRIMARY_KEY and returned by getPrimaryKey, so key lookups on this table
     * go through this column.
     */
    public final ColumnDef<TemplateAccessMapTbl, String> /* TEXT */ app_func_code;

    /**
     * Null for the unaliased schema; when set, it changes getTableAlias, getEscapedTableAlias and
     * the FROM clause.
     */
    @Nullable
    private final String $alias;

    /**
     * Filled once at the end of the constructor from the columns' qualified names and returned as
     * the same array on every getDefaultResultColumns call.
     */
    private final String[] $defaultResultColumns;

    /**
     * Shared unaliased schema: the no-argument constructor's result is passed to Schemas.register,
     * and whatever that returns is kept here.
     */
    public static final TemplateAccessMapTbl_Schema INSTANCE = Schemas.register(new TemplateAccessMapTbl_Schema());

    /**
     * Delegates with a null path, which leaves $alias null and makes the FROM clause the bare
     * table name.
     */
    public TemplateAccessMapTbl_Schema() {
        this(null);
    }

    /**
     * A null path gives an unaliased schema; otherwise the alias comes from path.getAlias() and
     * must be set first, because the column definitions below are built against this instance.
     */
    public TemplateAccessMapTbl_Schema(@Nullable Aliases.ColumnPath path) {
        $alias = path != null
                ? path.getAlias()
        		: null;
        // columns are created after the alias is set
        disp_name =
        new ColumnDef<TemplateAccessMapTbl, String>(this, "disp_name", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAccessMapTbl source) {
                return source.disp_name;
            }

            // Returns the same value as get because a String is stored unchanged in a TEXT column,
            // so no conversion step is needed in either direction.
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAccessMapTbl source) {
                return source.disp_name;
            }

            // Reads the column as text by the index the caller passes, not by name, so the caller
            // must supply the position of this column in the cursor.
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        disp_name_on =
        new ColumnDef<TemplateAccessMapTbl, String>(this, "disp_name_on", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAccessMapTbl source) {
                return source.disp_name_on;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAccessMapTbl source) {
                return source.disp_name_on;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        font_color_code =
        new ColumnDef<TemplateAccessMapTbl, String>(this, "font_color_code", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAccessMapTbl source) {
                return source.font_color_code;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAccessMapTbl source) {
                return source.font_color_code;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        font_color_code_hover =
        new ColumnDef<TemplateAccessMapTbl, String>(this, "font_color_code_hover", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAccessMapTbl source) {
                return source.font_color_code_hover;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAccessMapTbl source) {
                return source.font_color_code_hover;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        // The only column flagged as primary key; the other four pass 0.
        app_func_code =
        new ColumnDef<TemplateAccessMapTbl, String>(this, "app_func_code", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAccessMapTbl source) {
                return source.app_func_code;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAccessMapTbl source) {
                return source.app_func_code;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        // Same order as getColumns and the INSERT column list; newModelFromCursor relies on a
        // cursor that yields the columns in this order.
        $defaultResultColumns = new String[] {
            disp_name.getQualifiedName(),
            disp_name_on.getQualifiedName(),
            font_color_code.getQualifiedName(),
            font_color_code_hover.getQualifiedName(),
            app_func_code.getQualifiedName()
        };
    }

    @Override
    @NonNull
    public Class<TemplateAccessMapTbl> getModelClass() {
        return TemplateAccessMapTbl.class;
    }

    @Override
    @Nullable
    public String getTableAlias() {
        return $alias;
    }

    @Override
    @Nullable
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks, so alias "t" becomes "`t`"; stays null when there is no
        // alias.
        return $alias != null
                ? ('`' + $alias + '`')
        		: null;
    }

    @Override
    @NonNull
    public String getSelectFromTableClause() {
        // With no alias this yields "`TemplateAccessMapTbl`"; with alias "t" it yields
        // "`TemplateAccessMapTbl` AS `t`".
        return "`TemplateAccessMapTbl`" + (($alias != null) ? " AS `" + $alias + "`" : "");

    }

    @Override
    @NonNull
    public ColumnDef<TemplateAccessMapTbl, String> getPrimaryKey() {
        return app_func_code;
    }

    @Override
    @NonNull
    public List<ColumnDef<TemplateAccessMapTbl, ?>> getColumns() {
        // Builds a new fixed-size list on each call in the table's column order.
        return Arrays.asList(
            disp_name,
            disp_name_on,
            font_color_code,
            font_color_code_hover,
            app_func_code
        );
    }

    @Override
    @NonNull
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @Override
    @NonNull
    public List<String> getCreateIndexStatements() {
        // No indexes are declared for this table, so there is nothing to create beyond the table
        // itself.
        return Collections.emptyList();
    }

    @Override
    @NonNull
    public String getInsertStatement(@OnConflict int onConflictCause, boolean withoutAutoId) {
        // withoutAutoId does not alter the statement, since the key is a TEXT value the caller
        // supplies; only the conflict clause varies.
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT");
        // Maps each OnConflict constant to its SQL clause: REPLACE gives "INSERT OR REPLACE INTO
        // …", NONE gives a plain "INSERT INTO …", and an unknown value throws
        // IllegalArgumentException before any SQL is returned.
        switch (onConflictCause) {
            case OnConflict.NONE: break;
            case OnConflict.ROLLBACK: sb.append(" OR ROLLBACK"); break;
            case OnConflict.ABORT: sb.append(" OR ABORT"); break;
            case OnConflict.FAIL: sb.append(" OR FAIL"); break;
            case OnConflict.IGNORE: sb.append(" OR IGNORE"); break;
            case OnConflict.REPLACE: sb.append(" OR REPLACE"); break;
            default: throw new IllegalArgumentException("Invalid OnConflict algorithm: " +onConflictCause);
        }
        // Five placeholders in column order; bindArgs fills positions 1 to 5 and convertToArgs
        // fills indices 0 to 4 in this same order.
        sb.append(" INTO `TemplateAccessMapTbl` (`disp_name`,`disp_name_on`,`font_color_code`,`font_color_code_hover`,`app_func_code`) VALUES (?,?,?,?,?)");
        return sb.toString();
    }

    @Override
    @NonNull
    public ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull TemplateAccessMapTbl source, boolean withoutAutoId) {
        // Keys are the unquoted column names and each field is put as it is, with no null check
        // here.
        ContentValues values = new ContentValues();
        
        values.put("disp_name", source.disp_name); // TEXT

        values.put("disp_name_on", source.disp_name_on); // TEXT

        values.put("font_color_code", source.font_color_code); // TEXT

        values.put("font_color_code_hover", source.font_color_code_hover); // TEXT

        values.put("app_func_code", source.app_func_code); // TEXT

        return values;
    }

    @Override
    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull TemplateAccessMapTbl source, boolean withoutAutoId) {
        // Fills indices 0 to 4 in column order, checking the fields in that order, so the first
        // null field met is the one named in the IllegalArgumentException and nothing is returned.
        Object[] args = new Object[5];
        if (source.disp_name != null) {
            args[0] = source.disp_name; // TEXT
        } else {
            throw new IllegalArgumentException("TemplateAccessMapTbl.disp_name must not be null, or use @Nullable to declare it as NULL");
        }
        if (source.disp_name_on != null) {
            args[1] = source.disp_name_on; // TEXT
        } else {
            throw new IllegalArgumentException("TemplateAccessMapTbl.disp_name_on must not be null, or use @Nullable to declare it as NULL");
        }
        if (source.font_color_code != null) {
            args[2] = source.font_color_code; // TEXT
        } else {
            throw new IllegalArgumentException("TemplateAccessMapTbl.font_color_code must not be null, or use @Nullable to declare it as NULL");
        }
        if (source.font_color_code_hover != null) {
            args[3] = source.font_color_code_hover; // TEXT
        } else {
            throw new IllegalArgumentException("TemplateAccessMapTbl.font_color_code_hover must not be null, or use @Nullable to declare it as NULL");
        }
        if (source.app_func_code != null) {
            args[4] = source.app_func_code; // TEXT
        } else {
            throw new IllegalArgumentException("TemplateAccessMapTbl.app_func_code must not be null, or use @Nullable to declare it as NULL");
        }
        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement stmt, @NonNull TemplateAccessMapTbl source, boolean withoutAutoId) {
        // Positions are 1-based and match the placeholders of getInsertStatement in column order.
        stmt.bindString(1, source.disp_name); // TEXT
        stmt.bindString(2, source.disp_name_on); // TEXT
        stmt.bindString(3, source.font_color_code); // TEXT
        stmt.bindString(4, source.font_color_code_hover); // TEXT
        stmt.bindString(5, source.app_func_code); // TEXT
    }

    @Override
    @NonNull
    public TemplateAccessMapTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // Reads five consecutive columns starting at offset, so a cursor with other columns in
        // front can still be used: with offset 3 the fields come from indices 3 to 7.
        TemplateAccessMapTbl model = new TemplateAccessMapTbl();

        model.disp_name = cursor.getString(offset + 0); // TEXT
        model.disp_name_on = cursor.getString(offset + 1); // TEXT
        model.font_color_code = cursor.getString(offset + 2); // TEXT
        model.font_color_code_hover = cursor.getString(offset + 3); // TEXT
        model.app_func_code = cursor.getString(offset + 4); // TEXT
    
        return model;
    }

    @Override
    @NonNull
    public String getCreateTableStatement() {
        // The four display and color columns are declared NOT NULL; app_func_code is the primary
        // key.
        return "CREATE TABLE `TemplateAccessMapTbl` (`disp_name` TEXT NOT NULL, `disp_name_on` TEXT NOT NULL, `font_color_code` TEXT NOT NULL, `font_color_code_hover` TEXT NOT NULL, `app_func_code` TEXT PRIMARY KEY)";
    }

    @Override
    @NonNull
    public String getDropTableStatement() {
        // IF EXISTS makes the drop succeed even when the table has never been created.
        return "DROP TABLE IF EXISTS `TemplateAccessMapTbl`";
    }

    @Override
    @NonNull
    public String getEscapedTableName() {
        // Backticked form for use inside SQL text; getTableName returns the bare name.
        return "`TemplateAccessMapTbl`";
    }

    @Override
    @NonNull
    public String getTableName() {
        return "TemplateAccessMapTbl";
    }

}
