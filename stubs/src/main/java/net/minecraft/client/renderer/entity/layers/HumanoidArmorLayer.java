// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.entity.layers;

// The armour render layer (HumanoidArmorLayerMixin's target); armour is not drawn in the stand-in.
public class HumanoidArmorLayer {}
