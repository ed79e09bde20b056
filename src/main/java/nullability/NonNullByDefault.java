/*
 * An annotation for types that makes JSR-305 tools treat the fields, method return values and
 * parameters declared inside them as @Nonnull; it is kept at runtime.
 */
package nullability;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierDefault;

/**
 * 将所注解类型中的字段、方法和参数默认视为非空。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Nonnull
@TypeQualifierDefault({
    ElementType.FIELD,
    ElementType.METHOD,
    ElementType.PARAMETER})
@com.google.common.annotations.GwtCompatible
public @interface NonNullByDefault {
}
