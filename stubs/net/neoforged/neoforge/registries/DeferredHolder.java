// Stand-in for NeoForge's DeferredHolder: a holder that is empty until its registry's
// RegisterEvent binds it.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private R value;

    DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    void bind(R value) {
        this.value = value;
    }

    public Identifier getId() {
        return key.location();
    }

    @Override
    public R value() {
        // Only bind() sets the value here, unlike NeoForge, which looks it up in the registry.
        if (value == null) throw new IllegalStateException("Registry object not present: " + key.location());
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) value();
    }
}
