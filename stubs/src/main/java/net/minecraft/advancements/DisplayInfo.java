// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

// Stand-in: icon, title and description are read; the frame is task
public class DisplayInfo {
	/**
	 * Frame, background, toast, chat and hidden fields are not read; Minecraft decodes them, with
	 * frame defaulting to task.
	 */
	public static final Codec<DisplayInfo> CODEC = RecordCodecBuilder.create(i -> i.group(
			ItemStack.CODEC.fieldOf("icon").forGetter(DisplayInfo::getIcon),
			ComponentSerialization.CODEC.fieldOf("title").forGetter(DisplayInfo::getTitle),
			ComponentSerialization.CODEC.fieldOf("description").forGetter(DisplayInfo::getDescription)
	).apply(i, (icon, title, description) -> new DisplayInfo(icon, title, description, AdvancementType.TASK)));
	private final ItemStack icon;
	private final Component title;
	private final Component description;
	private final AdvancementType type;
	private float x;
	private float y;
	public DisplayInfo(ItemStack icon, Component title, Component description, AdvancementType type) {
		this.icon = icon;
		this.title = title;
		this.description = description;
		this.type = type;
	}
	public Component getTitle() { return title; }
	public Component getDescription() { return description; }
	public ItemStack getIcon() { return icon; }
	public AdvancementType getType() { return type; }
	public float getX() { return x; }
	public float getY() { return y; }
	public void setLocation(float x, float y) { this.x = x; this.y = y; }
}
