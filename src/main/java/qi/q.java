/*
 * Declares a runtime-visible parameter annotation holding an optional string value and an encoding
 * string that defaults to binary.
 */
package qi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface q {

    String value() default "";

    String encoding() default "binary";
}
