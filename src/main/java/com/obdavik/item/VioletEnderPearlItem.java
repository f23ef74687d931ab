/*
 * Makes using this pearl item play a sound at the player and, only when the level is a class_3218,
 * throw a class_1684 projectile from the held stack. It then records a stat for this item and asks
 * ChallengeState whether one item should be taken from the stack.
 */
package com.obdavik.item;

import com.obdavik.challenge.ChallengeState;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1684;
import net.minecraft.class_1776;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public class VioletEnderPearlItem extends class_1776 {

    public VioletEnderPearlItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);
        // The pitch is 0.4 divided by a random factor that starts at 0.8; a random value of 0.5
        // gives 0.4 / 1.0 = 0.4.
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14757, class_3419.field_15254, 0.5f, 0.4f / (level.method_8409().method_43057() * 0.4f + 0.8f));
        if (level instanceof class_3218 serverLevel) {
            class_1676.method_61549(class_1684::new, serverLevel, itemStack, player, 0.0f, field_55033, 1.0f);
        }
        player.method_7259(class_3468.field_15372.method_14956(this));
        // The stack is kept for players that are not class_3222 and when method_56992 is true;
        // otherwise the per-player challenge rule, keyed by method_5667, decides.
        if (player instanceof class_3222 serverPlayer && !serverPlayer.method_56992()) {
            ChallengeState challenge = ChallengeState.get(serverPlayer.method_51469().method_8503());
            if (challenge.shouldConsumeVioletPearl(serverPlayer.method_5667())) {
                itemStack.method_57008(1, player);
            }
        }
        return class_1269.field_5812;
    }
}
