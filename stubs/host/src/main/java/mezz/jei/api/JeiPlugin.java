// Stand-in for the JEI 15 API's JeiPlugin: marks a class JEI finds and calls.
package mezz.jei.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JeiPlugin {
}
