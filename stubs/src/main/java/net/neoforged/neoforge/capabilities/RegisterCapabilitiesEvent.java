// Stand-in for NeoForge's RegisterCapabilitiesEvent: only what Sculks of Arda calls.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type,
            ICapabilityProvider<? super BE, C, T> provider) {
        capability.providers.computeIfAbsent(type, t -> new ArrayList<>()).add((ICapabilityProvider) provider);
    }
}
