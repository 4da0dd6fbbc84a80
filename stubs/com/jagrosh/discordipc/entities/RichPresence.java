// Stand-in for DiscordIPC's presence: Discord's activity JSON.
package com.jagrosh.discordipc.entities;

import java.util.HashMap;
import java.util.Map;

public record RichPresence(Map<String, Object> json) {
    public static class Builder {
        private final Map<String, Object> activity = new HashMap<>();
        private final Map<String, Object> assets = new HashMap<>();

        public Builder setState(String state) {
            activity.put("state", state);
            return this;
        }

        public Builder setDetails(String details) {
            activity.put("details", details);
            return this;
        }

        public Builder setActivityType(ActivityType type) {
            activity.put("type", type.ordinal());
            return this;
        }

        public Builder setStartTimestamp(long start) {
            activity.put("timestamps", Map.of("start", start));
            return this;
        }

        public Builder setLargeImage(String key, String text) {
            assets.putAll(Map.of("large_image", key, "large_text", text));
            return this;
        }

        public Builder setSmallImage(String key, String text) {
            assets.putAll(Map.of("small_image", key, "small_text", text));
            return this;
        }

        public RichPresence build() {
            activity.put("assets", assets);
            return new RichPresence(activity);
        }
    }
}
