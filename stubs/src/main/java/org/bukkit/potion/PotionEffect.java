package org.bukkit.potion;

/** Stand-in for Bukkit's PotionEffect: a type, a duration in ticks and an amplifier (0 is level I). */
public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
    public PotionEffectType getType() { return type; }

    @Override
    public String toString() { return type + " " + duration + " ticks level " + (amplifier + 1); }
}
