package org.bukkit.potion;

/** Stand-in for Bukkit's PotionEffectType: the types ImGod gives. */
public enum PotionEffectType {
    SPEED, INCREASE_DAMAGE, HEAL, JUMP, REGENERATION, DAMAGE_RESISTANCE, FIRE_RESISTANCE, WATER_BREATHING
}
