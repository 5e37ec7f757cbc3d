// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.util.FormattedCharSequence;

public interface Component extends FormattedText {
	Style getStyle();
	ComponentContents getContents();
	List<Component> getSiblings();
	@Override default String getString() {
		StringBuilder b = new StringBuilder(getContents().resolve());
		for (Component c : getSiblings()) b.append(c.getString());
		return b.toString();
	}
	/**
	 * Builds forward-only sequences; the game goes through Language.getVisualOrder, which applies
	 * bidirectional reordering to right-to-left text.
	 */
	default FormattedCharSequence getVisualOrderText() { return visualOrder(Style.EMPTY); }
	private FormattedCharSequence visualOrder(Style parent) {
		Style style = getStyle().applyTo(parent);
		List<FormattedCharSequence> parts = new ArrayList<>();
		parts.add(FormattedCharSequence.forward(getContents().resolve(), style));
		for (Component c : getSiblings()) parts.add(c.visualOrder(style));
		return FormattedCharSequence.composite(parts);
	}
	static MutableComponent literal(String text) { return MutableComponent.create(PlainTextContents.create(text)); }
	static MutableComponent translatable(String key) { return MutableComponent.create(new TranslatableContents(key, new Object[0])); }
	static MutableComponent translatable(String key, Object... args) { return MutableComponent.create(new TranslatableContents(key, args)); }
	static MutableComponent empty() { return MutableComponent.create(PlainTextContents.EMPTY); }
}
