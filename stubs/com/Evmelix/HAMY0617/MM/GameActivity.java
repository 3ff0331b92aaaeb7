/*
 * Stand-in for the game's own activity, which the splash opens through string sf_class_name. The
 * game is not part of this project.
 */
package com.Evmelix.HAMY0617.MM;

import android.app.Activity;

public class GameActivity extends Activity {
}
