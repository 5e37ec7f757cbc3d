// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import java.util.Set;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.bus.api.Event;

// Stand-in: the fixed buffers are kept as their render types (nothing is drawn)
public class RegisterRenderBuffersEvent extends Event {
	private final Set<RenderType> renderBuffers;

	public RegisterRenderBuffersEvent(Set<RenderType> renderBuffers) { this.renderBuffers = renderBuffers; }

	public void registerRenderBuffer(RenderType renderType) {
		if (!renderBuffers.add(renderType)) throw new IllegalStateException("Duplicate attempt to register render buffer: " + renderType);
	}
}
