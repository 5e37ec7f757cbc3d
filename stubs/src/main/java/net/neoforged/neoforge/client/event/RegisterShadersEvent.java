// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import java.util.function.*;
import net.minecraft.client.renderer.*;
import net.minecraft.server.packs.resources.*;
import net.neoforged.bus.api.*;

public class RegisterShadersEvent extends Event {
	private final ResourceProvider resourceProvider;
	public RegisterShadersEvent(ResourceProvider resourceProvider) { this.resourceProvider = resourceProvider; }
	public ResourceProvider getResourceProvider() { return resourceProvider; }
	/**
	 * Calls onLoaded at once, where NeoForge queues it until shaders finish loading.
	 */
	public void registerShader(ShaderInstance shaderInstance, Consumer<ShaderInstance> onLoaded) { onLoaded.accept(shaderInstance); }
}
