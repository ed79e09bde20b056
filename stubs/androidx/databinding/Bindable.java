/*
 * Stand-in for the DataBinding runtime/adapters (androidx.databinding, not served; a2.f0_2 in the app) and its generated mapper: Bindable. See the class comment.
 */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the DataBinding runtime's {@code @Bindable} (androidx.databinding:databinding-runtime,
 * not served): marks a bindable property. It only documents; nothing reads it.
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
    String[] value() default {};
}
