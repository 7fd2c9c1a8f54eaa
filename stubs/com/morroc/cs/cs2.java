/*
 * Stand-in for the game engine's activity, which this source does not hold:
 * a plain Activity, so that MainActivity can be built and started without the engine.
 */
package com.morroc.cs;

import android.app.Activity;

public class cs2 extends Activity {
}
