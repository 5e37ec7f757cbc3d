// Stand-in for NeoForge 21.1.
package net.neoforged.fml;

public interface IExtensionPoint {}
