/*
 * Describes the MultiShopTbl table to the Orma library. One registered schema instance holds a
 * ColumnDef per field and supplies the SQL for creating, dropping and inserting into the table.
 * The column order domain, shop_id, id is shared by the default result columns, the column list,
 * the insert statement, the argument array, the statement bindings and cursor reading, so all of
 * these must change together. An optional alias from a column path changes only how the table is
 * named in the FROM clause.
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
 * This instance implements {@link Schema} interface of the model {@link MultiShopTbl}.
 *
 * It provides column definitions for associated with {@link MultiShopTbl#id}, {@link MultiShopTbl#domain}, {@link MultiShopTbl#shop_id}.
 */
public class MultiShopTbl_Schema implements Schema<MultiShopTbl> {

    /**
     * Singleton passed through Schemas.register when the class loads; it is built without an
     * alias, so its FROM clause is the bare escaped table name.
     */
    public static final MultiShopTbl_Schema INSTANCE = Schemas.register(new MultiShopTbl_Schema());

    @Nullable
    private final String $alias;

    /**
     * Built once in the constructor from the qualified names of domain, shop_id and id, in that
     * order; newModelFromCursor reads columns by offset in this same order.
     */
    private final String[] $defaultResultColumns;


    public final ColumnDef<MultiShopTbl, Long> id;

    public final ColumnDef<MultiShopTbl, String> domain;

    public final ColumnDef<MultiShopTbl, Integer> shop_id;


    /**
     * Create a new instance of {@link MultiShopTbl_Schema}.
     */
    public MultiShopTbl_Schema() {
        this(null);
    }

    /**
     * Create a new instance of {@link MultiShopTbl_Schema},
     * associated with the alias represented by {@code columnPath}
     *
     * @param columnPath a column path that represents the alias of a table
     */
    public MultiShopTbl_Schema(@Nullable Aliases.ColumnPath columnPath) {
        // A null column path leaves the alias null, which getEscapedTableAlias and
        // getSelectFromTableClause treat as having no alias.
        this.$alias = (columnPath != null) ? columnPath.getAlias() : null;
        // The primary key column; its flags mark it as key, database-assigned and autoincrement,
        // matching the create statement.
        this.id = new ColumnDef<MultiShopTbl, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY|ColumnDef.AUTO_VALUE|ColumnDef.AUTOINCREMENT) {
            @NonNull
            @Override
            public Long get(@NonNull MultiShopTbl item) {
                return item.id;
            }

            @NonNull
            @Override
            public Long getSerialized(@NonNull MultiShopTbl item) {
                return item.id;
            }

            @NonNull
            @Override
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getLong(columnIndex);
            }
        };
        this.domain = new ColumnDef<MultiShopTbl, String>(this, "domain", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull MultiShopTbl item) {
                return item.domain;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull MultiShopTbl item) {
                return item.domain;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        // Stored as INTEGER and read back with getInt, so it travels as a Java int boxed to
        // Integer.
        this.shop_id = new ColumnDef<MultiShopTbl, Integer>(this, "shop_id", Integer.class, "INTEGER", 0) {
            @NonNull
            @Override
            public Integer get(@NonNull MultiShopTbl item) {
                return item.shop_id;
            }

            @NonNull
            @Override
            public Integer getSerialized(@NonNull MultiShopTbl item) {
                return item.shop_id;
            }

            @NonNull
            @Override
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getInt(columnIndex);
            }
        };
        this.$defaultResultColumns = new String[]{
                 domain.getQualifiedName()
                ,shop_id.getQualifiedName()
                ,id.getQualifiedName()
        };
    }

    @Override
    @NonNull
    public Class<MultiShopTbl> getModelClass() {
        return MultiShopTbl.class;
    }

    /**
     * Returns the table's alias, or null if there is no alias.
     *
     * @return the table alias
     */
    @Nullable
    @Override
    public String getTableAlias() {
        return $alias;
    }

    /**
     * Returns the escaped table alias, or null if there is no alias.
     *
     * @return the escaped table alias
     */
    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks, so alias m gives `m`.
        return ($alias != null) ? "`" + $alias + "`" : null;
    }

    /**
     * Returns the table name with its alias.
     *
     * This value will be used in the FROM clause.
     *
     * @return the fragment for the FROM clause
     */
    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // With alias m this gives `MultiShopTbl` AS `m`; without an alias it is just
        // `MultiShopTbl`.
        return "`MultiShopTbl`"
                + (($alias != null) ? (" AS `" + $alias + "`") : "");
    }

    @NonNull
    @Override
    public ColumnDef<MultiShopTbl, Long> getPrimaryKey() {
        return id;
    }

    @NonNull
    @Override
    public List<ColumnDef<MultiShopTbl, ?>> getColumns() {
        // Returns a new list on each call, in the same domain, shop_id, id order used elsewhere.
        return Arrays.<ColumnDef<MultiShopTbl, ?>>asList(
                 domain
                ,shop_id
                ,id
        );
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    /**
     * Returns a list of CREATE INDEX statements.
     * @return list of CREATE INDEX statements
     */
    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // No CREATE INDEX statements exist for this table.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean excludePrimaryKey) {
        // Builds the text in two parts, the conflict clause and then the column list; for example
        // IGNORE with excludePrimaryKey true yields INSERT OR IGNORE INTO `MultiShopTbl`
        // (`domain`,`shop_id`) VALUES (?,?).
        StringBuilder s = new StringBuilder();
            s.append("INSERT");
            switch (onConflict) {
                // NONE adds no clause, giving a plain INSERT.
                case OnConflict.NONE: {
                    break;
                }
                case OnConflict.ROLLBACK: {
                    s.append(" OR ROLLBACK");
                    break;
                }
                case OnConflict.ABORT: {
                    s.append(" OR ABORT");
                    break;
                }
                case OnConflict.FAIL: {
                    s.append(" OR FAIL");
                    break;
                }
                case OnConflict.IGNORE: {
                    s.append(" OR IGNORE");
                    break;
                }
                case OnConflict.REPLACE: {
                    s.append(" OR REPLACE");
                    break;
                }
                default: {
                    // Any value outside the six OnConflict constants handled above is rejected
                    // rather than producing invalid SQL.
                    throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
                }
            }
            // Leaving id out lets SQLite assign it through AUTOINCREMENT; including it inserts the
            // model's own id.
            if (excludePrimaryKey) {
                s.append(" INTO `MultiShopTbl` (`domain`,`shop_id`) VALUES (?,?)");
            }
            else {
                s.append(" INTO `MultiShopTbl` (`domain`,`shop_id`,`id`) VALUES (?,?,?)");
            }
        return s.toString();
    }

    @NonNull
    @Override
    public ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull MultiShopTbl model, boolean excludePrimaryKey) {
        // Keys are bare column names here; id is added only when the primary key is not excluded.
        ContentValues values = new ContentValues();
        values.put("domain", model.domain);
        values.put("shop_id", model.shop_id);
        if (!excludePrimaryKey) {
            values.put("id", model.id);
        }
        return values;
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull MultiShopTbl model, boolean excludePrimaryKey) {
        // Two slots without the key and three with it, matching the placeholders of
        // getInsertStatement for the same flag.
        Object[] args = new Object[excludePrimaryKey ? 2 : 3];
        // domain and shop_id are NOT NULL in the table, so null values are refused here with an
        // explicit message before any SQL runs.
        if (model.domain == null) {
            throw new IllegalArgumentException("MultiShopTbl.domain must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = model.domain;
        if (model.shop_id == null) {
            throw new IllegalArgumentException("MultiShopTbl.shop_id must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = model.shop_id;
        if (!excludePrimaryKey) {
            args[2] = model.id;
        }
        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement stmt, @NonNull MultiShopTbl model, boolean excludePrimaryKey) {
        // Placeholders are 1-based and follow the insert column order; shop_id is unboxed for
        // bindLong, so a null shop_id throws NullPointerException here instead of the message from
        // convertToArgs.
        stmt.bindString(1, model.domain);
        stmt.bindLong(2, model.shop_id);
        if (!excludePrimaryKey) {
            stmt.bindLong(3, model.id);
        }
    }

    @NonNull
    @Override
    public MultiShopTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
        // Reads three consecutive columns starting at columnIndex, so columnIndex 0 reads domain
        // at 0, shop_id at 1 and id at 2; this holds only if the cursor follows the default result
        // column order.
        MultiShopTbl model = new MultiShopTbl();
        model.domain = cursor.getString(columnIndex + 0);
        model.shop_id = cursor.getInt(columnIndex + 1);
        model.id = cursor.getLong(columnIndex + 2);
        return model;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // domain and shop_id are NOT NULL, and id is an INTEGER PRIMARY KEY AUTOINCREMENT, so
        // SQLite does not reuse ids of deleted rows.
        return "CREATE TABLE `MultiShopTbl` (`domain` TEXT NOT NULL, `shop_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS makes dropping a missing table a no-op instead of an error.
        return "DROP TABLE IF EXISTS `MultiShopTbl`";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        // Backtick-quoted form of the name returned by getTableName, matching the quoting in the
        // statements above.
        return "`MultiShopTbl`";
    }

    @NonNull
    @Override
    public String getTableName() {
        return "MultiShopTbl";
    }

}
