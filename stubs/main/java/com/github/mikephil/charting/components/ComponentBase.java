// A small stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.components;

/** A chart part that can be switched off. */
public class ComponentBase {
    /**
     * Unlike MPAndroidChart, the chart stub never checks this, so disabling a part hides nothing.
     */
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
