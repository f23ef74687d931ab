/*
 * Creates and registers the violet pearl item under the id bvec:violet_ender_pearl, passing 16 to
 * method_7889 on its properties.
 */
package com.obdavik.registry;

import com.obdavik.item.VioletEnderPearlItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModItems {
    private static final class_2960 VIOLET_ENDER_PEARL_ID = class_2960.method_60655("bvec", "violet_ender_pearl");
    /**
     * The key is built from the same id as the registration and is set on the properties before
     * the item is constructed.
     */
    private static final class_5321<class_1792> VIOLET_ENDER_PEARL_KEY
            = class_5321.method_29179(class_7924.field_41197, VIOLET_ENDER_PEARL_ID);
    public static final class_1792 VIOLET_ENDER_PEARL = class_2378.method_10230(class_7923.field_41178, VIOLET_ENDER_PEARL_ID,
            new VioletEnderPearlItem(new class_1792.class_1793().method_63686(VIOLET_ENDER_PEARL_KEY).method_7889(16)));

    private ModItems() {
    }

    /**
     * The body is empty; calling it only forces this class to load, which runs the static
     * registration of VIOLET_ENDER_PEARL.
     */
    public static void register() {
    }
}
