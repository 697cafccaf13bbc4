// Stand-in for FML's FMLClientSetupEvent: only what Sculks of Arda calls.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
