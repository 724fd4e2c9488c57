// Stand-in for the LayaAir engine, not the engine: it keeps what it is given and shows a plain
// placeholder for the game's surface.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";
    private final Context context;
    public final Map<String, String> options = new HashMap<>();
    private IPluginRuntimeProxy proxy;
    public int threadMode;
    public String state = "created";
    private TextView view;

    public GameEngine(Context context) {
        this.context = context;
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    public void game_plugin_init(int threadMode) {
        this.threadMode = threadMode;
        view = new TextView(context);
        view.setText("LayaAir\n" + options.get("gameUrl"));
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x20, 0x60, 0x30));
        view.setGravity(Gravity.CENTER);
        setState("running");
    }

    public View game_plugin_get_view() {
        return view;
    }

    /**
     * Pausing and resuming here only record and log the state, while the real engine also stops
     * and restarts the game's loop and rendering.
     */
    public void game_plugin_onPause() {
        setState("paused");
    }

    public void game_plugin_onResume() {
        setState("running");
    }

    public void game_plugin_onDestory() {
        setState("destroyed");
    }

    private void setState(String state) {
        this.state = state;
        Log.i(TAG, state);
    }
}
