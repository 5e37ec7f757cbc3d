// Stand-in for REI.
package me.shedaniel.rei.api.client.gui.widgets;

// A part of a display's layout; nothing is drawn in the stand-in.
public abstract class Widget {}
