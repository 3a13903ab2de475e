/*
 * Describes the ShopInfoTbl table to Orma and converts between ShopInfoTbl objects and SQLite
 * rows. The constructor builds one ColumnDef per field, each reading the model field or a cursor
 * value. It also fixes the default result column order: device_id, execute_tracking_flg, ssid,
 * boot_progress, member_id. That same order is relied on by the insert statement, convertToArgs,
 * bindArgs and newModelFromCursor, so a column added or moved must be changed in all of them
 * together. An optional alias from a column path changes only how the table is named in a FROM
 * clause.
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

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ShopInfoTbl_Schema implements Schema<ShopInfoTbl> {
    // The shared unaliased schema, created once and registered through Schemas.register when the
    // class is initialised.
    @NonNull
    final public static ShopInfoTbl_Schema INSTANCE = Schemas.register(new ShopInfoTbl_Schema());

    // Null for the shared instance; set only when the schema is built for a column path, and then
    // used in getSelectFromTableClause and getEscapedTableAlias.
    @Nullable
    private final String $alias;

    @NonNull
    final public ColumnDef<ShopInfoTbl, String> device_id;

    @NonNull
    final public ColumnDef<ShopInfoTbl, Integer> execute_tracking_flg;

    @NonNull
    final public ColumnDef<ShopInfoTbl, String> ssid;

    @NonNull
    final public ColumnDef<ShopInfoTbl, String> boot_progress;

    @NonNull
    final public ColumnDef<ShopInfoTbl, Integer> member_id;

    // Qualified column names in the order newModelFromCursor reads them by offset.
    @NonNull
    private final String $defaultResultColumns[];

    public ShopInfoTbl_Schema() {
        this(null);
    }

    // member_id is built first and flagged ColumnDef.PRIMARY_KEY; the other columns pass 0 as
    // flags.
    public ShopInfoTbl_Schema(@Nullable Aliases.ColumnPath columnPath) {
        this.$alias = columnPath != null ? columnPath.getAlias() : null;

        // setup columns
        member_id = new ColumnDef<ShopInfoTbl, Integer>(this, "member_id", int.class, "INTEGER", ColumnDef.PRIMARY_KEY) {
            @Override
            @NonNull
            public Integer get(@NonNull ShopInfoTbl m) {
                return m.member_id;
            }

        @NonNull
            @Override
            public Integer getSerialized(@NonNull ShopInfoTbl m) {
                return m.member_id;
            }

            // The index is supplied by the caller; this anonymous column only reads an int there
            // and does no name lookup.
            @Override
            @NonNull
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };

        // device_id, ssid and boot_progress are TEXT columns read with getString; the two INTEGER
        // columns use getInt.
        device_id = new ColumnDef<ShopInfoTbl, String>(this, "device_id", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull ShopInfoTbl m) {
                return m.device_id;
            }

        @NonNull
            @Override
            public String getSerialized(@NonNull ShopInfoTbl m) {
                return m.device_id;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        execute_tracking_flg = new ColumnDef<ShopInfoTbl, Integer>(this, "execute_tracking_flg", int.class, "INTEGER", 0) {
            @Override
            @NonNull
            public Integer get(@NonNull ShopInfoTbl m) {
                return m.execute_tracking_flg;
            }

        @NonNull
            @Override
            public Integer getSerialized(@NonNull ShopInfoTbl m) {
                return m.execute_tracking_flg;
            }

            @Override
            @NonNull
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getInt(index);
            }
        };

        ssid = new ColumnDef<ShopInfoTbl, String>(this, "ssid", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull ShopInfoTbl m) {
                return m.ssid;
            }

        @NonNull
            @Override
            public String getSerialized(@NonNull ShopInfoTbl m) {
                return m.ssid;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        boot_progress = new ColumnDef<ShopInfoTbl, String>(this, "boot_progress", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull ShopInfoTbl m) {
                return m.boot_progress;
            }

        @NonNull
            @Override
            public String getSerialized(@NonNull ShopInfoTbl m) {
                return m.boot_progress;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        // Built after every ColumnDef exists, because getQualifiedName is called on each of them.
        $defaultResultColumns = new String[] {
                device_id.getQualifiedName(),
                execute_tracking_flg.getQualifiedName(),
                ssid.getQualifiedName(),
                boot_progress.getQualifiedName(),
                member_id.getQualifiedName(),
        };
    }

    @Override
    @NonNull
    public Class<ShopInfoTbl> getModelClass() {
        return ShopInfoTbl.class;
    }

    @Override
    @Nullable
    public String getTableAlias() {
        return $alias;
    }

    @Override
    @Nullable
    public String getEscapedTableAlias() {
        // With alias s this returns the backquoted form `s`; the shared instance returns null.
        return $alias != null ? ("`" + $alias + "`") : null;
    }

    @Override
    @NonNull
    public String getSelectFromTableClause() {
        // With alias s the clause is `ShopInfoTbl` AS `s`; without an alias it is the escaped
        // table name alone.
        return "`ShopInfoTbl`" + ($alias != null ? (" AS `" + $alias + "`") : "");
    }

    @Override
    @NonNull
    public ColumnDef<ShopInfoTbl, Integer> getPrimaryKey() {
        return member_id;
    }

    @Override
    @NonNull
    public List<ColumnDef<ShopInfoTbl, ?>> getColumns() {
        // Builds a new fixed-size list on each call, in the same order as the default result
        // columns.
        return Arrays.asList(
            device_id,
            execute_tracking_flg,
            ssid,
            boot_progress,
            member_id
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
        // The table declares no indexes, so schema setup has no index statements to run.
        return Collections.emptyList();
    }

    @Override
    @NonNull
    public String getInsertStatement(@OnConflict int onConflict, boolean withoutAutoId) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT");

        // Only the six OnConflict constants are accepted. NONE adds nothing, and each other
        // constant adds its SQLite OR clause.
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
        default:
            // Any other value fails here before any SQL is built.
            throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }

        sb.append(" INTO " + getEscapedTableName());
        sb.append(" (");

        // The flag adds a comma before every column except the first; all five columns are written
        // in fixed order.
        boolean hasColumns = false;

        if (hasColumns) { sb.append(','); } else { hasColumns = true; }
        sb.append("`device_id`");
        if (hasColumns) { sb.append(','); } else { hasColumns = true; }
        sb.append("`execute_tracking_flg`");
        if (hasColumns) { sb.append(','); } else { hasColumns = true; }
        sb.append("`ssid`");
        if (hasColumns) { sb.append(','); } else { hasColumns = true; }
        sb.append("`boot_progress`");
        if (hasColumns) { sb.append(','); } else { hasColumns = true; }
        sb.append("`member_id`");

        sb.append(")");
        // Placeholder order must match convertToArgs and bindArgs. Example: IGNORE gives INSERT OR
        // IGNORE INTO `ShopInfoTbl`
        // (`device_id`,`execute_tracking_flg`,`ssid`,`boot_progress`,`member_id`) VALUES
        // (?,?,?,?,?).
        sb.append(" VALUES (?,?,?,?,?)");
        return sb.toString();
    }

    @Override
    @NonNull
    public ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull ShopInfoTbl m, boolean autoId) {
        // Keys here are plain column names, unlike the backquoted keys the relation's upsert
        // builds.
        ContentValues contentValues = new ContentValues();
        contentValues.put("device_id", m.device_id);
        contentValues.put("execute_tracking_flg", m.execute_tracking_flg);
        contentValues.put("ssid", m.ssid);
        contentValues.put("boot_progress", m.boot_progress);
        contentValues.put("member_id", m.member_id);
        return contentValues;
    }

    @Override
    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull ShopInfoTbl m, boolean autoId) {
        // Five slots in insert-statement order. A null device_id, ssid or boot_progress throws
        // IllegalArgumentException, matching their NOT NULL columns.
        final Object args[] = new Object[5];
        if (m.device_id == null) {
            throw new IllegalArgumentException("ShopInfoTbl.device_id must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = m.device_id;
        args[1] = m.execute_tracking_flg;
        if (m.ssid == null) {
            throw new IllegalArgumentException("ShopInfoTbl.ssid must not be null, or use @Nullable to declare it as NULL");
        }
        args[2] = m.ssid;
        if (m.boot_progress == null) {
            throw new IllegalArgumentException("ShopInfoTbl.boot_progress must not be null, or use @Nullable to declare it as NULL");
        }
        args[3] = m.boot_progress;
        args[4] = m.member_id;
        return args;
    }

	@Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement stmt, @NonNull ShopInfoTbl m, boolean autoId) {
		// Statement indexes start at 1; 1 to 5 follow the insert column order, and the two int
		// fields are bound as longs.
		stmt.bindString(1, m.device_id);
		stmt.bindLong(2, m.execute_tracking_flg);
		stmt.bindString(3, m.ssid);
		stmt.bindString(4, m.boot_progress);
		stmt.bindLong(5, m.member_id);
	}

    @Override
    @NonNull
    public ShopInfoTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor. For example, offset 3 reads
        // device_id at 3 and member_id at 7, so the cursor must hold the default result columns in
        // order.
        ShopInfoTbl m = new ShopInfoTbl();
        m.device_id = cursor.getString(offset + 0);
        m.execute_tracking_flg = cursor.getInt(offset + 1);
        m.ssid = cursor.getString(offset + 2);
        m.boot_progress = cursor.getString(offset + 3);
        m.member_id = cursor.getInt(offset + 4);
        return m;
    }

    @Override
    @NonNull
    public String getCreateTableStatement() {
        StringBuilder sb = new StringBuilder();
        // Every non-key column is NOT NULL, so rows must supply all of them; member_id as INTEGER
        // PRIMARY KEY is SQLite's rowid.
        sb.append("CREATE TABLE " + getEscapedTableName() + " (");

        boolean hasColumns = false;

        if (hasColumns) { sb.append(", "); } else {  hasColumns = true; }
        sb.append("`device_id` TEXT NOT NULL");

        if (hasColumns) { sb.append(", "); } else {  hasColumns = true; }
        sb.append("`execute_tracking_flg` INTEGER NOT NULL");

        if (hasColumns) { sb.append(", "); } else {  hasColumns = true; }
        sb.append("`ssid` TEXT NOT NULL");

        if (hasColumns) { sb.append(", "); } else {  hasColumns = true; }
        sb.append("`boot_progress` TEXT NOT NULL");

        if (hasColumns) { sb.append(", "); } else {  hasColumns = true; }
        sb.append("`member_id` INTEGER PRIMARY KEY");
        sb.append(")");
        return sb.toString();
    }

    @Override
    @NonNull
    public String getDropTableStatement() {
        StringBuilder sb = new StringBuilder();
        // IF EXISTS makes dropping a table that was never created a no-op rather than an error.
        sb.append("DROP TABLE IF EXISTS " + getEscapedTableName());
        return sb.toString();
    }

    @Override
    @NonNull
    public String getEscapedTableName() {
        // The name is always the unaliased table name, even on an aliased schema.
        return "`ShopInfoTbl`";
    }

    @Override
    @NonNull
    public String getTableName() {
        return "ShopInfoTbl";
    }
}
