/*
 * Adds at most one lore item per old camp, or per chunk outside any camp, by claiming the chest's
 * location in world saved data the first time its loot is rolled. Each roll finds the old-camp
 * structure around the loot origin and uses the chunk of its start as the key, or the origin's own
 * chunk if there is none. Only the roll that first claims a key can add anything.
 * DiaryStructureData keeps the claimed keys across restarts: claim marks it dirty, save writes the
 * set, and load rebuilds it.
 */
package com.daldezo.eternaltears.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public class UniqueDiaryLootModifier extends LootModifier {
    /**
     * The combined odds for a claimed location are 0.70 × 0.35 = 0.245 for a page, 0.70 × 0.65 =
     * 0.455 for a diary, and 0.30 for nothing.
     */
    public static final float BOOK_LOOT_CHANCE = 0.70F; // Chance de 70% de aparecer um Diário ou Página nos baús.
    public static final float PAGE_REPLACEMENT_CHANCE = 0.35F; // 35% de chance de ser uma página solta e não um diário encadernado.

    /**
     * The codec has only the common condition list, so the modifier's JSON carries no settings of
     * its own.
     */
    public static final MapCodec<UniqueDiaryLootModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> LootModifier.codecStart(instance).apply(instance, UniqueDiaryLootModifier::new));

    /**
     * Every chest inside a structure in this tag resolves to that structure's start chunk, so they
     * all share one claim.
     */
    private static final TagKey<Structure> OLD_CAMPS = TagKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("eternaltears", "old_camps"));

    public UniqueDiaryLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context) {
        ServerLevel level = context.getLevel();

        BlockPos pos = BlockPos.containing(context.getParamOrNull(LootContextParams.ORIGIN));

        StructureStart structure = level.structureManager().getStructureWithPieceAt(pos, OLD_CAMPS);

        // Outside a valid camp the key is the origin's chunk. For example, x=35, z=-20 gives chunk
        // (2, -2), because -20 >> 4 is -2, so all chests in that chunk share one claim.
        long structureId = structure != null && structure.isValid() ? structure.getChunkPos().toLong() : ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4);

        // Storage comes from the level, so each dimension keeps its own set of claimed keys under
        // this name.
        DiaryStructureData data = level.getDataStorage().computeIfAbsent(DiaryStructureData.FACTORY, "eternaltears_unique_diaries");

        // Apenas o primeiro baú de cada estrutura pode gerar um diário.
        if (!data.claim(structureId)) return loot;

        // The key was already claimed before this roll, so a miss here still leaves that location
        // without a lore item for good.
        if (context.getRandom().nextFloat() < BOOK_LOOT_CHANCE) {
            if (context.getRandom().nextFloat() < PAGE_REPLACEMENT_CHANCE) {
                // A stack is built for every registered page and one is picked uniformly. An empty
                // page map would make nextInt fail.
                List<ItemStack> pages = ModItems.LORE_BOOK_PAGES.values().stream()
                        .map(item -> new ItemStack(item.get()))
                        .toList();

                loot.add(pages.get(context.getRandom().nextInt(pages.size())));
            } else {
                ItemStack diary = new ItemStack(ModItems.LORE_BOOK.get());

                // nextInt(900) yields 0 to 899, so the edition always falls in 100 to 999.
                int realEdition = context.getRandom().nextInt(900) + 100;
                diary.set(ModDataComponents.LORE_BOOK_EDITION.get(), realEdition);

                loot.add(diary);
            }
        }

        return loot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }

    private static final class DiaryStructureData extends SavedData {
        /**
         * The Factory uses the constructor when nothing is stored yet and load when saved data
         * exists.
         */
        private static final Factory<DiaryStructureData> FACTORY = new Factory<>(DiaryStructureData::new, DiaryStructureData::load);

        private final Set<Long> processedStructures = new HashSet<>();

        private static DiaryStructureData load(CompoundTag tag, HolderLookup.Provider registries) {
            DiaryStructureData data = new DiaryStructureData();

            // A missing key reads as an empty array, which leaves the set empty.
            for (long structureId : tag.getLongArray("ProcessedStructures")) data.processedStructures.add(structureId);

            return data;
        }

        private boolean claim(long structureId) {
            // A repeated key returns false without setDirty, so only new claims cause a save.
            if (!this.processedStructures.add(structureId)) return false;

            this.setDirty();
            return true;
        }

        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
            // HashSet order is not kept, which is fine because only membership is checked.
            tag.putLongArray("ProcessedStructures", this.processedStructures.stream().mapToLong(Long::longValue).toArray());
            return tag;
        }
    }
}
