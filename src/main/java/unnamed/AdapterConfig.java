package unnamed;

/**
 * How a list shows its rows; the message list hands one to its adapter, which keeps no setting
 * of it.
 */
public final class AdapterConfig {
}
