// Stand-in for Mojang libraries.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
