/*
 * Declares a runtime-visible method annotation with one optional string value, readable through
 * reflection at run time.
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
public @interface o {

    String value() default "";
}
