// Stand-in for Jade's IWailaPlugin: what Jade calls on a mod's plugin.
package snownee.jade.api;

public interface IWailaPlugin {
    default void register(IWailaCommonRegistration registration) {
    }

    default void registerClient(IWailaClientRegistration registration) {
    }
}
