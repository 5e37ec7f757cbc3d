// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

public interface ComponentContents {
	// Stand-in: the contents' text, translated through the current Language.
	String resolve();
}
