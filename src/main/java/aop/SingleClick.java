package aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防重复点击注解，标在点击回调方法上。
 * <p>
 * 它只是一个标记：项目没有配置切面织入，所以运行时不会拦截重复点击。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    /**
     * 快速点击的间隔（毫秒）
     */
    long value() default 1000;
}
