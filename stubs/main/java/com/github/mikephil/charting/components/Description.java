// A small stand-in for the MPAndroidChart library, written for this project from its callers.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
