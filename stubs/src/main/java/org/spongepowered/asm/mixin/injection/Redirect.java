// Stand-in for Mixin.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Redirect {
	String[] method() default {};
	At at();
}
