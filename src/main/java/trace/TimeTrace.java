/*
 * Kept in class files but not visible to runtime reflection, so only bytecode-level tooling can
 * read it.
 */
package trace;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 耗时统计标记：value 为统计名称。
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface TimeTrace {

    String value();
}
