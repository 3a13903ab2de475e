/*
 * Maps TemplateCheckinTbl objects to and from a SQLite table of nine TEXT columns for the Orma
 * library, keyed by app_func_code. Each column is a ColumnDef that reads its field from a model or
 * its value from a cursor. The same column order runs through the default result columns, the
 * column list, the CREATE TABLE and INSERT text, the argument array, the 1-based statement
 * bindings and the cursor offsets in newModelFromCursor. An optional alias, fixed at construction,
 * changes only the alias getters and the FROM clause. Writes go through getInsertStatement plus
 * convertToArgs or bindArgs, and reads go through newModelFromCursor.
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

public class TemplateCheckinTbl_Schema implements Schema<TemplateCheckinTbl> {

    /**
     * Shared unaliased schema, created once when the class loads and passed through
     * Schemas.register, whose return value is the one kept; code that needs an alias builds its
     * own instance with a ColumnPath instead.
     */
    public static final TemplateCheckinTbl_Schema INSTANCE = Schemas.register(new TemplateCheckinTbl_Schema());


    /**
     * {@code String TemplateCheckinTbl.disp_name}
     */
    @NonNull
    public final ColumnDef<TemplateCheckinTbl, String> disp_name;

    /**
     * {@code String TemplateCheckinTbl.disp_name_on}
     */
    @NonNull
    public final ColumnDef<TemplateCheckinTbl, String> disp_name_on;

    /**
     * {@code String TemplateCheckinTbl.font_color_code}
     */
    @NonNull
    public final ColumnDef<TemplateCheckinTbl, String> font_color_code;

    /**
     * {@code String TemplateCheckinTbl.font_color_code_hover}
     */
    @NonNull
    public final ColumnDef<TemplateCheckinTbl, String> font_color_code_hover;

    /**
     * {@code String TemplateCheckinTbl.font_color_code_on}
     */
    @NonNull
    public final ColumnDef<TemplateCheckinTbl, String> font_color_code_on;

    /**
     * {@code String TemplateCheckinTbl.img_name}
     */
    @NonNull
    public final ColumnDef<TemplateCheckinTbl, String> img_name;

    /**
     * {@code String TemplateCheckinTbl.img_name_hover}
     */
    @NonNull
    public final ColumnDef<TemplateCheckinTbl, String> img_name_hover;

    /**
     * {@code String TemplateCheckinTbl.img_name_on}
     */
    @NonNull
    public final ColumnDef<TemplateCheckinTbl, String> img_name_on;

    /**
     * {@code String TemplateCheckinTbl.app_func_code}
     */
    @NonNull
    public final ColumnDef<TemplateCheckinTbl, String> app_func_code;

    /**
     * Qualified names of all nine columns in the order newModelFromCursor reads them (offset+0 to
     * offset+8), so a query selecting these columns can be read back starting at offset 0.
     */
    private final String[] $defaultResultColumns;

    /**
     * Null when the schema was built without a base path; then getTableAlias and
     * getEscapedTableAlias return null and the FROM clause gets no AS part.
     */
    @Nullable
    private final String $alias;

    public TemplateCheckinTbl_Schema() {
        // Passes no base path, giving the same unaliased form as INSTANCE.
        this(null);
    }

    public TemplateCheckinTbl_Schema(@Nullable Aliases.ColumnPath $basePath0) {
        // The alias is read from the path once; every later getter reads this field, so an
        // instance cannot change its alias after construction.
        this.$alias = $basePath0 != null ? $basePath0.getAlias() : null;
        // Only this column carries the PRIMARY_KEY flag; the other eight pass 0. It is built first
        // but listed last everywhere below, so its index 8 comes from those lists, not from the
        // order of construction.
        this.app_func_code = new ColumnDef<TemplateCheckinTbl, String>(this, "app_func_code", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
            @NonNull
            @Override
            public String get(@NonNull TemplateCheckinTbl $obj) {
                return $obj.app_func_code;
            }

            // get and getSerialized both return the field unchanged because a String is stored as
            // TEXT with no conversion; the eight other columns follow the same pattern.
            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateCheckinTbl $obj) {
                return $obj.app_func_code;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                // columnIndex is used as an absolute cursor position, so the caller must already
                // have added any offset for joined rows.
                return cursor.getString(columnIndex);
            }
        };
        this.disp_name = new ColumnDef<TemplateCheckinTbl, String>(this, "disp_name", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateCheckinTbl $obj) {
                return $obj.disp_name;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateCheckinTbl $obj) {
                return $obj.disp_name;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        this.disp_name_on = new ColumnDef<TemplateCheckinTbl, String>(this, "disp_name_on", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateCheckinTbl $obj) {
                return $obj.disp_name_on;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateCheckinTbl $obj) {
                return $obj.disp_name_on;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        this.font_color_code = new ColumnDef<TemplateCheckinTbl, String>(this, "font_color_code", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateCheckinTbl $obj) {
                return $obj.font_color_code;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateCheckinTbl $obj) {
                return $obj.font_color_code;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        this.font_color_code_hover = new ColumnDef<TemplateCheckinTbl, String>(this, "font_color_code_hover", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateCheckinTbl $obj) {
                return $obj.font_color_code_hover;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateCheckinTbl $obj) {
                return $obj.font_color_code_hover;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        this.font_color_code_on = new ColumnDef<TemplateCheckinTbl, String>(this, "font_color_code_on", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateCheckinTbl $obj) {
                return $obj.font_color_code_on;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateCheckinTbl $obj) {
                return $obj.font_color_code_on;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        this.img_name = new ColumnDef<TemplateCheckinTbl, String>(this, "img_name", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateCheckinTbl $obj) {
                return $obj.img_name;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateCheckinTbl $obj) {
                return $obj.img_name;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        this.img_name_hover = new ColumnDef<TemplateCheckinTbl, String>(this, "img_name_hover", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateCheckinTbl $obj) {
                return $obj.img_name_hover;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateCheckinTbl $obj) {
                return $obj.img_name_hover;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        this.img_name_on = new ColumnDef<TemplateCheckinTbl, String>(this, "img_name_on", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateCheckinTbl $obj) {
                return $obj.img_name_on;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateCheckinTbl $obj) {
                return $obj.img_name_on;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        // Filled only after every ColumnDef above is assigned, since each getQualifiedName call
        // needs its column object. Reordering this array without also changing newModelFromCursor
        // would make every field read the wrong index.
        $defaultResultColumns = new String[]{
                disp_name.getQualifiedName(),
                disp_name_on.getQualifiedName(),
                font_color_code.getQualifiedName(),
                font_color_code_hover.getQualifiedName(),
                font_color_code_on.getQualifiedName(),
                img_name.getQualifiedName(),
                img_name_hover.getQualifiedName(),
                img_name_on.getQualifiedName(),
                app_func_code.getQualifiedName()};

    }

    @NonNull
    @Override
    public Class<TemplateCheckinTbl> getModelClass() {
        return TemplateCheckinTbl.class;
    }

    @Nullable
    @Override
    public String getTableAlias() {
        // Returns the alias as given, or null for an unaliased schema.
        return $alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // With alias t this returns `t`, wrapped in backticks; a null alias stays null.
        return $alias != null ? ("`" + $alias + "`") : null;
    }

    @NonNull
    @Override
    public String getTableName() {
        return "TemplateCheckinTbl";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`TemplateCheckinTbl`";
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // With alias t the clause is `TemplateCheckinTbl` AS `t`; without an alias it is only the
        // escaped table name.
        return "`TemplateCheckinTbl`" + ($alias != null ? (" AS `" + $alias + "`") : "");
    }

    @NonNull
    @Override
    public ColumnDef<TemplateCheckinTbl, String> getPrimaryKey() {
        // The key is the text column app_func_code, which callers must set themselves because
        // nothing in this class assigns it.
        return app_func_code;
    }

    @NonNull
    @Override
    public List<ColumnDef<TemplateCheckinTbl, ?>> getColumns() {
        // Builds a new list on each call, in the same order as $defaultResultColumns;
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(
                disp_name,
                disp_name_on,
                font_color_code,
                font_color_code_hover,
                font_color_code_on,
                img_name,
                img_name_hover,
                img_name_on,
                app_func_code);

    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        // The stored array itself is returned, so a caller that writes into it changes the result
        // columns seen by every later caller of this instance.
        return $defaultResultColumns;
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // The table declares no indexes beyond its primary key.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // The eight non-key columns are NOT NULL, while app_func_code is declared only as TEXT
        // PRIMARY KEY; convertToArgs rejects a null key before it reaches the database.
        return "CREATE TABLE `TemplateCheckinTbl` (`disp_name` TEXT NOT NULL, `disp_name_on` TEXT NOT NULL, `font_color_code` TEXT NOT NULL, `font_color_code_hover` TEXT NOT NULL, `font_color_code_on` TEXT NOT NULL, `img_name` TEXT NOT NULL, `img_name_hover` TEXT NOT NULL, `img_name_on` TEXT NOT NULL, `app_func_code` TEXT PRIMARY KEY)";
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS turns dropping an absent table into a no-op rather than an error, so this can
        // run before the table was ever created.
        return "DROP TABLE IF EXISTS `TemplateCheckinTbl`";
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean withoutAutoId) {
        // Example: OnConflict.IGNORE yields INSERT OR IGNORE INTO `TemplateCheckinTbl` (...)
        // VALUES with nine placeholders.
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT");
        switch (onConflict) {
            case OnConflict.NONE:
                // NONE adds no clause, so SQLite's default conflict handling, ABORT, applies.
                break;
            case OnConflict.REPLACE:
                sb.append(" OR REPLACE");
                break;
            case OnConflict.ROLLBACK:
                sb.append(" OR ROLLBACK");
                break;
            case OnConflict.ABORT:
                sb.append(" OR ABORT");
                break;
            case OnConflict.FAIL:
                sb.append(" OR FAIL");
                break;
            case OnConflict.IGNORE:
                sb.append(" OR IGNORE");
                break;
            default:
                // Any int other than the six OnConflict constants above fails here, before any SQL
                // text is returned.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // The nine placeholders follow the column order that convertToArgs fills and bindArgs
        // binds, so a change to this list must be made in both.
        sb.append(" INTO `TemplateCheckinTbl` (`disp_name`,`disp_name_on`,`font_color_code`,`font_color_code_hover`,`font_color_code_on`,`img_name`,`img_name_hover`,`img_name_on`,`app_func_code`) VALUES (?,?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    @NonNull
    @Override
    public ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull TemplateCheckinTbl source, boolean withoutAutoId) {

        // Unlike convertToArgs, this path checks nothing for null; a null field is put as a null
        // value, which the NOT NULL columns refuse when it is written.
        ContentValues values = new ContentValues();
        values.put("disp_name", source.disp_name);
        values.put("disp_name_on", source.disp_name_on);
        values.put("font_color_code", source.font_color_code);
        values.put("font_color_code_hover", source.font_color_code_hover);
        values.put("font_color_code_on", source.font_color_code_on);
        values.put("img_name", source.img_name);
        values.put("img_name_hover", source.img_name_hover);
        values.put("img_name_on", source.img_name_on);
        values.put("app_func_code", source.app_func_code);
        return values;
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull TemplateCheckinTbl source, boolean withoutAutoId) {
        // Slot i holds the value for placeholder i+1 of the INSERT text.
        Object[] args = new Object[9];
        // Each field is checked just before it is stored. The first null field in column order
        // throws IllegalArgumentException, so no partly filled array is ever returned.
        if (source.disp_name == null) {
            throw new IllegalArgumentException("TemplateCheckinTbl.disp_name must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = source.disp_name;
        if (source.disp_name_on == null) {
            throw new IllegalArgumentException("TemplateCheckinTbl.disp_name_on must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = source.disp_name_on;
        if (source.font_color_code == null) {
            throw new IllegalArgumentException("TemplateCheckinTbl.font_color_code must not be null, or use @Nullable to declare it as NULL");
        }
        args[2] = source.font_color_code;
        if (source.font_color_code_hover == null) {
            throw new IllegalArgumentException("TemplateCheckinTbl.font_color_code_hover must not be null, or use @Nullable to declare it as NULL");
        }
        args[3] = source.font_color_code_hover;
        if (source.font_color_code_on == null) {
            throw new IllegalArgumentException("TemplateCheckinTbl.font_color_code_on must not be null, or use @Nullable to declare it as NULL");
        }
        args[4] = source.font_color_code_on;
        if (source.img_name == null) {
            throw new IllegalArgumentException("TemplateCheckinTbl.img_name must not be null, or use @Nullable to declare it as NULL");
        }
        args[5] = source.img_name;
        if (source.img_name_hover == null) {
            throw new IllegalArgumentException("TemplateCheckinTbl.img_name_hover must not be null, or use @Nullable to declare it as NULL");
        }
        args[6] = source.img_name_hover;
        if (source.img_name_on == null) {
            throw new IllegalArgumentException("TemplateCheckinTbl.img_name_on must not be null, or use @Nullable to declare it as NULL");
        }
        args[7] = source.img_name_on;
        if (source.app_func_code == null) {
            throw new IllegalArgumentException("TemplateCheckinTbl.app_func_code must not be null, or use @Nullable to declare it as NULL");
        }
        args[8] = source.app_func_code;
        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement statement, @NonNull TemplateCheckinTbl source, boolean withoutAutoId) {
        // Binds positions 1 to 9 in the same order as the INSERT placeholders, without the null
        // checks done in convertToArgs.
        statement.bindString(1, source.disp_name);
        statement.bindString(2, source.disp_name_on);
        statement.bindString(3, source.font_color_code);
        statement.bindString(4, source.font_color_code_hover);
        statement.bindString(5, source.font_color_code_on);
        statement.bindString(6, source.img_name);
        statement.bindString(7, source.img_name_hover);
        statement.bindString(8, source.img_name_on);
        statement.bindString(9, source.app_func_code);

    }

    @NonNull
    @Override
    public TemplateCheckinTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, which lets these nine columns
        // follow other columns in a joined row. With offset 3, disp_name is read from index 3 and
        // app_func_code from index 11.
        TemplateCheckinTbl model = new TemplateCheckinTbl();
        model.disp_name = cursor.getString(offset + 0);
        model.disp_name_on = cursor.getString(offset + 1);
        model.font_color_code = cursor.getString(offset + 2);
        model.font_color_code_hover = cursor.getString(offset + 3);
        model.font_color_code_on = cursor.getString(offset + 4);
        model.img_name = cursor.getString(offset + 5);
        model.img_name_hover = cursor.getString(offset + 6);
        model.img_name_on = cursor.getString(offset + 7);
        model.app_func_code = cursor.getString(offset + 8);
        // Every field of the returned model is filled from the cursor, so none keeps its initial
        // value.
        return model;
    }

}
