/*
 * Persisted, server-wide challenge record: the epoch-millis deadline, completed and failed flags,
 * the chat language code, and a per-player alternating flag for violet pearls. It is read and
 * written through CODEC, and each mutator calls method_80 after changing a field.
 */
package com.obdavik.challenge;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_4844;
import net.minecraft.server.MinecraftServer;

public final class ChallengeState extends class_18 {
    public static final int DEFAULT_TIMER_MINUTES = 120;

    private static final Codec<PearlToggleEntry> PEARL_TOGGLE_ENTRY_CODEC = RecordCodecBuilder.create(instance -> instance.group(
        class_4844.field_25122.fieldOf("player_uuid").forGetter(PearlToggleEntry::playerUuid),
        Codec.BOOL.fieldOf("toggle").forGetter(PearlToggleEntry::toggle)
    ).apply(instance, PearlToggleEntry::new));

    /**
     * The UUID-keyed map is stored as a list of uuid/toggle entries; on decode a later entry for
     * the same UUID overwrites an earlier one.
     */
    private static final Codec<Map<UUID, Boolean>> PEARL_TOGGLE_CODEC = PEARL_TOGGLE_ENTRY_CODEC.listOf().xmap(
        entries -> {
            Map<UUID, Boolean> map = new HashMap<>();
            for (PearlToggleEntry entry : entries) {
                map.put(entry.playerUuid(), entry.toggle());
            }
            return map;
        },
        map -> map.entrySet().stream()
            .map(entry -> new PearlToggleEntry(entry.getKey(), entry.getValue()))
            .toList()
    );

    /**
     * Only end_epoch_millis is required; saves lacking the other fields load as not completed, not
     * failed, en_us and an empty toggle map.
     */
    public static final Codec<ChallengeState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.LONG.fieldOf("end_epoch_millis").forGetter(ChallengeState::getEndEpochMillis),
        Codec.BOOL.optionalFieldOf("completed", false).forGetter(ChallengeState::isCompleted),
        Codec.BOOL.optionalFieldOf("failed", false).forGetter(ChallengeState::isFailed),
        Codec.STRING.optionalFieldOf("language_code", ChallengeLanguage.DEFAULT_CODE).forGetter(ChallengeState::getLanguageCode),
        PEARL_TOGGLE_CODEC.optionalFieldOf("violet_pearl_toggle", Map.of()).forGetter(ChallengeState::pearlToggleMap)
    ).apply(instance, ChallengeState::new));

    public static final class_10741<ChallengeState> TYPE =
        new class_10741<>("bvec_challenge_state", ChallengeState::new, CODEC, null);

    private long endEpochMillis;
    private boolean completed;
    private boolean failed;
    private String languageCode;
    private final Map<UUID, Boolean> violetPearlToggle;

    public ChallengeState() {
        // A fresh state starts its countdown at construction: 120 minutes is 7,200,000 ms past the
        // current time.
        this(System.currentTimeMillis() + (DEFAULT_TIMER_MINUTES * 60_000L), false, false, ChallengeLanguage.DEFAULT_CODE, Map.of());
    }

    private ChallengeState(long endEpochMillis, boolean completed, boolean failed, String languageCode, Map<UUID, Boolean> violetPearlToggle) {
        this.endEpochMillis = endEpochMillis;
        this.completed = completed;
        this.failed = failed;
        // Stored codes are validated here, so an unlisted code from disk becomes en_us on load.
        this.languageCode = ChallengeLanguage.isValid(languageCode) ? ChallengeLanguage.normalize(languageCode) : ChallengeLanguage.DEFAULT_CODE;
        // Copied into a HashMap because Map.of() is immutable and shouldConsumeVioletPearl writes
        // to this map.
        this.violetPearlToggle = new HashMap<>(violetPearlToggle);
    }

    public static ChallengeState get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(TYPE);
    }

    public long getEndEpochMillis() {
        return this.endEpochMillis;
    }

    public long getRemainingMillis(long nowEpochMillis) {
        return Math.max(0L, this.endEpochMillis - nowEpochMillis);
    }

    public void setTimerMinutes(int minutes) {
        // Restarts the challenge from now; minutes below 1 become 1, and the long multiply cannot
        // overflow for any int. Clearing both flags lets tick check the goals again.
        this.endEpochMillis = System.currentTimeMillis() + (Math.max(1, minutes) * 60_000L);
        this.completed = false;
        this.failed = false;
        this.method_80();
    }

    public void resetTimer() {
        this.setTimerMinutes(DEFAULT_TIMER_MINUTES);
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public void markCompleted() {
        // Only the first call changes and saves; repeats do nothing.
        if (!this.completed) {
            this.completed = true;
            this.method_80();
        }
    }

    public boolean isFailed() {
        return this.failed;
    }

    public void markFailed() {
        if (!this.failed) {
            this.failed = true;
            this.method_80();
        }
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public void setLanguageCode(String code) {
        // Unlike the constructor this only lowercases, so an unlisted code is kept until the next
        // load; meanwhile the key builders in ChallengeLanguage use en_us for it.
        this.languageCode = ChallengeLanguage.normalize(code);
        this.method_80();
    }

    // Alternates per player: every other call reports that the pearl should be consumed
    public boolean shouldConsumeVioletPearl(UUID playerUuid) {
        // Trace for a new player: no entry reads as false, so the first call stores and returns
        // true, the second false, the third true again.
        boolean consume = !this.violetPearlToggle.getOrDefault(playerUuid, false);
        this.violetPearlToggle.put(playerUuid, consume);
        this.method_80();
        return consume;
    }

    /**
     * Private accessor used only as CODEC's getter for the toggle map.
     */
    private Map<UUID, Boolean> pearlToggleMap() {
        return this.violetPearlToggle;
    }

    private record PearlToggleEntry(UUID playerUuid, boolean toggle) {
    }
}
