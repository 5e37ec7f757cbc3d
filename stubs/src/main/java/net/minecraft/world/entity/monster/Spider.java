// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.monster;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Spider extends Monster {
	public Spider(EntityType<? extends Spider> type, Level level) { super(type, level); }
	@Override public float getMaxHealth() { return 16.0F; }

	@Override
	protected void dropFromLootTable(DamageSource source, boolean hitByPlayer) {
		// Drops are hard-coded here, with no looting bonus; the game rolls the spider's loot
		// table.
		int string = random.nextInt(3);
		if (string > 0) spawnAtLocation(new ItemStack(Items.STRING, string));
		if (hitByPlayer && random.nextFloat() < 0.25F) spawnAtLocation(new ItemStack(Items.SPIDER_EYE));
	}
}
