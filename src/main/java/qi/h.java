/*
 * Declares a runtime-visible method annotation holding a path, a required method string and a body
 * flag.
 */
package qi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface h {

    String path() default "";

    /**
     * No default, so every use must supply it.
     */
    String method();

    boolean hasBody() default false;
}
