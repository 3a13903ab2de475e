/*
 * Describes how MessageTbl model objects map to a SQLite table through Orma's Schema interface:
 * one ColumnDef per field, the SQL text to create, drop, select from and insert into the table,
 * and conversions between a model and stored values. A model becomes ContentValues, a positional
 * argument array, or parameters bound on a DatabaseStatement, and a Cursor row becomes a new
 * model. All of these paths use one column order: message_subject first, then the other fields
 * through mail_body, and message_id last. Because of that order, INSERT placeholders, array slots,
 * bind indexes, default result columns and cursor offsets line up position by position. Only
 * img_url, youtube_flg and youtube_url allow NULL; the other fifteen columns are NOT NULL, and
 * message_id is the TEXT primary key. A shared INSTANCE has no alias, while other instances can
 * carry a table alias that feeds qualified column names and the FROM clause.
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
 * Every column of the table is a String mapped to TEXT, so each ColumnDef hands the field value
 * over unchanged and reads it back with Cursor.getString.
 */
public class MessageTbl_Schema implements Schema<MessageTbl> {
    /**
     * Built once when the class loads, with no alias, and passed through Schemas.register before
     * it is stored, so code using INSTANCE gets the unaliased schema.
     */
    public final static MessageTbl_Schema INSTANCE = Schemas.register(new MessageTbl_Schema());

    /**
     * `message_id`
     */
    public final ColumnDef<MessageTbl, String> message_id;

    /**
     * `message_subject`
     */
    public final ColumnDef<MessageTbl, String> message_subject;

    /**
     * `message_body`
     */
    public final ColumnDef<MessageTbl, String> message_body;

    /**
     * `img_url`
     */
    public final ColumnDef<MessageTbl, String> img_url;

    /**
     * `coupon_flg`
     */
    public final ColumnDef<MessageTbl, String> coupon_flg;

    /**
     * `coupon_url`
     */
    public final ColumnDef<MessageTbl, String> coupon_url;

    /**
     * `youtube_flg`
     */
    public final ColumnDef<MessageTbl, String> youtube_flg;

    /**
     * `youtube_url`
     */
    public final ColumnDef<MessageTbl, String> youtube_url;

    /**
     * `read_flg`
     */
    public final ColumnDef<MessageTbl, String> read_flg;

    /**
     * `send_time`
     */
    public final ColumnDef<MessageTbl, String> send_time;

    /**
     * `facebook_body`
     */
    public final ColumnDef<MessageTbl, String> facebook_body;

    /**
     * `facebook_url`
     */
    public final ColumnDef<MessageTbl, String> facebook_url;

    /**
     * `facebook_img`
     */
    public final ColumnDef<MessageTbl, String> facebook_img;

    /**
     * `intro_facebook`
     */
    public final ColumnDef<MessageTbl, String> intro_facebook;

    /**
     * `twiter_body`
     */
    public final ColumnDef<MessageTbl, String> twiter_body;

    /**
     * `line_body`
     */
    public final ColumnDef<MessageTbl, String> line_body;

    /**
     * `mail_subject`
     */
    public final ColumnDef<MessageTbl, String> mail_subject;

    /**
     * `mail_body`
     */
    public final ColumnDef<MessageTbl, String> mail_body;

    /**
     * The alias of this table, if exists
     */
    @Nullable
    private final String $alias;

    /**
     * Qualified column names in the same order as getColumns and the INSERT column list, so a row
     * selected with these columns can be read by newModelFromCursor at matching offsets.
     */
    private final String[] $defaultResultColumns;

    /**
     * Passes a null column path, so $alias stays null and table references use the bare escaped
     * table name.
     */
    public MessageTbl_Schema() {
        this(null);
    }

    /**
     * The alias must be set before any ColumnDef is built, because the qualified names gathered at
     * the end of this constructor are read from the finished columns.
     */
    public MessageTbl_Schema(@Nullable Aliases.ColumnPath columnPath) {
        // A null column path means no alias, and getEscapedTableAlias and getSelectFromTableClause
        // then fall back to the plain table name.
        $alias = columnPath != null ? columnPath.getAlias() : null;
        // The PRIMARY_KEY flag marks message_id as the key column returned by getPrimaryKey,
        // matching `message_id` TEXT PRIMARY KEY in the CREATE statement.
        message_id = new ColumnDef<MessageTbl, String>(this, "message_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.message_id;
            }

            // The stored form equals the field value, because a String needs no conversion to fit
            // a TEXT column.
            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.message_id;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                // No isNull check is made here, because the column is declared non-null and is
                // expected to hold a value in every row.
                return cursor.getString(columnIndex);
            }
        };
        // Flag 0 means a plain non-key column that is not nullable, which matches the NOT NULL
        // this column gets in getCreateTableStatement.
        message_subject = new ColumnDef<MessageTbl, String>(this, "message_subject", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.message_subject;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.message_subject;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        message_body = new ColumnDef<MessageTbl, String>(this, "message_body", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.message_body;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.message_body;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        // NULLABLE is what lets this column appear without NOT NULL in the CREATE statement and
        // makes the accessors below return null.
        img_url = new ColumnDef<MessageTbl, String>(this, "img_url", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            @Nullable
            public String get(@NonNull MessageTbl m) {
                return m.img_url;
            }

            @Override
            @Nullable
            public String getSerialized(@NonNull MessageTbl m) {
                return m.img_url;
            }

            @Override
            @Nullable
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                // The isNull test comes first so that a SQL NULL in this column becomes a Java
                // null in the model, instead of depending on what getString returns for NULL.
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
        // Declared the same way as message_subject; convertToArgs rejects a model whose coupon_flg
        // is null before any insert runs.
        coupon_flg = new ColumnDef<MessageTbl, String>(this, "coupon_flg", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.coupon_flg;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.coupon_flg;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        coupon_url = new ColumnDef<MessageTbl, String>(this, "coupon_url", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.coupon_url;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.coupon_url;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        // The first of two adjacent nullable columns; youtube_flg and youtube_url both take the
        // isNull path on read and the putNull or bindNull path on write.
        youtube_flg = new ColumnDef<MessageTbl, String>(this, "youtube_flg", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            @Nullable
            public String get(@NonNull MessageTbl m) {
                return m.youtube_flg;
            }

            @Override
            @Nullable
            public String getSerialized(@NonNull MessageTbl m) {
                return m.youtube_flg;
            }

            @Override
            @Nullable
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                // Same null handling as img_url: NULL in the row gives null in the model.
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
        youtube_url = new ColumnDef<MessageTbl, String>(this, "youtube_url", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            @Nullable
            public String get(@NonNull MessageTbl m) {
                return m.youtube_url;
            }

            @Override
            @Nullable
            public String getSerialized(@NonNull MessageTbl m) {
                return m.youtube_url;
            }

            @Override
            @Nullable
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            }
        };
        // Non-null column; a null read_flg in the model makes convertToArgs throw
        // IllegalArgumentException naming this field.
        read_flg = new ColumnDef<MessageTbl, String>(this, "read_flg", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.read_flg;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.read_flg;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        // send_time is stored as TEXT like every other column, so SQL ordering or comparison on it
        // follows string order, not numeric order.
        send_time = new ColumnDef<MessageTbl, String>(this, "send_time", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.send_time;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.send_time;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        // The columns from facebook_body through mail_body all use the non-null pattern: flag 0,
        // direct getString on read, and a null check in convertToArgs.
        facebook_body = new ColumnDef<MessageTbl, String>(this, "facebook_body", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.facebook_body;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.facebook_body;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        facebook_url = new ColumnDef<MessageTbl, String>(this, "facebook_url", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.facebook_url;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.facebook_url;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        facebook_img = new ColumnDef<MessageTbl, String>(this, "facebook_img", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.facebook_img;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.facebook_img;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        intro_facebook = new ColumnDef<MessageTbl, String>(this, "intro_facebook", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.intro_facebook;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.intro_facebook;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        // The column name twiter_body is spelled exactly as the table, the INSERT statement and
        // the model field spell it, and all of them must match.
        twiter_body = new ColumnDef<MessageTbl, String>(this, "twiter_body", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.twiter_body;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.twiter_body;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        line_body = new ColumnDef<MessageTbl, String>(this, "line_body", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.line_body;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.line_body;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        mail_subject = new ColumnDef<MessageTbl, String>(this, "mail_subject", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.mail_subject;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.mail_subject;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        // mail_body is the last non-key column; message_id still comes after it in every ordered
        // list in this class.
        mail_body = new ColumnDef<MessageTbl, String>(this, "mail_body", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageTbl m) {
                return m.mail_body;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageTbl m) {
                return m.mail_body;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        // Each getQualifiedName result depends on $alias, which is why this array is filled only
        // after the alias and all eighteen columns exist. Its order matches getColumns, with
        // message_id in the last slot.
        $defaultResultColumns = new String[]{
            message_subject.getQualifiedName(),
            message_body.getQualifiedName(),
            img_url.getQualifiedName(),
            coupon_flg.getQualifiedName(),
            coupon_url.getQualifiedName(),
            youtube_flg.getQualifiedName(),
            youtube_url.getQualifiedName(),
            read_flg.getQualifiedName(),
            send_time.getQualifiedName(),
            facebook_body.getQualifiedName(),
            facebook_url.getQualifiedName(),
            facebook_img.getQualifiedName(),
            intro_facebook.getQualifiedName(),
            twiter_body.getQualifiedName(),
            line_body.getQualifiedName(),
            mail_subject.getQualifiedName(),
            mail_body.getQualifiedName(),
            message_id.getQualifiedName()};
    }

    @Override
    @NonNull
    public Class<MessageTbl> getModelClass() {
        // Tells Orma which model class this schema reads and writes.
        return MessageTbl.class;
    }

    @Override
    @Nullable
    public String getTableAlias() {
        // Null when the schema was built without a column path, as INSTANCE is.
        return $alias;
    }

    @Override
    @Nullable
    public String getEscapedTableAlias() {
        // The alias is wrapped in backticks so it can be used directly in SQL; for an alias of m1
        // this returns `m1`, and with no alias it returns null.
        return $alias != null ? ('`' + $alias + '`') : null;
    }

    @Override
    @NonNull
    public String getTableName() {
        // The unescaped name used in the DROP, CREATE and INSERT statements, which hard-code the
        // same name in backticks.
        return "MessageTbl";
    }

    @Override
    @NonNull
    public String getEscapedTableName() {
        return "`MessageTbl`";
    }

    @Override
    @NonNull
    public String getDropTableStatement() {
        // IF EXISTS lets this statement run on a database where the table was never created,
        // without raising an error.
        return "DROP TABLE IF EXISTS `MessageTbl`";
    }

    @Override
    @NonNull
    public String getCreateTableStatement() {
        // Column order here matches the INSERT list. NOT NULL is left off exactly the three
        // NULLABLE columns, and message_id is the only key, with no AUTOINCREMENT.
        return "CREATE TABLE `MessageTbl` (`message_subject` TEXT NOT NULL, `message_body` TEXT NOT NULL, `img_url` TEXT , `coupon_flg` TEXT NOT NULL, `coupon_url` TEXT NOT NULL, `youtube_flg` TEXT , `youtube_url` TEXT , `read_flg` TEXT NOT NULL, `send_time` TEXT NOT NULL, `facebook_body` TEXT NOT NULL, `facebook_url` TEXT NOT NULL, `facebook_img` TEXT NOT NULL, `intro_facebook` TEXT NOT NULL, `twiter_body` TEXT NOT NULL, `line_body` TEXT NOT NULL, `mail_subject` TEXT NOT NULL, `mail_body` TEXT NOT NULL, `message_id` TEXT PRIMARY KEY)";
    }

    @Override
    @NonNull
    public List<String> getCreateIndexStatements() {
        // No index statements are produced, so only the primary key on message_id has an index.
        return Collections.emptyList();
    }

    @Override
    @NonNull
    public String getSelectFromTableClause() {
        // With alias m1 the clause reads `MessageTbl` AS `m1`; with no alias it is just
        // `MessageTbl`.
        return getEscapedTableName() + ($alias != null ? (" AS " + '`' + $alias + '`') : "");
    }

    @Override
    @NonNull
    public String getInsertStatement(@OnConflict int onConflict, boolean withoutAutoId) {
        // The conflict keyword goes between INSERT and INTO, so it must be appended before the
        // column list.
        StringBuilder s = new StringBuilder();
        s.append("INSERT");
        // Each OnConflict constant maps to SQLite's INSERT OR form; for REPLACE the text begins
        // INSERT OR REPLACE INTO `MessageTbl`, and a row with an existing message_id then replaces
        // the old row.
        switch (onConflict) {
            // NONE adds nothing, giving a plain INSERT that follows SQLite's default conflict
            // handling.
            case OnConflict.NONE:
                break;
            case OnConflict.ROLLBACK:
                s.append(" OR ROLLBACK");
                break;
            case OnConflict.ABORT:
                s.append(" OR ABORT");
                break;
            case OnConflict.FAIL:
                s.append(" OR FAIL");
                break;
            case OnConflict.IGNORE:
                s.append(" OR IGNORE");
                break;
            case OnConflict.REPLACE:
                s.append(" OR REPLACE");
                break;
            default:
                // Any int outside the six known constants stops the build with
                // IllegalArgumentException instead of returning a statement.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // All eighteen columns and eighteen placeholders are always listed, message_id included,
        // whatever withoutAutoId says, because the key is a caller-supplied TEXT value.
        s.append(" INTO `MessageTbl` (`message_subject`,`message_body`,`img_url`,`coupon_flg`,`coupon_url`,`youtube_flg`,`youtube_url`,`read_flg`,`send_time`,`facebook_body`,`facebook_url`,`facebook_img`,`intro_facebook`,`twiter_body`,`line_body`,`mail_subject`,`mail_body`,`message_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return s.toString();
    }

    @Override
    @NonNull
    public ColumnDef<MessageTbl, String> getPrimaryKey() {
        // Same object as the message_id field, so comparing it with that field by identity
        // succeeds.
        return message_id;
    }

    @Override
    @NonNull
    public List<ColumnDef<MessageTbl, ?>> getColumns() {
        // The list order is the column order used by the INSERT text, the args array and the bind
        // indexes.
        return Arrays.<ColumnDef<MessageTbl, ?>>asList(
            message_subject,
            message_body,
            img_url,
            coupon_flg,
            coupon_url,
            youtube_flg,
            youtube_url,
            read_flg,
            send_time,
            facebook_body,
            facebook_url,
            facebook_img,
            intro_facebook,
            twiter_body,
            line_body,
            mail_subject,
            mail_body,
            message_id);
    }

    @Override
    @NonNull
    public String[] getDefaultResultColumns() {
        // Returns the array built in the constructor itself, so every call on one schema object
        // gets the same instance.
        return $defaultResultColumns;
    }

    @Override
    @NonNull
    public ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull MessageTbl m, boolean withoutAutoId) {
        // Keys are bare column names without table alias or backticks, which is the form
        // ContentValues-based inserts and updates expect.
        ContentValues contentValues = new ContentValues();
        contentValues.put("message_subject", m.message_subject);
        contentValues.put("message_body", m.message_body);
        // Nullable columns use an explicit putNull when the field is null, so the key is always
        // present and the column is set to NULL.
        if (m.img_url != null) {
            contentValues.put("img_url", m.img_url);
        } else {
            contentValues.putNull("img_url");
        }
        contentValues.put("coupon_flg", m.coupon_flg);
        contentValues.put("coupon_url", m.coupon_url);
        if (m.youtube_flg != null) {
            contentValues.put("youtube_flg", m.youtube_flg);
        } else {
            contentValues.putNull("youtube_flg");
        }
        if (m.youtube_url != null) {
            contentValues.put("youtube_url", m.youtube_url);
        } else {
            contentValues.putNull("youtube_url");
        }
        contentValues.put("read_flg", m.read_flg);
        contentValues.put("send_time", m.send_time);
        contentValues.put("facebook_body", m.facebook_body);
        contentValues.put("facebook_url", m.facebook_url);
        contentValues.put("facebook_img", m.facebook_img);
        contentValues.put("intro_facebook", m.intro_facebook);
        contentValues.put("twiter_body", m.twiter_body);
        contentValues.put("line_body", m.line_body);
        contentValues.put("mail_subject", m.mail_subject);
        contentValues.put("mail_body", m.mail_body);
        // The key goes in last, matching its place in the column order.
        contentValues.put("message_id", m.message_id);
        return contentValues;
    }

    @Override
    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull MessageTbl m, boolean withoutAutoId) {
        // Eighteen slots, one per INSERT placeholder; slot i is bound to parameter i + 1, so
        // message_subject goes in slot 0 and message_id in slot 17.
        Object[] result = new Object[18];
        // Each non-null column is checked just before it is stored. The first null found throws,
        // and the array being filled is never returned.
        if (m.message_subject == null) {
            throw new IllegalArgumentException("MessageTbl.message_subject must not be null, or use @Nullable to declare it as NULL");
        }
        result[0] = m.message_subject;
        if (m.message_body == null) {
            throw new IllegalArgumentException("MessageTbl.message_body must not be null, or use @Nullable to declare it as NULL");
        }
        result[1] = m.message_body;
        // Nullable columns are copied without a check, so a null img_url leaves slot 2 null.
        result[2] = m.img_url;
        if (m.coupon_flg == null) {
            throw new IllegalArgumentException("MessageTbl.coupon_flg must not be null, or use @Nullable to declare it as NULL");
        }
        result[3] = m.coupon_flg;
        if (m.coupon_url == null) {
            throw new IllegalArgumentException("MessageTbl.coupon_url must not be null, or use @Nullable to declare it as NULL");
        }
        result[4] = m.coupon_url;
        // youtube_flg and youtube_url fill slots 5 and 6 unchecked, because both columns allow
        // NULL.
        result[5] = m.youtube_flg;
        result[6] = m.youtube_url;
        if (m.read_flg == null) {
            throw new IllegalArgumentException("MessageTbl.read_flg must not be null, or use @Nullable to declare it as NULL");
        }
        result[7] = m.read_flg;
        if (m.send_time == null) {
            throw new IllegalArgumentException("MessageTbl.send_time must not be null, or use @Nullable to declare it as NULL");
        }
        result[8] = m.send_time;
        if (m.facebook_body == null) {
            throw new IllegalArgumentException("MessageTbl.facebook_body must not be null, or use @Nullable to declare it as NULL");
        }
        result[9] = m.facebook_body;
        if (m.facebook_url == null) {
            throw new IllegalArgumentException("MessageTbl.facebook_url must not be null, or use @Nullable to declare it as NULL");
        }
        result[10] = m.facebook_url;
        if (m.facebook_img == null) {
            throw new IllegalArgumentException("MessageTbl.facebook_img must not be null, or use @Nullable to declare it as NULL");
        }
        result[11] = m.facebook_img;
        if (m.intro_facebook == null) {
            throw new IllegalArgumentException("MessageTbl.intro_facebook must not be null, or use @Nullable to declare it as NULL");
        }
        result[12] = m.intro_facebook;
        if (m.twiter_body == null) {
            throw new IllegalArgumentException("MessageTbl.twiter_body must not be null, or use @Nullable to declare it as NULL");
        }
        result[13] = m.twiter_body;
        if (m.line_body == null) {
            throw new IllegalArgumentException("MessageTbl.line_body must not be null, or use @Nullable to declare it as NULL");
        }
        result[14] = m.line_body;
        if (m.mail_subject == null) {
            throw new IllegalArgumentException("MessageTbl.mail_subject must not be null, or use @Nullable to declare it as NULL");
        }
        result[15] = m.mail_subject;
        if (m.mail_body == null) {
            throw new IllegalArgumentException("MessageTbl.mail_body must not be null, or use @Nullable to declare it as NULL");
        }
        result[16] = m.mail_body;
        // message_id is checked as well, because the primary key cannot be null in a row built
        // this way.
        if (m.message_id == null) {
            throw new IllegalArgumentException("MessageTbl.message_id must not be null, or use @Nullable to declare it as NULL");
        }
        result[17] = m.message_id;
        return result;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement stmt, @NonNull MessageTbl m, boolean withoutAutoId) {
        // Parameter indexes start at 1, so each index is the convertToArgs slot plus one;
        // message_subject, in slot 0, binds at 1.
        stmt.bindString(1, m.message_subject);
        stmt.bindString(2, m.message_body);
        // For a nullable column the null case must call bindNull, because bindString takes the
        // value it is given and cannot express NULL.
        if (m.img_url != null) {
            stmt.bindString(3, m.img_url);
        } else {
            stmt.bindNull(3);
        }
        stmt.bindString(4, m.coupon_flg);
        stmt.bindString(5, m.coupon_url);
        if (m.youtube_flg != null) {
            stmt.bindString(6, m.youtube_flg);
        } else {
            stmt.bindNull(6);
        }
        if (m.youtube_url != null) {
            stmt.bindString(7, m.youtube_url);
        } else {
            // Index 7 is youtube_url, slot 6 in convertToArgs, and it is set to NULL when the
            // field is null.
            stmt.bindNull(7);
        }
        stmt.bindString(8, m.read_flg);
        stmt.bindString(9, m.send_time);
        stmt.bindString(10, m.facebook_body);
        stmt.bindString(11, m.facebook_url);
        stmt.bindString(12, m.facebook_img);
        stmt.bindString(13, m.intro_facebook);
        stmt.bindString(14, m.twiter_body);
        stmt.bindString(15, m.line_body);
        stmt.bindString(16, m.mail_subject);
        stmt.bindString(17, m.mail_body);
        // Index 18, the last placeholder in the INSERT text, carries message_id.
        stmt.bindString(18, m.message_id);
    }

    @Override
    @NonNull
    public MessageTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // Fields are read from column offset onward in the default result order, so with offset 0
        // message_subject comes from column 0 and message_id from column 17; with offset 3 they
        // come from columns 3 and 20.
        MessageTbl m = new MessageTbl();
        // Non-null columns are read with getString and no isNull test, because the table forbids
        // NULL in them.
        m.message_subject = cursor.getString(offset + 0);
        m.message_body = cursor.getString(offset + 1);
        // Only the three nullable columns test isNull first; here img_url at offset + 2 becomes
        // null when the row holds NULL.
        m.img_url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        m.coupon_flg = cursor.getString(offset + 3);
        m.coupon_url = cursor.getString(offset + 4);
        m.youtube_flg = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        m.youtube_url = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        m.read_flg = cursor.getString(offset + 7);
        m.send_time = cursor.getString(offset + 8);
        m.facebook_body = cursor.getString(offset + 9);
        m.facebook_url = cursor.getString(offset + 10);
        m.facebook_img = cursor.getString(offset + 11);
        m.intro_facebook = cursor.getString(offset + 12);
        m.twiter_body = cursor.getString(offset + 13);
        m.line_body = cursor.getString(offset + 14);
        m.mail_subject = cursor.getString(offset + 15);
        m.mail_body = cursor.getString(offset + 16);
        // The primary key is read last, at offset + 17, matching its last place in
        // $defaultResultColumns.
        m.message_id = cursor.getString(offset + 17);
        return m;
    }
}
