// Stand-in for REI.
package me.shedaniel.rei.api.client.gui;

// Something REI can draw (an icon, an entry); nothing is drawn in the stand-in.
public interface Renderer {}
