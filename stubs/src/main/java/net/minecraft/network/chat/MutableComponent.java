// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

/**
 * Lacks the game's toString, copy and plainCopy, so printing one shows only the default object
 * identity.
 */
public class MutableComponent implements Component {
	private final ComponentContents contents;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	MutableComponent(ComponentContents contents) { this.contents = contents; }
	public static MutableComponent create(ComponentContents contents) { return new MutableComponent(contents); }
	@Override public ComponentContents getContents() { return contents; }
	@Override public List<Component> getSiblings() { return siblings; }
	@Override public Style getStyle() { return style; }
	public MutableComponent setStyle(Style style) { this.style = style; return this; }
	public MutableComponent append(String text) { return append(Component.literal(text)); }
	public MutableComponent append(Component c) { siblings.add(c); return this; }
	public MutableComponent withStyle(UnaryOperator<Style> op) { return setStyle(op.apply(style)); }
	public MutableComponent withStyle(ChatFormatting f) { return setStyle(style.applyFormat(f)); }
	@Override public boolean equals(Object o) { return o instanceof MutableComponent m && contents.equals(m.contents) && style.equals(m.style) && siblings.equals(m.siblings); }
	@Override public int hashCode() { return Objects.hash(contents, style, siblings); }
}
