// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

public interface PlainTextContents extends ComponentContents {
	PlainTextContents EMPTY = new LiteralContents("");
	String text();
	@Override default String resolve() { return text(); }
	static PlainTextContents create(String text) { return text.isEmpty() ? EMPTY : new LiteralContents(text); }

	record LiteralContents(String text) implements PlainTextContents { }
}
