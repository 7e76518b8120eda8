package com.example.kitmod;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/** The mod's entry point: it adds {@code /kit} whenever the server builds its commands. */
public final class KitMod implements ModInitializer {

    @Override
    public void onInitialize() {
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) -> KitCommand.register(dispatcher));
    }
}
