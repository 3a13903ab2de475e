/*
 * Describes the MessageShopInfoTbl table to the Orma library: one column definition per field, SQL
 * for creating, dropping and inserting into the table, and the conversions between a model object
 * and database values. The five text columns are handled in one fixed order, shop_name,
 * shps_domain_name, shop_email, shop_phoneno and then shop_id. getColumns, the default result
 * columns, the insert statement, convertToArgs, bindArgs and newModelFromCursor all share that
 * order, so a change to one must be made in all of them. An optional alias lets the table appear
 * under another name in a query, and the static INSTANCE holds the schema without an alias.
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

public class MessageShopInfoTbl_Schema implements Schema<MessageShopInfoTbl> {
    /**
     * shop_id is the only column built with the PRIMARY_KEY flag; the other four pass 0.
     */
    public final ColumnDef<MessageShopInfoTbl, String> shop_id;

    public final ColumnDef<MessageShopInfoTbl, String> shop_name;

    public final ColumnDef<MessageShopInfoTbl, String> shps_domain_name;

    public final ColumnDef<MessageShopInfoTbl, String> shop_email;

    public final ColumnDef<MessageShopInfoTbl, String> shop_phoneno;

    /**
     * Null when no column path is given, as with the no-arg constructor and INSTANCE; the table
     * clauses then use the bare table name.
     */
    @Nullable
    private final String alias;

    /**
     * Built once in the constructor from each column's qualified name, in the same order that
     * newModelFromCursor reads the cursor.
     */
    private final String[] defaultResultColumns;

    public MessageShopInfoTbl_Schema() {
        this(null);
    }

    /**
     * Takes the alias from the column path when one is given. Each ColumnDef below reads its field
     * straight from the model, and its getFromCursor reads the value as a string at the given
     * index.
     */
    public MessageShopInfoTbl_Schema(@Nullable Aliases.ColumnPath columnPath) {
        this.alias = columnPath != null ? columnPath.getAlias() : null;

        // get and getSerialized return the same value because the field is already a String and
        // needs no conversion for storage.
        this.shop_id = new ColumnDef<MessageShopInfoTbl, String>(this, "shop_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
            @Override
            @NonNull
            public String get(@NonNull MessageShopInfoTbl model) {
                return model.shop_id;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageShopInfoTbl model) {
                return model.shop_id;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        this.shop_name = new ColumnDef<MessageShopInfoTbl, String>(this, "shop_name", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageShopInfoTbl model) {
                return model.shop_name;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageShopInfoTbl model) {
                return model.shop_name;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        this.shps_domain_name = new ColumnDef<MessageShopInfoTbl, String>(this, "shps_domain_name", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageShopInfoTbl model) {
                return model.shps_domain_name;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageShopInfoTbl model) {
                return model.shps_domain_name;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        this.shop_email = new ColumnDef<MessageShopInfoTbl, String>(this, "shop_email", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageShopInfoTbl model) {
                return model.shop_email;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageShopInfoTbl model) {
                return model.shop_email;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        this.shop_phoneno = new ColumnDef<MessageShopInfoTbl, String>(this, "shop_phoneno", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageShopInfoTbl model) {
                return model.shop_phoneno;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageShopInfoTbl model) {
                return model.shop_phoneno;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        // Example: with firstIndex 0, a row read with these columns has shop_name at index 0 and
        // shop_id at index 4.
        this.defaultResultColumns = new String[] { shop_name.getQualifiedName(), shps_domain_name.getQualifiedName(), shop_email.getQualifiedName(), shop_phoneno.getQualifiedName(), shop_id.getQualifiedName() };
    }

    @NonNull
    @Override
    public Class<MessageShopInfoTbl> getModelClass() {
        return MessageShopInfoTbl.class;
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Example: alias "m" gives "`m`"; with no alias the result is null rather than an empty
        // string.
        return alias != null ? "`" + alias + "`" : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // Example: alias "m" gives "`MessageShopInfoTbl` AS `m`"; with no alias only the escaped
        // table name is returned.
        return getEscapedTableName() + (alias != null ? " AS `" + alias + "`" : "");
    }

    @NonNull
    @Override
    public ColumnDef<MessageShopInfoTbl, String> getPrimaryKey() {
        return shop_id;
    }

    @NonNull
    @Override
    public List<ColumnDef<MessageShopInfoTbl, ?>> getColumns() {
        return Arrays.asList(
                shop_name,
                shps_domain_name,
                shop_email,
                shop_phoneno,
                shop_id );
    }

    @Override
    @NonNull
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // No column declares an index, so nothing needs creating beyond the table itself.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean withoutAutoId) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT");
        switch (onConflict) {
            case OnConflict.NONE:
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
            case OnConflict.REPLACE:
                sb.append(" OR REPLACE");
                break;
            // Any value other than the six handled constants throws, so an unknown mode never
            // reaches the SQL.
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }

        // Example: IGNORE yields "INSERT OR IGNORE INTO `MessageShopInfoTbl` (...) VALUES
        // (?,?,?,?,?)", and the five placeholders follow the column order shared with
        // convertToArgs and bindArgs.
        sb.append(" INTO `MessageShopInfoTbl` (`shop_name`,`shps_domain_name`,`shop_email`,`shop_phoneno`,`shop_id`) VALUES (?,?,?,?,?)");

        return sb.toString();
    }

    @NonNull
    @Override
    public ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull MessageShopInfoTbl model, boolean withoutAutoId) {
        // Keys are the bare column names; null fields are put as they are, with no check here,
        // unlike convertToArgs.
        ContentValues values = new ContentValues();

        values.put("shop_name", model.shop_name);

        values.put("shps_domain_name", model.shps_domain_name);

        values.put("shop_email", model.shop_email);

        values.put("shop_phoneno", model.shop_phoneno);

        values.put("shop_id", model.shop_id);


        return values;
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull MessageShopInfoTbl model, boolean withoutAutoId) {
        // args[i] lines up with placeholder i+1 of the insert statement. Fields are checked in
        // order and the first null one throws IllegalArgumentException naming it, so a model with
        // a null shop_name fails before shop_id is checked.
        Object[] args = new Object[5];

        if (model.shop_name != null) {
            args[0] = model.shop_name;
        }
        else {
            throw new IllegalArgumentException("MessageShopInfoTbl.shop_name must not be null, or use @Nullable to declare it as NULL");
        }


        if (model.shps_domain_name != null) {
            args[1] = model.shps_domain_name;
        }
        else {
            throw new IllegalArgumentException("MessageShopInfoTbl.shps_domain_name must not be null, or use @Nullable to declare it as NULL");
        }


        if (model.shop_email != null) {
            args[2] = model.shop_email;
        }
        else {
            throw new IllegalArgumentException("MessageShopInfoTbl.shop_email must not be null, or use @Nullable to declare it as NULL");
        }


        if (model.shop_phoneno != null) {
            args[3] = model.shop_phoneno;
        }
        else {
            throw new IllegalArgumentException("MessageShopInfoTbl.shop_phoneno must not be null, or use @Nullable to declare it as NULL");
        }


        if (model.shop_id != null) {
            args[4] = model.shop_id;
        }
        else {
            throw new IllegalArgumentException("MessageShopInfoTbl.shop_id must not be null, or use @Nullable to declare it as NULL");
        }


        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement stmt, @NonNull MessageShopInfoTbl model, boolean withoutAutoId) {
        // Positions are 1-based and follow the insert statement's column list, so position 5 is
        // shop_id.
        stmt.bindString(1, model.shop_name);

        stmt.bindString(2, model.shps_domain_name);

        stmt.bindString(3, model.shop_email);

        stmt.bindString(4, model.shop_phoneno);

        stmt.bindString(5, model.shop_id);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl newModelFromCursor(@NonNull OrmaConnection connection, @NonNull Cursor cursor, int firstIndex) {
        // Reads five consecutive columns starting at firstIndex, so the caller can place these
        // columns anywhere in a wider cursor row; the offsets assume the default result column
        // order.
        MessageShopInfoTbl model = new MessageShopInfoTbl();

        model.shop_name = cursor.getString(firstIndex + 0);

        model.shps_domain_name = cursor.getString(firstIndex + 1);

        model.shop_email = cursor.getString(firstIndex + 2);

        model.shop_phoneno = cursor.getString(firstIndex + 3);

        model.shop_id = cursor.getString(firstIndex + 4);

        return model;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // The four descriptive columns are NOT NULL, matching the null checks in convertToArgs,
        // and shop_id is the TEXT primary key.
        return "CREATE TABLE `MessageShopInfoTbl` (`shop_name` TEXT NOT NULL, `shps_domain_name` TEXT NOT NULL, `shop_email` TEXT NOT NULL, `shop_phoneno` TEXT NOT NULL, `shop_id` TEXT PRIMARY KEY)";
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS makes dropping a table that was never created a no-op.
        return "DROP TABLE IF EXISTS `MessageShopInfoTbl`";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        // Backticks quote the name for SQL, as every statement in this class does.
        return "`" + getTableName() + "`";
    }

    @NonNull
    @Override
    public String getTableName() {
        return "MessageShopInfoTbl";
    }

    /**
     * Created once when the class loads; the value returned by Schemas.register is the schema
     * without an alias that other code can share.
     */
    public static final MessageShopInfoTbl_Schema INSTANCE  = Schemas.register(new MessageShopInfoTbl_Schema());
}
