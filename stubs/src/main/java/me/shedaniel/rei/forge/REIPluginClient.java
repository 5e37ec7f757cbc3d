// Stand-in for REI.
package me.shedaniel.rei.forge;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface REIPluginClient {}
