// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public class ContextAwarePredicate {
	public static final Codec<ContextAwarePredicate> CODEC = LootItemCondition.DIRECT_CODEC.listOf().xmap(ContextAwarePredicate::new, p -> p.conditions);
	private final List<LootItemCondition> conditions;
	ContextAwarePredicate(List<LootItemCondition> conditions) { this.conditions = List.copyOf(conditions); }
	public boolean matches(LootContext context) { return conditions.stream().allMatch(c -> c.test(context)); }
}
