// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();
	private byte type = TAG_END;

	@Override public byte getId() { return TAG_LIST; }
	public int getElementType() { return type; }
	@Override public Tag get(int index) { return list.get(index); }
	@Override public int size() { return list.size(); }
	@Override public Tag set(int index, Tag tag) { check(tag); return list.set(index, tag); }
	@Override public void add(int index, Tag tag) { check(tag); list.add(index, tag); }
	@Override public Tag remove(int index) { Tag t = list.remove(index); if (list.isEmpty()) type = TAG_END; return t; }
	private void check(Tag tag) {
		if (tag.getId() == TAG_END) throw new UnsupportedOperationException("Can't add an end tag to a list");
		if (type == TAG_END) type = tag.getId();
		else if (type != tag.getId()) throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
	}
	public CompoundTag getCompound(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
	@Override public ListTag copy() { ListTag c = new ListTag(); for (Tag t : list) c.add(t.copy()); return c; }
	/**
	 * Removes every space, including spaces inside string elements, which the game's output keeps.
	 */
	@Override public String toString() { return list.toString().replace(" ", ""); }
}
