/*
 * Mod entry point: on load it calls each subsystem's static register method once, in a fixed
 * order, and then logs that initialization finished.
 */
package com.obdavik;

import com.obdavik.challenge.ChallengeManager;
import com.obdavik.command.ChallengeCommands;
import com.obdavik.content.LootAndTradeRegistrar;
import com.obdavik.network.ModNetworking;
import com.obdavik.registry.ModItems;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BeyondVanillaEnchantsChallengeMod implements ModInitializer {
    public static final String MOD_ID = "bvec";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Payload types are registered first, before the challenge tick logic that sends
        // TimerSyncPayload to players is hooked up.
        ModNetworking.registerPayloadTypes();
        ModItems.register();
        ChallengeCommands.register();
        ChallengeManager.register();
        LootAndTradeRegistrar.register();
        LOGGER.info("Beyond Vanilla Enchants Challenge initialized.");
    }
}
