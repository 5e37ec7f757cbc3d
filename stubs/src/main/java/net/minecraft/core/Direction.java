// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
	DOWN(1, -1, Axis.Y, 0, -1, 0), UP(0, -1, Axis.Y, 0, 1, 0), NORTH(3, 2, Axis.Z, 0, 0, -1), SOUTH(2, 0, Axis.Z, 0, 0, 1), WEST(5, 1, Axis.X, -1, 0, 0), EAST(4, 3, Axis.X, 1, 0, 0);
	private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
	private final int oppositeIndex, data2d;
	private final Axis axis;
	private final Vec3i normal;

	Direction(int oppositeIndex, int data2d, Axis axis, int x, int y, int z) { this.oppositeIndex = oppositeIndex; this.data2d = data2d; this.axis = axis; this.normal = new Vec3i(x, y, z); }
	public Direction getOpposite() { return values()[oppositeIndex]; }
	public Direction getClockWise() { return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this); }; }
	public Direction getCounterClockWise() { return getClockWise().getOpposite(); }
	public int getStepX() { return normal.getX(); }
	public int getStepY() { return normal.getY(); }
	public int getStepZ() { return normal.getZ(); }
	public Vec3i getNormal() { return normal; }
	public Axis getAxis() { return axis; }
	public int get3DDataValue() { return ordinal(); }
	public int get2DDataValue() { return data2d; }
	public static Direction from2DDataValue(int v) { return BY_2D[Math.abs(v % 4)]; }
	public static Direction fromYRot(double yRot) { return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5) & 3); }
	public static Direction getNearest(double x, double y, double z) {
		Direction best = NORTH; double max = Double.NEGATIVE_INFINITY;
		for (Direction d : values()) { double dot = x * d.getStepX() + y * d.getStepY() + z * d.getStepZ(); if (dot > max) { max = dot; best = d; } }
		return best;
	}
	public String getName() { return name().toLowerCase(Locale.ROOT); }
	@Override public String getSerializedName() { return getName(); }
	@Override public String toString() { return getName(); }

	public enum Axis implements StringRepresentable {
		X, Y, Z;
		public String getName() { return name().toLowerCase(Locale.ROOT); }
		@Override public String getSerializedName() { return getName(); }
	}

	public enum Plane implements Iterable<Direction> {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);
		private final Direction[] faces;
		Plane(Direction... faces) { this.faces = faces; }
		public Stream<Direction> stream() { return Arrays.stream(faces); }
		@Override public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
	}
}
