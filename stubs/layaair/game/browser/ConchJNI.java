// Stand-in for the LayaAir engine's bridge to the game's scripts: with no script engine here, it
// logs each script handed to the game.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", "RunJS: " + script);
    }
}
