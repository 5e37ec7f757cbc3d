// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
	DOWN(1, Axis.Y, 0, -1, 0), UP(0, Axis.Y, 0, 1, 0), NORTH(3, Axis.Z, 0, 0, -1), SOUTH(2, Axis.Z, 0, 0, 1), WEST(5, Axis.X, -1, 0, 0), EAST(4, Axis.X, 1, 0, 0);
	private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
	private final int oppositeIndex, x, y, z;
	private final Axis axis;

	Direction(int oppositeIndex, Axis axis, int x, int y, int z) { this.oppositeIndex = oppositeIndex; this.axis = axis; this.x = x; this.y = y; this.z = z; }
	public Direction getOpposite() { return values()[oppositeIndex]; }
	public Direction getClockWise() { return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this); }; }
	public Direction getCounterClockWise() { return getClockWise().getOpposite(); }
	public int getStepX() { return x; }
	public int getStepY() { return y; }
	public int getStepZ() { return z; }
	public Axis getAxis() { return axis; }
	public static Direction from2DDataValue(int v) { return BY_2D[Math.abs(v % 4)]; }
	public static Direction fromYRot(double yRot) { return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5) & 3); }
	/**
	 * A zero vector gives DOWN here, since any dot product beats negative infinity; the game
	 * starts from Float.MIN_VALUE and returns NORTH.
	 */
	public static Direction getNearest(double x, double y, double z) {
		Direction best = NORTH; double max = Double.NEGATIVE_INFINITY;
		for (Direction d : values()) { double dot = x * d.x + y * d.y + z * d.z; if (dot > max) { max = dot; best = d; } }
		return best;
	}
	public String getName() { return name().toLowerCase(Locale.ROOT); }
	@Override public String toString() { return getName(); }

	public enum Axis { X, Y, Z }
}
