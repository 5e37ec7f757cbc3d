// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model;

import net.minecraft.world.entity.*;

// Models draw nothing in the stand-in; subclasses hold their parts' poses.
public abstract class EntityModel<T extends Entity> {}
