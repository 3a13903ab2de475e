/*
 * Builds a delete on TemplateTbl rows filtered by id, over a reactive Orma connection. Every
 * filter method passes the schema's id column with an operator such as "<>" or ">=" to an
 * inherited helper and returns the deleter for chaining. Clone and the relation constructor keep
 * pointing at the same schema object.
 */
package com.zenneren.freude.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class TemplateTbl_Deleter extends RxDeleter<TemplateTbl, TemplateTbl_Deleter> {

    final TemplateTbl_Schema schema;

    public TemplateTbl_Deleter(RxOrmaConnection conn, TemplateTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTbl_Deleter(TemplateTbl_Deleter another) {
        super(another);
        this.schema = another.getSchema();
    }

    /**
     * Lets a relation hand out a deleter for its table: the schema is taken from the relation
     * rather than passed in, which is how TemplateTbl_Relation.deleter() builds one.
     */
    public TemplateTbl_Deleter(TemplateTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateTbl_Deleter clone() {
        return new TemplateTbl_Deleter(this);
    }

    @NonNull
    @Override
    public TemplateTbl_Schema getSchema() {
        return schema;
    }

    public TemplateTbl_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }

    public TemplateTbl_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public TemplateTbl_Deleter idIn(@NonNull Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public TemplateTbl_Deleter idNotIn(@NonNull Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    public final TemplateTbl_Deleter idIn(@NonNull Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public final TemplateTbl_Deleter idNotIn(@NonNull Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public TemplateTbl_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateTbl_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateTbl_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateTbl_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * start and end go to whereBetween in the order given; idBetween(7, 3) is not swapped here.
     */
    public TemplateTbl_Deleter idBetween(long start, long end) {
        return whereBetween(schema.id, start, end);
    }
}
