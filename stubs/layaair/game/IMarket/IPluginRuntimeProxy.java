// Stand-in for the LayaAir engine's runtime proxy type; the stand-in engine calls nothing on it.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
