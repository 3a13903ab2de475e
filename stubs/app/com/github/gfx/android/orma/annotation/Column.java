// Stand-in for Orma (com.github.gfx.android.orma), which no registry serves: marks a model field stored as a column.
package com.github.gfx.android.orma.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Column {

    String defaultExpr() default "";
}
