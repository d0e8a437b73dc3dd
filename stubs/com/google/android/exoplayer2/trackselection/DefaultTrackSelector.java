// Stand-in for the player library's track selector: overrides, disabled renderers.
package com.google.android.exoplayer2.trackselection;

import java.util.*;

public class DefaultTrackSelector {
    private Parameters parameters = new Parameters();

    /**
     * Returns the live object, whose maps can be edited in place; the library's Parameters are
     * immutable.
     */
    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(ParametersBuilder builder) {
        parameters = builder.buildUpon();
    }

    public static class Parameters {
        public final Map<Integer, Object> overrides = new HashMap<>();
        public final Set<Integer> disabledRenderers = new HashSet<>();

        public ParametersBuilder buildUpon() {
            ParametersBuilder copy = new ParametersBuilder();
            copy.overrides.putAll(overrides);
            copy.disabledRenderers.addAll(disabledRenderers);
            return copy;
        }
    }

    public static final class ParametersBuilder extends Parameters {
        public void clearSelectionOverrides(int rendererIndex) {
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
