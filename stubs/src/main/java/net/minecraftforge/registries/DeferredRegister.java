// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(Map<String, T> registry, String modid, List<RegistryObject<T>> entries) {
    public static <T> DeferredRegister<T> create(Map<String, T> registry, String modid) {
        return new DeferredRegister<>(registry, modid, new ArrayList<>());
    }

    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        // A duplicate name is accepted here, while the game throws.
        RegistryObject<T> entry = new RegistryObject<>(modid + ":" + name, supplier);
        entries.add(entry);
        return entry;
    }

    // Entries are created when the registry fills, as RegisterEvent reaches the mod bus.
    public void register(IEventBus bus) {
        // Every RegisterEvent reruns all factories, while the game acts only for the matching
        // registry.
        bus.addListener((RegisterEvent event) -> entries.forEach(
                entry -> registry.put(entry.name, entry.value = entry.factory.get())));
    }
}
