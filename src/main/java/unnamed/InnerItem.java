package unnamed;

import java.io.Serializable;

/**
 * What a tapped module passes along with the action it runs: whether it came from a module and
 * the module's data, whose other actions the opened screen may offer.
 */
public final class InnerItem implements Serializable {

	/**
	 * Kept fixed so serialized items stay readable while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public boolean fromModule;

	public Object source;

	public ModuleData module;

	public InnerItem(boolean fromModule, Object source, ModuleData module) {
		this.fromModule = fromModule;
		this.source = source;
		this.module = module;
	}
}
