/*
 * Describes the TemplateAuthorityTbl table to the Orma library: nine TEXT columns with
 * app_func_code as the primary key, plus the SQL and conversions used to write and read rows. Each
 * ColumnDef field reads one model field. The constructor builds them in a fixed order, and
 * getColumns, $defaultResultColumns, the insert statement, convertToArgs, bindArgs and
 * newModelFromCursor all repeat that order, so a row's values line up by position. One shared
 * instance is registered through Schemas.register. A second constructor takes a column path so the
 * table can be queried under an alias, which changes the FROM clause.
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

public class TemplateAuthorityTbl_Schema implements Schema<TemplateAuthorityTbl> {
    /**
     * The shared schema, created and registered during class initialization.
     */
    public static final TemplateAuthorityTbl_Schema INSTANCE = Schemas.register(new TemplateAuthorityTbl_Schema());
    /**
     * Table alias taken from the column path, or null for the plain table. getTableAlias,
     * getEscapedTableAlias and getSelectFromTableClause all branch on it.
     */
    @Nullable
    private final String $alias;

    /**
     * Each ColumnDef maps one model field to a TEXT column; the flag 0 marks an ordinary column
     * and PRIMARY_KEY marks the key.
     */
    public final ColumnDef<TemplateAuthorityTbl, String> disp_name;

    public final ColumnDef<TemplateAuthorityTbl, String> disp_name_on;

    public final ColumnDef<TemplateAuthorityTbl, String> font_color_code;

    public final ColumnDef<TemplateAuthorityTbl, String> font_color_code_hover;

    public final ColumnDef<TemplateAuthorityTbl, String> font_color_code_on;

    public final ColumnDef<TemplateAuthorityTbl, String> img_name;

    public final ColumnDef<TemplateAuthorityTbl, String> img_name_hover;

    public final ColumnDef<TemplateAuthorityTbl, String> img_name_on;

    public final ColumnDef<TemplateAuthorityTbl, String> app_func_code;

    /**
     * Column names in the order newModelFromCursor reads them. The array is filled in the
     * constructor once every ColumnDef exists, because each name comes from a column's
     * getQualifiedName.
     */
    private final String[] $defaultResultColumns;

    /**
     * The no-argument form has no alias and is the one used for INSTANCE.
     */
    public TemplateAuthorityTbl_Schema() {
        this(null);
    }

    public TemplateAuthorityTbl_Schema(@Nullable Aliases.ColumnPath path) {
        // A null path leaves $alias null, so queries name the table directly.
        $alias = path != null ? path.getAlias() : null;
        // get and getSerialized both return the raw field, because the String is stored as is.
        // getFromCursor reads the value back with getString at the index the caller gives; the
        // other columns follow the same pattern.
        disp_name = new ColumnDef<TemplateAuthorityTbl, String>(this, "disp_name", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.disp_name;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.disp_name;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        disp_name_on = new ColumnDef<TemplateAuthorityTbl, String>(this, "disp_name_on", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.disp_name_on;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.disp_name_on;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        font_color_code = new ColumnDef<TemplateAuthorityTbl, String>(this, "font_color_code", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.font_color_code;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.font_color_code;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        font_color_code_hover = new ColumnDef<TemplateAuthorityTbl, String>(this, "font_color_code_hover", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.font_color_code_hover;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.font_color_code_hover;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        font_color_code_on = new ColumnDef<TemplateAuthorityTbl, String>(this, "font_color_code_on", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.font_color_code_on;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.font_color_code_on;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        img_name = new ColumnDef<TemplateAuthorityTbl, String>(this, "img_name", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.img_name;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.img_name;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        img_name_hover = new ColumnDef<TemplateAuthorityTbl, String>(this, "img_name_hover", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.img_name_hover;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.img_name_hover;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        img_name_on = new ColumnDef<TemplateAuthorityTbl, String>(this, "img_name_on", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.img_name_on;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.img_name_on;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        // Only this column carries ColumnDef.PRIMARY_KEY. This matches getPrimaryKey and the
        // PRIMARY KEY clause of the create statement, and it is the column reload and upsert look
        // rows up by.
        app_func_code = new ColumnDef<TemplateAuthorityTbl, String>(this, "app_func_code", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
            @Override
            @NonNull
            public String get(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.app_func_code;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateAuthorityTbl tableModel) {
                return tableModel.app_func_code;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        // This order must match the offsets in newModelFromCursor: index 0 is disp_name and index
        // 8 is app_func_code.
        $defaultResultColumns = new String[]{
            disp_name.getQualifiedName(),
            disp_name_on.getQualifiedName(),
            font_color_code.getQualifiedName(),
            font_color_code_hover.getQualifiedName(),
            font_color_code_on.getQualifiedName(),
            img_name.getQualifiedName(),
            img_name_hover.getQualifiedName(),
            img_name_on.getQualifiedName(),
            app_func_code.getQualifiedName()
        };
    }

    @NonNull
    @Override
    public Class<TemplateAuthorityTbl> getModelClass() {
        return TemplateAuthorityTbl.class;
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks, so an alias t becomes `t`; no alias gives null.
        return $alias != null ? ("`" + $alias + "`") : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // With alias t this yields `TemplateAuthorityTbl` AS `t`; with no alias it is just the
        // escaped table name.
        return "`TemplateAuthorityTbl`" + ($alias != null ? " AS `" + $alias + "`" : "");
    }

    @NonNull
    @Override
    public ColumnDef<TemplateAuthorityTbl, String> getPrimaryKey() {
        // app_func_code is the key that reload, upsert and the Eq conditions use to pick out a
        // single row.
        return app_func_code;
    }

    @NonNull
    @Override
    public List<ColumnDef<TemplateAuthorityTbl, ?>> getColumns() {
        // Builds a new fixed-size list on each call, in the constructor's column order.
        return Arrays.asList(
            disp_name,
            disp_name_on,
            font_color_code,
            font_color_code_hover,
            font_color_code_on,
            img_name,
            img_name_hover,
            img_name_on,
            app_func_code
        );
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // No indexes beyond the primary key are declared, so the list is empty.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean withoutAutoId) {
        StringBuilder buf = new StringBuilder();
        buf.append("INSERT");
        switch (onConflict) {
            case OnConflict.NONE:
                break;
            case OnConflict.ROLLBACK:
                buf.append(" OR ROLLBACK");
                break;
            case OnConflict.ABORT:
                buf.append(" OR ABORT");
                break;
            case OnConflict.FAIL:
                buf.append(" OR FAIL");
                break;
            case OnConflict.IGNORE:
                buf.append(" OR IGNORE");
                break;
            case OnConflict.REPLACE:
                buf.append(" OR REPLACE");
                break;
            // A value outside the six OnConflict cases is rejected instead of being turned into
            // SQL.
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // Nine placeholders, filled by bindArgs at positions 1 to 9 in this column order.
        return buf
            .append(" INTO `TemplateAuthorityTbl` (`disp_name`,`disp_name_on`,`font_color_code`,`font_color_code_hover`,`font_color_code_on`,`img_name`,`img_name_hover`,`img_name_on`,`app_func_code`) "
                    + "VALUES (?,?,?,?,?,?,?,?,?)")
            .toString();
    }

    @NonNull
    @Override
    public ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull TemplateAuthorityTbl model, boolean withoutAutoId) {
        // Keys are bare column names, and every field is put, including the key, so the map always
        // has nine entries.
        ContentValues values = new ContentValues();
        values.put("disp_name", model.disp_name);
        values.put("disp_name_on", model.disp_name_on);
        values.put("font_color_code", model.font_color_code);
        values.put("font_color_code_hover", model.font_color_code_hover);
        values.put("font_color_code_on", model.font_color_code_on);
        values.put("img_name", model.img_name);
        values.put("img_name_hover", model.img_name_hover);
        values.put("img_name_on", model.img_name_on);
        values.put("app_func_code", model.app_func_code);
        return values;
    }

    @Override
    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull TemplateAuthorityTbl model, boolean withoutAutoId) {
        // Checks the fields in column order and throws on the first null one. A model missing both
        // disp_name and img_name therefore reports only disp_name. Positions 0 to 8 follow the
        // insert statement's column list, and the null checks mirror the NOT NULL columns in the
        // create statement.
        Object[] args = new Object[9];
        if (model.disp_name != null) {
            args[0] = model.disp_name;
        } else {
            throw new IllegalArgumentException("TemplateAuthorityTbl.disp_name must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.disp_name_on != null) {
            args[1] = model.disp_name_on;
        } else {
            throw new IllegalArgumentException("TemplateAuthorityTbl.disp_name_on must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.font_color_code != null) {
            args[2] = model.font_color_code;
        } else {
            throw new IllegalArgumentException("TemplateAuthorityTbl.font_color_code must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.font_color_code_hover != null) {
            args[3] = model.font_color_code_hover;
        } else {
            throw new IllegalArgumentException("TemplateAuthorityTbl.font_color_code_hover must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.font_color_code_on != null) {
            args[4] = model.font_color_code_on;
        } else {
            throw new IllegalArgumentException("TemplateAuthorityTbl.font_color_code_on must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.img_name != null) {
            args[5] = model.img_name;
        } else {
            throw new IllegalArgumentException("TemplateAuthorityTbl.img_name must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.img_name_hover != null) {
            args[6] = model.img_name_hover;
        } else {
            throw new IllegalArgumentException("TemplateAuthorityTbl.img_name_hover must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.img_name_on != null) {
            args[7] = model.img_name_on;
        } else {
            throw new IllegalArgumentException("TemplateAuthorityTbl.img_name_on must not be null, or use @Nullable to declare it as NULL");
        }
        if (model.app_func_code != null) {
            args[8] = model.app_func_code;
        } else {
            throw new IllegalArgumentException("TemplateAuthorityTbl.app_func_code must not be null, or use @Nullable to declare it as NULL");
        }
        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement stmt, @NonNull TemplateAuthorityTbl model, boolean withoutAutoId) {
        // Placeholder positions start at 1, so disp_name goes to 1 and app_func_code to 9,
        // matching the insert statement.
        stmt.bindString(1, model.disp_name);
        stmt.bindString(2, model.disp_name_on);
        stmt.bindString(3, model.font_color_code);
        stmt.bindString(4, model.font_color_code_hover);
        stmt.bindString(5, model.font_color_code_on);
        stmt.bindString(6, model.img_name);
        stmt.bindString(7, model.img_name_hover);
        stmt.bindString(8, model.img_name_on);
        stmt.bindString(9, model.app_func_code);
    }

    @NonNull
    @Override
    public TemplateAuthorityTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // Reads nine consecutive cursor columns starting at offset. With offset 3, for example,
        // disp_name comes from column 3 and app_func_code from column 11, so this table's columns
        // can sit later in a wider row.
        TemplateAuthorityTbl model = new TemplateAuthorityTbl();
        model.disp_name = cursor.getString(offset + 0);
        model.disp_name_on = cursor.getString(offset + 1);
        model.font_color_code = cursor.getString(offset + 2);
        model.font_color_code_hover = cursor.getString(offset + 3);
        model.font_color_code_on = cursor.getString(offset + 4);
        model.img_name = cursor.getString(offset + 5);
        model.img_name_hover = cursor.getString(offset + 6);
        model.img_name_on = cursor.getString(offset + 7);
        model.app_func_code = cursor.getString(offset + 8);
        return model;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Every column except the key is TEXT NOT NULL; app_func_code is declared TEXT PRIMARY
        // KEY.
        return "CREATE TABLE `TemplateAuthorityTbl` (`disp_name` TEXT NOT NULL, `disp_name_on` TEXT NOT NULL, `font_color_code` TEXT NOT NULL, `font_color_code_hover` TEXT NOT NULL, `font_color_code_on` TEXT NOT NULL, `img_name` TEXT NOT NULL, `img_name_hover` TEXT NOT NULL, `img_name_on` TEXT NOT NULL, `app_func_code` TEXT PRIMARY KEY)";
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS turns dropping a missing table into a no-op instead of an error.
        return "DROP TABLE IF EXISTS `TemplateAuthorityTbl`";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        // Backtick-quoted form for use inside SQL; getTableName below returns the bare name.
        return "`TemplateAuthorityTbl`";
    }

    @NonNull
    @Override
    public String getTableName() {
        return "TemplateAuthorityTbl";
    }
}
