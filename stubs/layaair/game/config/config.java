// Stand-in for the LayaAir engine's shared config: the flag MainActivity reads.
package layaair.game.config;

public class config {
    private static final config instance = new config();

    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        return instance;
    }
}
