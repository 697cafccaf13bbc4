// Stand-in for FML's FMLCommonSetupEvent: only what Sculks of Arda calls.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
