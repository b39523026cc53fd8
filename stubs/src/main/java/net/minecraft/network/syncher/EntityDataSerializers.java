// Stand-in for Minecraft (not the game).
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    /** INT */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
    };
}
