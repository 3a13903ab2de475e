/*
 * Builds read queries on the ShopInfoTbl table through Orma's reactive selector base class. Each
 * member_id method adds one comparison or one ordering to the query and returns the builder for
 * chaining. The four aggregate methods run the query built so far with a single SQL function over
 * execute_tracking_flg instead of the row columns. The ShopInfoTbl_Schema held by the selector
 * supplies every column that conditions and aggregates refer to.
 */
package com.zenneren.freude.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

public class ShopInfoTbl_Selector extends RxSelector<ShopInfoTbl, ShopInfoTbl_Selector> {

    final ShopInfoTbl_Schema schema;

    public ShopInfoTbl_Selector(RxOrmaConnection conn, ShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone; the schema is taken from the source selector, so the copy
     * targets the same table.
     */
    public ShopInfoTbl_Selector(ShopInfoTbl_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    public ShopInfoTbl_Selector(ShopInfoTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    public ShopInfoTbl_Selector clone() {
        return new ShopInfoTbl_Selector(this);
    }

    public @NonNull ShopInfoTbl_Schema getSchema() {
        return schema;
    }

    public ShopInfoTbl_Selector member_idEq(int value) {
        return where(schema.member_id, "=", value);
    }

    public ShopInfoTbl_Selector member_idNotEq(int value) {
        return where(schema.member_id, "<>", value);
    }

    /**
     * The boolean given to in picks the form: false builds IN, true builds NOT IN, as the paired
     * NotIn method shows.
     */
    public ShopInfoTbl_Selector member_idIn(@NonNull Collection<Integer> rhs) {
        return in(false, schema.member_id, rhs);
    }

    public ShopInfoTbl_Selector member_idNotIn(@NonNull Collection<Integer> rhs) {
        return in(true, schema.member_id, rhs);
    }

    /**
     * The varargs form wraps the array with Arrays.asList and hands it to the collection overload.
     */
    public final ShopInfoTbl_Selector member_idIn(@NonNull Integer ... rhs) {
        return member_idIn(Arrays.asList(rhs));
    }

    public final ShopInfoTbl_Selector member_idNotIn(@NonNull Integer ... rhs) {
        return member_idNotIn(Arrays.asList(rhs));
    }

    public ShopInfoTbl_Selector member_idLt(int value) {
        return where(schema.member_id, "<", value);
    }

    public ShopInfoTbl_Selector member_idLe(int value) {
        return where(schema.member_id, "<=", value);
    }

    public ShopInfoTbl_Selector member_idGt(int value) {
        return where(schema.member_id, ">", value);
    }

    public ShopInfoTbl_Selector member_idGe(int value) {
        return where(schema.member_id, ">=", value);
    }

    public ShopInfoTbl_Selector member_idBetween(int lower, int upper) {
        return whereBetween(schema.member_id, lower, upper);
    }

    public ShopInfoTbl_Selector orderByMember_idAsc() {
        return orderBy(schema.member_id.orderInAscending());
    }

    public ShopInfoTbl_Selector orderByMember_idDesc() {
        return orderBy(schema.member_id.orderInDescending());
    }

      @Nullable
      public Integer minByExecute_tracking_flg() {
          // Selects MIN(execute_tracking_flg) over the matching rows as the single result column;
          // for stored flags 0, 1, 1 it yields 0.
          Cursor cursor = this.executeWithColumns(schema.execute_tracking_flg.buildCallExpr("MIN"));
          try {
              cursor.moveToFirst();
              // SQL MIN gives NULL when no row matches, so column 0 is checked for null first;
              // otherwise the column's own cursor reader turns the value into an Integer.
              return cursor.isNull(0) ? null : schema.execute_tracking_flg.getFromCursor(conn, cursor, 0);
          } finally {
              // Closing in finally releases the cursor even when reading it throws.
              cursor.close();
          }
      }

      @Nullable
      public Integer maxByExecute_tracking_flg() {
          // Follows the same steps as the minimum; for flags 0, 1, 1 it yields 1.
          Cursor cursor = this.executeWithColumns(schema.execute_tracking_flg.buildCallExpr("MAX"));
          try {
              cursor.moveToFirst();
              return cursor.isNull(0) ? null : schema.execute_tracking_flg.getFromCursor(conn, cursor, 0);
          } finally {
              cursor.close();
          }
      }

        @Nullable
        public Long sumByExecute_tracking_flg() {
            Cursor cursor = executeWithColumns(schema.execute_tracking_flg.buildCallExpr("SUM"));
            try {
                cursor.moveToFirst();
                // SUM is read as a long, so a total of many int flags is not cut to int range; for
                // 0, 1, 1 it returns 2, and null when no row matches.
                return cursor.isNull(0) ? null : cursor.getLong(0);
            } finally {
                cursor.close();
            }
        }

      @Nullable
      public Double avgByExecute_tracking_flg() {
          Cursor cursor = this.executeWithColumns(schema.execute_tracking_flg.buildCallExpr("AVG"));
          try {
              cursor.moveToFirst();
              // AVG is read as a double; for flags 0, 1, 1 it returns about 0.667.
              return cursor.isNull(0) ? null : cursor.getDouble(0);
          } finally {
              cursor.close();
          }
      }
}
