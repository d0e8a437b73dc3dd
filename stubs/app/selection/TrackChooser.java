// Stand-in for the player library's track selector: overrides, disabled renderers.
package app.selection;

import java.util.*;

public class TrackChooser {
    private SettingsBuilder settings = new SettingsBuilder();

    public SettingsBuilder getSettings() {
        return settings;
    }

    public void applySettings(SettingsBuilder builder) {
        settings = builder.toBuilder();
    }

    public static final class SettingsBuilder {
        public final Map<Integer, Object> overrides = new HashMap<>();
        public final Set<Integer> disabledRenderers = new HashSet<>();

        public SettingsBuilder toBuilder() {
            SettingsBuilder copy = new SettingsBuilder();
            copy.overrides.putAll(overrides);
            copy.disabledRenderers.addAll(disabledRenderers);
            return copy;
        }

        public void clearOverrides(int rendererIndex) {
            overrides.remove(rendererIndex);
        }

        public void setRendererDisabled(int rendererIndex, boolean disabled) {
            disabledRenderers.remove(rendererIndex);
            if (disabled) {
                disabledRenderers.add(rendererIndex);
            }
        }
    }
}
